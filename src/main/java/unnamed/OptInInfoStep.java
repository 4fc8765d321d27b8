/*
 * Hands an OptInInfoCallback2 to GmsApiHelper and leaves the step pending until that callback
 * completes it. initFuture runs before the dispatch, so the step is already pending even if the
 * callback fires at once.
 */
package unnamed;

import com.google.android.instantapps.common.gms.GmsApiHelper;

import javax.inject.Inject;

public final class OptInInfoStep extends AppLaunchTask
{
    private final GmsApiHelper helper;

    @Override
    public final void runTask(final TaskContext taskContext) {
        this.initFuture();
        final GmsApiHelper gmsApiHelper = this.helper;
        gmsApiHelper.dispatchCallback(new OptInInfoCallback2(this, taskContext));
    }

    @Inject
    public OptInInfoStep(final GmsApiHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    protected final int getTaskId() {
        return 5;
    }
}
