/*
 * Builds a new CrashRedirectState on every get(), taking the DebugPreferences from the supplied
 * provider at that moment.
 */
package unnamed;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import javax.inject.Provider;

public final class CrashRedirectState_Factory implements Provider {
  private final Provider debugPreferencesProvider;
  @Override
  public final Object get() {
    return new CrashRedirectState(((DebugPreferences) (debugPreferencesProvider.get())));
  }

  public CrashRedirectState_Factory(Provider debugPreferencesProvider) {
    this.debugPreferencesProvider = debugPreferencesProvider;
  }
}
