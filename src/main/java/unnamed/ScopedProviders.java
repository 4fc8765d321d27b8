/*
 * cache wraps a provider in Dagger's DoubleCheck: the first get runs the wrapped provider under a
 * lock, and later gets reuse its value.
 */
package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Scoping of the hand-written provider graphs: a provider that builds its value once. */
public final class ScopedProviders {

  private ScopedProviders() {}

  /** The first get() builds the value; later calls return the same instance (Dagger's DoubleCheck). */
  public static Provider cache(Provider provider) {
    return DoubleCheck.provider(provider);
  }
}
