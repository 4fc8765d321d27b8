/*
 * On each get call, opens a SharedPreferences file with a fixed name from the injected Context. It
 * passes the result through FlagRegistry.checkNotNull before returning it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class OptInCountPreferencesProvider implements Provider {
    @Override
    public final Object get() {
        // Mode 0 is Context.MODE_PRIVATE. The same file name returns the same stored preferences
        // on every call.
        SharedPreferences sharedPreferences = ((Context) contextProvider.get()).getSharedPreferences("com.google.android.instantapps.supervisor.BaseUrlHandler.optInCount", 0);

        FlagRegistry.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    public OptInCountPreferencesProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    private final Provider contextProvider;
}
