/*
 * Keeps HygienePrefs' cached deadline and last run time in step with shared preferences by
 * rereading a key whenever that key changes. A removed key reads back as the same default the
 * HygienePrefs constructor uses: Long.MAX_VALUE for "deadline" and Long.MIN_VALUE for
 * "lastHygieneTime".
 */
package unnamed;

import android.content.SharedPreferences;

public final class DeadlinePrefsListener
    implements SharedPreferences.OnSharedPreferenceChangeListener
{
    public final HygienePrefs owner;

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String s) {
        final HygienePrefs hygienePrefs = this.owner;
        if ("deadline".equals(s)) {
            hygienePrefs.deadlineMillis.set(sharedPreferences.getLong("deadline", Long.MAX_VALUE));
        }
        if ("lastHygieneTime".equals(s)) {
            hygienePrefs.lastHygieneTime.set(sharedPreferences.getLong("lastHygieneTime", Long.MIN_VALUE));
        }
    }

    public DeadlinePrefsListener(final HygienePrefs owner) {
        super();
        this.owner = owner;
    }
}
