/*
 * Finishes the ScheduleStep that created it by calling that step's completeFuture whenever the
 * logging context runs it.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;

public final class StepCompletionRunnable
    implements Runnable
{
    public final ScheduleStep owner;
    public final TaskContext context;

    @Override
    public final void run() {
        final ScheduleStep step = this.owner;
        final TaskContext taskContext = this.context;
        final Logger logger = taskContext.logger;
        step.completeFuture();
    }

    public StepCompletionRunnable(final ScheduleStep owner, final TaskContext context) {
        super();
        this.owner = owner;
        this.context = context;
    }
}
