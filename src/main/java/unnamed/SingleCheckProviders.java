/*
 * Passes a provider to Dagger's SingleCheck, which memoizes the first value without locking.
 */
package unnamed;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

/** Dagger's {@link SingleCheck} under another name: a = provider. */
public final class SingleCheckProviders {

  private SingleCheckProviders() {}

  public static <T> Provider<T> a(Provider<T> provider) {
    return SingleCheck.provider(provider);
  }
}
