/*
 * Opens the step with initFuture and finishes it only when the logging context runs the
 * StepCompletionRunnable passed to runOnLog.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import javax.inject.Inject;

public final class ScheduleStep extends AppLaunchTask
{
    @Inject
    public ScheduleStep() {
        super();
    }

    @Override
    public final void runTask(final TaskContext taskContext) {
        this.initFuture();
        final LoggingContext loggingContext = taskContext.loggingContext;
        loggingContext.runOnLog(new StepCompletionRunnable(this, taskContext));
    }

    @Override
    protected final int getTaskId() {
        return 6;
    }
}
