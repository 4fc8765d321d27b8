/*
 * Supplies a string flag apk_download_host_name under the SupervisorNetwork__ prefix, whose
 * default is a fixed host name.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class ApkDownloadHostNameFlagProvider implements Provider {
  private final Provider factory;

  public ApkDownloadHostNameFlagProvider(Provider factory) {
    this.factory = factory;
  }

  public static ApkDownloadHostNameFlagProvider create(Provider factory) {
    return new ApkDownloadHostNameFlagProvider(factory);
  }

  @Override
  public final Object get() {
    // The String argument picks the string overload, so the value comes back unparsed; each call
    // creates and registers a new flag.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("SupervisorNetwork__")
        .createFlag("apk_download_host_name", "playatoms.googleusercontent.com");
    FlagRegistry.register(flag);
    return flag;
  }
}
