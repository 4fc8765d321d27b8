/*
 * Reads an Integer from a Phenotype flag on each get, passes it through FlagRegistry.checkNotNull,
 * and then returns that same value.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class IntegerFlagProvider
  implements Provider
{
  private final Provider flagProvider;
  
  public IntegerFlagProvider(Provider paramProvider)
  {
    this.flagProvider = paramProvider;
  }
  
  /**
   * Static factory equivalent to the constructor.
   */
  public static IntegerFlagProvider create(Provider paramProvider)
  {
    return new IntegerFlagProvider(paramProvider);
  }
  
  @Override
  public final Object get()
  {
    Integer localInteger = (Integer)((SafePhenotypeFlag)this.flagProvider.get()).get();
    FlagRegistry.checkNotNull(localInteger);
    return localInteger;
  }
}
