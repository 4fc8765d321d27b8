/*
 * Holds the hygiene preferences together with a clock and a flag. It mirrors two long entries in
 * atomics so readers need not touch the preferences. Both atomics are loaded at construction and
 * then kept current by a DeadlinePrefsListener registered here.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public final class HygienePrefs
{
    public final SharedPreferences prefs;
    public final Clock clock;
    public final SafePhenotypeFlag flag;
    public final AtomicLong deadlineMillis;
    public final AtomicLong lastHygieneTime;

    @Inject
    public HygienePrefs(final SharedPreferences prefs, final Clock clock, final SafePhenotypeFlag flag) {
        super();
        this.deadlineMillis = new AtomicLong();
        this.lastHygieneTime = new AtomicLong();
        this.prefs = prefs;
        this.clock = clock;
        this.flag = flag;
        // Long.MAX_VALUE when no deadline is stored.
        this.deadlineMillis.set(prefs.getLong("deadline", Long.MAX_VALUE));
        // Long.MIN_VALUE when no run time is stored, which keeps the periodic check in
        // HygieneWorker from skipping a run.
        this.lastHygieneTime.set(prefs.getLong("lastHygieneTime", Long.MIN_VALUE));
        prefs.registerOnSharedPreferenceChangeListener(new DeadlinePrefsListener(this));
    }
}
