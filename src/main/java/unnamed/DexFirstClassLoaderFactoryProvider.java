/*
 * Supplies a new DexFirstClassLoaderFactory on every get(), so callers never share a factory. The
 * provider itself holds no state, so one INSTANCE serves everyone.
 */
package unnamed;

import com.google.android.instantapps.supervisor.loader.DexFirstClassLoaderFactory;

import javax.inject.Provider;

/** One shared stateless provider; every get() builds a new DexFirstClassLoaderFactory. */
public final class DexFirstClassLoaderFactoryProvider implements Provider<DexFirstClassLoaderFactory> {
  public static final DexFirstClassLoaderFactoryProvider INSTANCE =
      new DexFirstClassLoaderFactoryProvider();

  @Override
  public DexFirstClassLoaderFactory get() {
    return new DexFirstClassLoaderFactory();
  }
}
