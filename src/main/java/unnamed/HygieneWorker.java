/*
 * Decides whether a scheduled hygiene run should do work and, if so, runs a HygieneJob on the
 * injected executor. Periodic requests return success without work while the last recorded run
 * plus an interval from a flag is not yet in the past. The worker's fields are shared state read
 * by HygieneJob and PostRunMapper. They hold the lazy task runner, the event logger, the logging
 * context and the task executor. They also hold prefsFlag for the task context and the flag that
 * sets the next deadline.
 */
package unnamed;

import androidx.work.WorkerParameters;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class HygieneWorker implements WorkerCreator
{
    public final HygienePrefs hygienePrefs;
    public final SafePhenotypeFlag flag;
    private final SafePhenotypeFlag periodicFlag;
    public final SafePhenotypeFlag prefsFlag;
    public final Lazy lazyDeps;
    public final PlogsChecker eventLogger;
    public final BaseLoggingContext loggingContext;
    public final EventSink taskExecutor;
    private final Executor executor;
    public static final Logger logger;

    @Override
    public final ListenableFuture createWorker(final WorkerParameters workerParameters) {
        // Only requests whose workerParameters.c contains "periodicHygiene" are throttled; all
        // others run.
        if (workerParameters.c.contains("periodicHygiene")) {
            // Skip a periodic run while the last one is still recent enough.
            final long longValue = (long)this.periodicFlag.get();
            final HygienePrefs hygienePrefs = this.hygienePrefs;
            final TimeUnit timeUnit = TimeUnit.SECONDS;
            final long lastTime = hygienePrefs.lastHygieneTime.get();
            final long n = longValue;
            final TimeUnit target = timeUnit;
            // The flag is in seconds. Example: a lastHygieneTime of 1,000,000 ms and a flag of
            // 3600 give 4,600,000. At 4,000,000 ms the run is skipped; at 5,000,000 it goes ahead.
            // With the Long.MIN_VALUE default the sum stays far below the current time.
            final long n2 = lastTime + TimeUnit.MILLISECONDS.convert(n, target);
            final Clock clock = hygienePrefs.clock;
            if (n2 >= System.currentTimeMillis()) {
                return Futures.immediateFuture(Results.success());
            }
        }
        // submitAsync calls HygieneJob.call on the executor and passes on the future it returns.
        return Futures.submitAsync(new HygieneJob(this), this.executor);
    }

    @Inject
    public HygieneWorker(final SafePhenotypeFlag prefsFlag, final SafePhenotypeFlag periodicFlag, final SafePhenotypeFlag flag, final Lazy lazyDeps, final PlogsChecker eventLogger, final BaseLoggingContext loggingContext, final EventSink taskExecutor, final HygienePrefs hygienePrefs, final Executor executor) {
        super();
        this.prefsFlag = prefsFlag;
        this.periodicFlag = periodicFlag;
        this.flag = flag;
        this.lazyDeps = lazyDeps;
        this.eventLogger = eventLogger;
        this.loggingContext = loggingContext;
        this.taskExecutor = taskExecutor;
        this.hygienePrefs = hygienePrefs;
        this.executor = executor;
    }

    static {
        logger = new Logger("HygieneWorker");
    }
}
