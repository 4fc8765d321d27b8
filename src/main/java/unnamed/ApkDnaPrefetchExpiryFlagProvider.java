/*
 * Supplies an int flag apk_dna_prefetch_bandaid_url_expiry_in_days under the InstantApps__ prefix,
 * with a default of 28 days.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ApkDnaPrefetchExpiryFlagProvider implements Provider {
  private final Provider factory;

  public ApkDnaPrefetchExpiryFlagProvider(Provider factory) {
    this.factory = factory;
  }

  public static ApkDnaPrefetchExpiryFlagProvider create(Provider factory) {
    return new ApkDnaPrefetchExpiryFlagProvider(factory);
  }

  @Override
  public final Object get() {
    // The int literal selects the createFlag(String, int) overload; every call registers the new
    // flag with FlagRegistry before returning it.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("InstantApps__")
        .createFlag("apk_dna_prefetch_bandaid_url_expiry_in_days", 28);
    FlagRegistry.register(flag);
    return flag;
  }
}
