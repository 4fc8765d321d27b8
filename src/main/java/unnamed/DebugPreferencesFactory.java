/*
 * Wraps the DebugPreferences from the injected provider in a new ParcelableDebugPreferences on
 * each get call.
 */
package unnamed;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;

import javax.inject.Provider;

public final class DebugPreferencesFactory
    implements Provider
{

    public DebugPreferencesFactory(javax.inject.Provider provider)
    {
        debugPreferencesProvider = provider;
    }

    @Override
    public final Object get()
    {
        // The provider must supply a DebugPreferences, or this cast throws ClassCastException.
        DebugPreferences debugpreferences = (DebugPreferences)debugPreferencesProvider.get();
        return new ParcelableDebugPreferences(debugpreferences);
    }

    private final javax.inject.Provider debugPreferencesProvider;
}
