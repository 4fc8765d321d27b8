/*
 * Runs a Runnable made by the shared DeferredTask, but only when DeviceSupport reports the device
 * enabled for the given context. The runnable runs on the thread running the step, so the step
 * ends only after the runnable returns.
 */
package unnamed;

import android.content.Context;

import com.google.android.instantapps.common.Logger;

import javax.inject.Inject;

public final class FlagGatedStep extends AppLaunchTask
{
    private final Context context;
    private final DeferredTask deviceFlags;

    @Override
    public final void runTask(final TaskContext taskContext) {
        Runnable createRunnable;
        if (DeviceSupport.isEnabled(this.context)) {
            createRunnable = this.deviceFlags.createRunnable();
        }
        else {
            createRunnable = null;
        }
        // A null runnable from createRunnable is skipped, the same as an unsupported device.
        if (createRunnable != null) {
            final Logger logger = taskContext.logger;
            createRunnable.run();
        }
    }

    @Inject
    public FlagGatedStep(final Context context, final DeferredTask deviceFlags) {
        super();
        this.context = context;
        this.deviceFlags = deviceFlags;
    }

    @Override
    protected final int getTaskId() {
        return 4;
    }
}
