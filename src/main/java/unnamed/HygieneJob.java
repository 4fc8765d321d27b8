/*
 * Does one hygiene run for a HygieneWorker and returns a future of its work result. Unsupported
 * devices return success at once. Otherwise it resets the worker's event logger, opens a child
 * logging context and gets the task runner. It then chains PostRunMapper after the runner's future
 * on a direct executor.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class HygieneJob implements HygieneJobContract
{
    public final HygieneWorker worker;

    @Override
    public final ListenableFuture call() {
        final HygieneWorker worker = this.worker;
        if (AaxCheck.isUnsupported()) {
            return Futures.immediateFuture(Results.success());
        }
        final PlogsChecker eventLogger = worker.eventLogger;
        eventLogger.reset();
        final LoggingContext child = worker.loggingContext.child();
        TaskRunner2 taskRunner2;
        // If building the runner throws, the failure is logged as event 1370 with crash details,
        // and the job asks to be retried instead of failing.
        try {
            taskRunner2 = (TaskRunner2)worker.lazyDeps.get();
        }
        catch (Exception ex) {
            HygieneWorker.logger.warn("ProcessFactory creation was not successful, ignoring onRunTask, rescheduling.");
            final LogEventBuilder builderFor = LogEvent.builderFor(1370);
            builderFor.crashInfo = new ApplicationErrorReport.CrashInfo(ex);
            child.setLoggingListener(builderFor.build());
            return Futures.immediateFuture(Results.retry());
        }
        // The flag value is read once per run and stays fixed in the context for every step.
        final TaskContext taskContext = new TaskContext(HygieneWorker.logger, child, worker.taskExecutor, (Boolean)worker.prefsFlag.get());
        return FutureChains.transform(taskRunner2.process(taskContext), new PostRunMapper(worker), DirectExecutor.INSTANCE);
    }

    public HygieneJob(final HygieneWorker worker) {
        super();
        this.worker = worker;
    }
}
