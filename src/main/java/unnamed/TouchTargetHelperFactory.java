/*
 * Provider that builds a TouchTargetHelper, reading the flag provider again on every get, so each
 * helper gets the flag the provider returns at that moment.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class TouchTargetHelperFactory implements Provider {

   private final Provider flagProvider;

   /**
    * Builds a new helper each time; no instance is cached.
    */
   @Override
   public final Object get() {
      SafePhenotypeFlag flag = (SafePhenotypeFlag)this.flagProvider.get();
      TouchTargetHelper helper = new TouchTargetHelper(flag);
      return helper;
   }

   public TouchTargetHelperFactory(Provider flagProvider) {
      this.flagProvider = flagProvider;
   }

   /**
    * Static entry point equal to calling the constructor.
    */
   public static TouchTargetHelperFactory create(Provider flagProvider) {
      TouchTargetHelperFactory factory = new TouchTargetHelperFactory(flagProvider);
      return factory;
   }
}
