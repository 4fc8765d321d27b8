/*
 * Supplies the flag built by SharedPhenotypeFlagModule.getEnableGetErrorStats. Each get call asks
 * the provider for a factory, builds the flag from it, passes the flag to FlagRegistry.register
 * and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedPhenotypeFlagProviderFifteen implements Provider {

  private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

  @Override
  public Object get() {
    SafePhenotypeFlag result =
        SharedPhenotypeFlagModule.getEnableGetErrorStats(
            safePhenotypeFlagFactoryProvider.get());
    // Repeated get calls each register whatever flag the module returns, so registration is tied
    // to calls, not to this instance.
    FlagRegistry.register(result);
    return result;
  }

  public SharedPhenotypeFlagProviderFifteen(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static SharedPhenotypeFlagProviderFifteen create(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    return new SharedPhenotypeFlagProviderFifteen(safePhenotypeFlagFactoryProvider);
  }
}
