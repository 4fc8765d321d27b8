/*
 * Supplies the flag built by SharedPhenotypeFlagModule.getBlacklistedServices. Each get call
 * resolves a factory from the injected provider, builds the flag, registers it with FlagRegistry
 * and returns it as Object.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedPhenotypeFlagProviderFour implements Provider {

  private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

  @Override
  public Object get() {
    SafePhenotypeFlag result =
        SharedPhenotypeFlagModule.getBlacklistedServices(
            safePhenotypeFlagFactoryProvider.get());
    // Registration comes first, so the caller receives a flag already passed to the registry. Each
    // further call registers again.
    FlagRegistry.register(result);
    return result;
  }

  public SharedPhenotypeFlagProviderFour(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
  }

  /**
   * Static factory identical in effect to the constructor.
   */
  public static SharedPhenotypeFlagProviderFour create(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    return new SharedPhenotypeFlagProviderFour(safePhenotypeFlagFactoryProvider);
  }
}
