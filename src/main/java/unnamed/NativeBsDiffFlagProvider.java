/*
 * Builds a boolean flag named use_native_bs_diff_applier under the SupervisorDownloader__ prefix,
 * with a default of false and a debug.aia.native_bsdiff system property override. It registers the
 * flag with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class NativeBsDiffFlagProvider implements Provider {
   private final Provider flagFactoryProvider;

   @Override
   public final Object get() {
      SafePhenotypeFlagFactory flagFactory = (SafePhenotypeFlagFactory)this.flagFactoryProvider.get();
      // The prefix must be set before createFlag; PhenotypeFlagFactory2 also throws if a prefix is
      // set twice.
      SafePhenotypeFlagFactory factory = flagFactory.withPhenotypePrefix("SupervisorDownloader__");
      // The property name has to start with one of the debug prefixes that SystemPropertyOverrides
      // accepts.
      factory = factory.withSystemProperty("debug.aia.native_bsdiff");
      SafePhenotypeFlag flag = factory.createFlag("use_native_bs_diff_applier", false);
      FlagRegistry.register(flag);
      return flag;
   }

   public NativeBsDiffFlagProvider(Provider flagFactoryProvider) {
      this.flagFactoryProvider = flagFactoryProvider;
   }
}
