/*
 * Wires WhClassLoaderFactory into a javax.inject graph. The five providers are only stored at
 * construction; none is asked for a value until get() runs. Nothing is cached, so each factory is
 * built from whatever instances the providers yield at that moment.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.common.SystemProperties;
import com.google.android.instantapps.supervisor.loader.DexFirstClassLoaderFactory;
import com.google.android.instantapps.supervisor.loader.WhClassLoaderFactory;

import javax.inject.Provider;

/** Each get() builds a new WhClassLoaderFactory from the current values of its providers. */
public final class WhClassLoaderFactoryProvider implements Provider {
  /**
   * Raw Provider types: the types of the values are checked only by the casts in get().
   */
  private final Provider systemPropertiesProvider;
  private final Provider codeInjectorProvider;
  private final Provider dexFirstClassLoaderFactoryProvider;
  private final Provider enableUnifiedClassLoadingProvider;
  private final Provider unifiedClassLoadingWhitelistProvider;

  public WhClassLoaderFactoryProvider(
      Provider systemPropertiesProvider,
      Provider codeInjectorProvider,
      Provider dexFirstClassLoaderFactoryProvider,
      Provider enableUnifiedClassLoadingProvider,
      Provider unifiedClassLoadingWhitelistProvider) {
    this.systemPropertiesProvider = systemPropertiesProvider;
    this.codeInjectorProvider = codeInjectorProvider;
    this.dexFirstClassLoaderFactoryProvider = dexFirstClassLoaderFactoryProvider;
    this.enableUnifiedClassLoadingProvider = enableUnifiedClassLoadingProvider;
    this.unifiedClassLoadingWhitelistProvider = unifiedClassLoadingWhitelistProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the factory constructor's order: system properties, code injector,
    // dex-first factory, then the two phenotype flags. A provider that yields another type fails
    // here with ClassCastException, not when this object is built.
    return new WhClassLoaderFactory(
        (SystemProperties) systemPropertiesProvider.get(),
        (BaseDexClassLoaderCodeInjector) codeInjectorProvider.get(),
        (DexFirstClassLoaderFactory) dexFirstClassLoaderFactoryProvider.get(),
        (SafePhenotypeFlag) enableUnifiedClassLoadingProvider.get(),
        (SafePhenotypeFlag) unifiedClassLoadingWhitelistProvider.get());
  }
}
