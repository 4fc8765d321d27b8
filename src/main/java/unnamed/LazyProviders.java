/*
 * lazy, of and toLazy are identical. provider instead returns a Provider that keeps the first
 * value of the one it wraps.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's {@link DoubleCheck} under another name. */
public final class LazyProviders {

  private LazyProviders() {}

  public static <T> Lazy<T> lazy(Provider<T> provider) {
    return DoubleCheck.lazy(provider);
  }

  public static <T> Lazy<T> of(Provider<T> provider) {
    return DoubleCheck.lazy(provider);
  }

  public static <T> Lazy<T> toLazy(Provider<T> provider) {
    return DoubleCheck.lazy(provider);
  }

  /**
   * Even when the first calls arrive concurrently, the wrapped provider is called only once.
   */
  public static <T> Provider<T> provider(Provider<T> provider) {
    return DoubleCheck.provider(provider);
  }
}
