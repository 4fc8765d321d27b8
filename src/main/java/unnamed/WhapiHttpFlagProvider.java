/*
 * Builds a boolean flag named use_http_for_whapi under the SupervisorDownloader__ prefix, with a
 * default of false and a debug.aia.use_whapi_http override. It registers the flag with
 * FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class WhapiHttpFlagProvider implements Provider {
   private final Provider flagFactoryProvider;

   @Override
   public final Object get() {
      SafePhenotypeFlagFactory flagFactory = (SafePhenotypeFlagFactory)this.flagFactoryProvider.get();
      SafePhenotypeFlagFactory factory = flagFactory.withPhenotypePrefix("SupervisorDownloader__");
      // The property must start with one of the debug prefixes that SystemPropertyOverrides
      // accepts. The order of prefix, then property, then create matches the sibling providers.
      factory = factory.withSystemProperty("debug.aia.use_whapi_http");
      SafePhenotypeFlag flag = factory.createFlag("use_http_for_whapi", false);
      FlagRegistry.register(flag);
      return flag;
   }

   public WhapiHttpFlagProvider(Provider flagFactoryProvider) {
      this.flagFactoryProvider = flagFactoryProvider;
   }
}
