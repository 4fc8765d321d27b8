/*
 * Starts a launch hygiene request through LaunchConfig when it is enabled for the configured
 * package and the API client is available. In the disabled or unavailable cases the future is
 * already complete, so the step finishes at once. Otherwise the step waits on a SettableFuture
 * handed to a LaunchCallback.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;

import javax.inject.Inject;

public final class PlayApiHygieneStep extends AppLaunchTask
{
    private final LaunchConfig config;

    @Override
    public final void runTask(final TaskContext taskContext) {
        final LaunchConfig config = this.config;
        final LoggingContext loggingContext = taskContext.loggingContext;
        final String packageName = (String)config.packageName.get();
        ListenableFuture future;
        // Leaving this block early yields an already completed future.
        attempt: {
            // The request needs both the enabled flag and eom.d on the package name.
            if ((Boolean)config.enabled.get() && !eom.d(packageName)) {
                try {
                    ApiClient2.ensureAvailable(config.apiClient);
                }
                catch (IOException ex) {
                    LaunchConfig.logger.info("Google Play Api unavailable: not attempting to run instant app launch hygiene.");
                    future = Futures.immediateFuture(null);
                    break attempt;
                }
                // The step's end waits on this future, which is passed to LaunchCallback.
                final SettableFuture settableFuture = SettableFuture.create();
                future = settableFuture;
                config.helper.dispatchCallback(new LaunchCallback(config, loggingContext, packageName, settableFuture));
            }
            else {
                LaunchConfig.logger.info("task not enabled");
                future = Futures.immediateFuture(null);
            }
        }
        final Object[] args = new Object[0];
        // Only a pending future opens the step with initFuture, and TaskFailureCallback then runs
        // on the step's executor when the future settles. A future that has already settled, even
        // through a callback that ran inline, leaves the step done right away.
        if (!future.isDone()) {
            this.initFuture();
            Futures.addCallback(future, new TaskFailureCallback(this, args), this.executor);
        }
    }

    @Inject
    public PlayApiHygieneStep(final LaunchConfig config) {
        super();
        this.config = config;
    }

    @Override
    protected final int getTaskId() {
        return 8;
    }
}
