/*
 * Wraps a provider in Dagger's DoubleCheck, so the returned Lazy or Provider calls the wrapped get
 * at most once and then hands back the cached value.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's {@link DoubleCheck} under another name: a = lazy, b = provider. */
public final class DoubleCheckProviders {

  private DoubleCheckProviders() {}

  public static <T> Lazy<T> a(Provider<T> provider) {
    return DoubleCheck.lazy(provider);
  }

  public static <T> Provider<T> b(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }
}
