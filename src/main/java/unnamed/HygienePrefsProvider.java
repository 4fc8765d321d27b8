/*
 * Builds a new HygienePrefs on every get from the preferences, clock and flag its providers
 * return. The HygienePrefs constructor reads both cached entries and registers its own change
 * listener. So if the provider returns a shared preferences instance, every call adds another
 * listener to it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

public final class HygienePrefsProvider
    implements Provider
{
    private final Provider prefsProvider;
    private final Provider clockProvider;
    private final Provider flagProvider;

    @Override
    public final Object get() {
        final SharedPreferences sharedPreferences = (SharedPreferences)this.prefsProvider.get();
        final Clock clock = (Clock)this.clockProvider.get();
        final SafePhenotypeFlag safePhenotypeFlag = (SafePhenotypeFlag)this.flagProvider.get();
        final HygienePrefs instance = new HygienePrefs(sharedPreferences, clock, safePhenotypeFlag);
        return instance;
    }

    public HygienePrefsProvider(final Provider prefsProvider, final Provider clockProvider, final Provider flagProvider) {
        super();
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.flagProvider = flagProvider;
    }
}
