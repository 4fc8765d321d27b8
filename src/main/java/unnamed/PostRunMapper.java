/*
 * Runs after a successful task chain to store the next hygiene deadline and the time of this run,
 * then maps the result to success. The input value is ignored.
 */
package unnamed;

import com.google.android.instantapps.common.Clock;

import java.util.concurrent.TimeUnit;

final class PostRunMapper implements ExceptionMapper {
    final HygieneWorker owner;

    @Override
    public final Object apply(final Object o) {
        this.owner.hygienePrefs.prefs.edit().remove("deadline").apply();
        final HygieneWorker worker = this.owner;
        final HygienePrefs hygienePrefs = worker.hygienePrefs;
        // The flag value is used as milliseconds, since the conversion goes from MILLISECONDS to
        // MILLISECONDS. Example: a current time of 1,000 and a flag of 86,400,000 give 86,401,000,
        // written only if the cached deadline is later.
        final long longValue = (long)worker.flag.get();
        final TimeUnit target = TimeUnit.MILLISECONDS;
        final Clock clock = hygienePrefs.clock;
        final long n = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(longValue, target);
        // Only move the deadline earlier, never later.
        if (hygienePrefs.deadlineMillis.get() > n) {
            hygienePrefs.prefs.edit().putLong("deadline", n).apply();
        }
        final HygienePrefs hygienePrefs2 = this.owner.hygienePrefs;
        final Clock clock2 = hygienePrefs2.clock;
        final long currentTimeMillis = System.currentTimeMillis();
        // Stored last; HygieneWorker's periodic check reads it back.
        hygienePrefs2.prefs.edit().putLong("lastHygieneTime", currentTimeMillis).apply();
        return Results.success();
    }

    public PostRunMapper(final HygieneWorker owner) {
        super();
        this.owner = owner;
    }
}
