/*
 * Sets logging flag 1374 on the run's LoggingContext and finishes at once, with no state of its
 * own and no waiting.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import javax.inject.Inject;

public final class LoggingStep extends AppLaunchTask
{
    @Inject
    public LoggingStep() {
        super();
    }

    @Override
    public final void runTask(final TaskContext taskContext) {
        final LoggingContext loggingContext = taskContext.loggingContext;
        loggingContext.setFlag(1374);
    }

    @Override
    protected final int getTaskId() {
        return 10;
    }
}
