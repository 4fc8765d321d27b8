/*
 * FutureAdapter calls this once with a fresh completer; an exception thrown here fails the future.
 */
package unnamed;

/**
 * Hands a future's completer to whoever will complete it, as CallbackToFutureAdapter.Resolver
 * does; the returned object names the future in its toString.
 */
public interface FutureResolver {
  Object attachCompleter(FutureCompleter completer) throws Exception;
}
