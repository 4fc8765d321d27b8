/*
 * Builds a boolean flag named use_routes_from_apk under the Supervisor__ prefix, with a default of
 * false, registers it with FlagRegistry and returns it.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;

import javax.inject.Provider;

public final class RoutesFromApkFlagProvider implements Provider {
   private final Provider flagFactoryProvider;

   @Override
   public final Object get() {
      SafePhenotypeFlagFactory flagFactory = (SafePhenotypeFlagFactory)this.flagFactoryProvider.get();
      // Unlike the sibling providers, no system property override is set; the prefix must still
      // come before createFlag.
      SafePhenotypeFlagFactory factory = flagFactory.withPhenotypePrefix("Supervisor__");
      SafePhenotypeFlag flag = factory.createFlag("use_routes_from_apk", false);
      FlagRegistry.register(flag);
      return flag;
   }

   public RoutesFromApkFlagProvider(Provider flagFactoryProvider) {
      this.flagFactoryProvider = flagFactoryProvider;
   }
}
