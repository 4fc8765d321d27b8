/*
 * Forwards to Guava's Suppliers.memoize, so the provider is asked only once and its result is
 * reused.
 */
package unnamed;

/** {@link Suppliers#memoize} under another name. */
public final class Memoizer {

  private Memoizer() {}

  public static Provider2 memoize(Provider2 provider) {
    return Suppliers.memoize(provider);
  }
}
