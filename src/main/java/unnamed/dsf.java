package unnamed;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/** Dagger's {@link DoubleCheck} under another name: a = lazy. */
public final class dsf {

  private dsf() {}

  public static <T> Lazy<T> a(Provider<T> provider) {
    return DoubleCheck.lazy(provider);
  }
}
