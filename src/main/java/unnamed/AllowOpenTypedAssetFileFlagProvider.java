/*
 * Supplies a boolean flag allow_open_typed_asset_file under the Supervisor__ prefix, defaulting to
 * false.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class AllowOpenTypedAssetFileFlagProvider implements Provider {
  private final Provider factory;

  public AllowOpenTypedAssetFileFlagProvider(Provider factory) {
    this.factory = factory;
  }

  @Override
  public final Object get() {
    // The prefix is applied before createFlag, so the stored key combines Supervisor__ with the
    // flag name; the flag is registered on every call.
    SafePhenotypeFlag flag = ((SafePhenotypeFlagFactory) factory.get()).withPhenotypePrefix("Supervisor__")
        .createFlag("allow_open_typed_asset_file", false);
    FlagRegistry.register(flag);
    return flag;
  }
}
