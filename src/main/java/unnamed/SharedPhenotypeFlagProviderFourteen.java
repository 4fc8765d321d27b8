/*
 * Supplies the flag built by SharedPhenotypeFlagModule.getEnableDumpingGlCommands. Each get call
 * requests a SafePhenotypeFlagFactory, builds the flag from it, registers it with FlagRegistry and
 * then returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedPhenotypeFlagProviderFourteen implements Provider {

  private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

  @Override
  public Object get() {
    SafePhenotypeFlag result =
        SharedPhenotypeFlagModule.getEnableDumpingGlCommands(
            safePhenotypeFlagFactoryProvider.get());
    // Because the class implements raw Provider, get returns Object, so callers must cast the
    // result back to SafePhenotypeFlag.
    FlagRegistry.register(result);
    return result;
  }

  public SharedPhenotypeFlagProviderFourteen(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static SharedPhenotypeFlagProviderFourteen create(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    return new SharedPhenotypeFlagProviderFourteen(safePhenotypeFlagFactoryProvider);
  }
}
