/*
 * Supplies the flag built by SharedPhenotypeFlagModule.getEnableGles3. Each get call resolves a
 * factory from the injected provider, builds the flag, registers it with FlagRegistry and returns
 * it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.common.phenotype.SharedPhenotypeFlagModule;

import javax.inject.Provider;

public final class SharedPhenotypeFlagProviderOne implements Provider {

  private final Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider;

  @Override
  public Object get() {
    SafePhenotypeFlag result =
        SharedPhenotypeFlagModule.getEnableGles3(safePhenotypeFlagFactoryProvider.get());
    // Registration precedes the return on each call. Callers get Object because the class
    // implements raw Provider.
    FlagRegistry.register(result);
    return result;
  }

  public SharedPhenotypeFlagProviderOne(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    this.safePhenotypeFlagFactoryProvider = safePhenotypeFlagFactoryProvider;
  }

  /**
   * Static factory that matches the constructor.
   */
  public static SharedPhenotypeFlagProviderOne create(
      Provider<SafePhenotypeFlagFactory> safePhenotypeFlagFactoryProvider) {
    return new SharedPhenotypeFlagProviderOne(safePhenotypeFlagFactoryProvider);
  }
}
