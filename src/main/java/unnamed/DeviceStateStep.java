/*
 * Sets one of two logging flags on the run's LoggingContext, chosen by whether the injected
 * DeferredTask is ready.
 */
package unnamed;

import javax.inject.Inject;

public final class DeviceStateStep extends AppLaunchTask
{
    private final DeferredTask deviceFlags;

    @Override
    public final void runTask(final TaskContext taskContext) {
        final DeferredTask deviceFlags = this.deviceFlags;
        final int n = 1314;
        int flag;
        // Same test as !isReady(): a task that is not ready gives 1313, a ready one gives 1314.
        if (true != deviceFlags.isReady()) {
            flag = 1313;
        }
        else {
            flag = n;
        }
        taskContext.loggingContext.setFlag(flag);
    }

    @Inject
    public DeviceStateStep(final DeferredTask deviceFlags) {
        super();
        this.deviceFlags = deviceFlags;
    }

    @Override
    protected final int getTaskId() {
        return 11;
    }
}
