/*
 * Creates a fresh DebugSessionState on every get call, using whatever DebugPreferences the wrapped
 * provider returns at that moment.
 */
package unnamed;

import com.google.android.instantapps.supervisor.debug.DebugPreferences;

import javax.inject.Provider;

public final class DebugSessionStateProvider implements Provider {

    public DebugSessionStateProvider(Provider preferencesProvider)  {
        this.preferencesProvider = preferencesProvider;
    }

    private final Provider preferencesProvider;

    @Override
    public final Object get() {
        // If the provider returns another type, the cast throws ClassCastException.
        return new DebugSessionState(
            (DebugPreferences) preferencesProvider.get());
    }

}
