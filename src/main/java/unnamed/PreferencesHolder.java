/*
 * Holds one SharedPreferences instance, reached through the public prefs field.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Inject;

final class PreferencesHolder
{
    public final SharedPreferences prefs;

    @Inject
    public PreferencesHolder(final SharedPreferences prefs) {
        super();
        this.prefs = prefs;
    }
}
