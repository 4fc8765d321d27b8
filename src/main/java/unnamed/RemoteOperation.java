/*
 * A single throwing action with no input and no result, usable as a lambda.
 */
package unnamed;

/** One step of a {@link RemoteFutureChain}; it may call into a remote process and fail. */
public interface RemoteOperation {
  void execute() throws Exception;
}
