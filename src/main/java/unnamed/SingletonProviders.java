/*
 * Passes a provider to Dagger's DoubleCheck, which calls it at most once, under double-checked
 * locking, and then returns that instance.
 */
package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's scoped provider ({@link DoubleCheck#provider}) under another name. */
public final class SingletonProviders {

  private SingletonProviders() {}

  public static <T> Provider<T> provider(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }
}
