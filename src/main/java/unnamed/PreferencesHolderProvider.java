/*
 * Creates a fresh PreferencesHolder on each get around the SharedPreferences its provider returns,
 * so the holders differ while the preferences they wrap may be the same.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferencesHolderProvider
    implements Provider
{
    private final Provider prefsProvider;

    @Override
    public final PreferencesHolder get() {
        final SharedPreferences sharedPreferences = (SharedPreferences)this.prefsProvider.get();
        final PreferencesHolder instance = new PreferencesHolder(sharedPreferences);
        return instance;
    }

    public PreferencesHolderProvider(final Provider prefsProvider) {
        super();
        this.prefsProvider = prefsProvider;
    }
}
