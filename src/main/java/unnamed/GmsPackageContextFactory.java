/*
 * Provider that builds a new GmsPackageContext on each get from a Context and a flag taken from
 * its two providers.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class GmsPackageContextFactory
  implements Provider
{
  private final Provider contextProvider;
  private final Provider flagProvider;
  
  public GmsPackageContextFactory(Provider paramProvider1, Provider paramProvider2)
  {
    this.contextProvider = paramProvider1;
    this.flagProvider = paramProvider2;
  }
  
  @Override
  public final Object get()
  {
    // Cast to ContextProvider rather than read through Provider, so other wiring throws
    // ClassCastException; the constructor below also throws RuntimeException when the package is
    // absent.
    Context localContext = ((ContextProvider)this.contextProvider).get();
    SafePhenotypeFlag localSafePhenotypeFlag = (SafePhenotypeFlag)this.flagProvider.get();
    return new GmsPackageContext(localContext, localSafePhenotypeFlag);
  }
}
