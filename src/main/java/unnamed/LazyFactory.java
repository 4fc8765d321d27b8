/*
 * of returns a Lazy that calls provider.get() once, on its own first get(), and returns that same
 * value after that.
 */
package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's {@link DoubleCheck#lazy} under another name. */
public final class LazyFactory {

  private LazyFactory() {}

  public static <T> Lazy<T> of(Provider<T> provider) {
    return DoubleCheck.lazy(provider);
  }
}
