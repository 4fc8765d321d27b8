/*
 * Supplies an Integer that is 1 when a Phenotype boolean flag is on or the alt debug override
 * preference is enabled, and 0 only when both are off.
 */
package unnamed;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import javax.inject.Provider;

public final class AltDebugOrFlagProvider
  implements Provider
{
  private final Provider debugPreferencesProvider;
  private final Provider flagProvider;
  
  public AltDebugOrFlagProvider(Provider paramProvider1, Provider paramProvider2)
  {
    this.debugPreferencesProvider = paramProvider1;
    this.flagProvider = paramProvider2;
  }
  
  /**
   * Static factory that behaves exactly like calling the constructor with the same two providers.
   */
  public static AltDebugOrFlagProvider create(Provider paramProvider1, Provider paramProvider2)
  {
    return new AltDebugOrFlagProvider(paramProvider1, paramProvider2);
  }
  
  @Override
  public final Object get()
  {
    // Both providers are resolved on every get, before the condition, so the preferences object is
    // fetched even when the flag alone decides. For example, flag false with override true gives
    // 1.
    DebugPreferences localDebugPreferences = (DebugPreferences)this.debugPreferencesProvider.get();
    boolean bool = ((Boolean)((SafePhenotypeFlag)this.flagProvider.get()).get()).booleanValue();
    // The debug preference is only consulted when the flag is off.
    return Integer.valueOf(!bool && !localDebugPreferences.isAltDebugOverrideEnabled() ? 0 : 1);
  }
}
