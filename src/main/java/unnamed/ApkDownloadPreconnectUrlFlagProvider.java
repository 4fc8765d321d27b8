/*
 * Supplies a string flag apk_download_preconnect_url under the SupervisorNetwork__ prefix,
 * defaulting to an empty string.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ApkDownloadPreconnectUrlFlagProvider implements Provider {
  private final Provider factory;

  public ApkDownloadPreconnectUrlFlagProvider(Provider factory) {
    this.factory = factory;
  }

  public static ApkDownloadPreconnectUrlFlagProvider create(Provider factory) {
    return new ApkDownloadPreconnectUrlFlagProvider(factory);
  }

  @Override
  public final Object get() {
    // With an empty default, readers see an empty string until the flag is set; each call
    // registers the new flag with FlagRegistry.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("SupervisorNetwork__")
        .createFlag("apk_download_preconnect_url", "");
    FlagRegistry.register(flag);
    return flag;
  }
}
