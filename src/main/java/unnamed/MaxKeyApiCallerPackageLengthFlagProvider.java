/*
 * Supplies an int flag max_key_api_caller_package_length under the Logging__ prefix, with a
 * default of 200.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class MaxKeyApiCallerPackageLengthFlagProvider implements Provider {
  private final Provider factory;

  public MaxKeyApiCallerPackageLengthFlagProvider(Provider factory) {
    this.factory = factory;
  }

  public static MaxKeyApiCallerPackageLengthFlagProvider create(Provider factory) {
    return new MaxKeyApiCallerPackageLengthFlagProvider(factory);
  }

  @Override
  public final Object get() {
    // The int literal selects the int overload; every get() registers a fresh flag with
    // FlagRegistry, nothing being cached here.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("Logging__")
        .createFlag("max_key_api_caller_package_length", 200);
    FlagRegistry.register(flag);
    return flag;
  }
}
