/*
 * Exposes a Phenotype boolean flag as an Integer, giving 1 when it is true and 0 when false, with
 * a fresh read on every get.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class FlagIntProviderCharlie
  implements Provider
{
  private final Provider flagProvider;
  
  public FlagIntProviderCharlie(Provider paramProvider)
  {
    this.flagProvider = paramProvider;
  }
  
  public static FlagIntProviderCharlie create(Provider paramProvider)
  {
    return new FlagIntProviderCharlie(paramProvider);
  }
  
  @Override
  public final Object get()
  {
    // Unboxing makes a null flag value throw NullPointerException.
    return Integer.valueOf(((Boolean)((SafePhenotypeFlag)this.flagProvider.get()).get()).booleanValue() ? 1 : 0);
  }
}
