/*
 * Supplies a string-list flag all_components_whitelisted_packages under the Supervisor__ prefix,
 * whose default is the current contents of ExemptPackages.KEEP_PACKAGES.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AllComponentsWhitelistedPackagesFlagProvider implements Provider {
  private final Provider factory;

  public AllComponentsWhitelistedPackagesFlagProvider(Provider factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    // The default array is copied from KEEP_PACKAGES on every get(), so later changes to that
    // collection affect only flags built afterwards.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("Supervisor__")
        .createFlag("all_components_whitelisted_packages",
            (String[]) ExemptPackages.KEEP_PACKAGES.toArray(new String[0]));
    FlagRegistry.register(flag);
    return flag;
  }
}
