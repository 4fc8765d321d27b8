/*
 * Validates a session list for a calling package. A null list becomes a failed future holding
 * SessionNotFoundException, and the package is logged. Any other list passes through unchanged as
 * an immediate future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class SessionListFunction implements AsyncTransform {

    public final String packageName;

    @Override
    public final ListenableFuture run(Object object) {
        List runningAppInstances = (List) object;

        ListenableFuture future;
        String packageName = this.packageName;

        if (runningAppInstances == null) {
            SplitInstallServiceImpl.logger.warn("Sessions do not exist. Calling package: %s", packageName);
            future = FutureUtil.immediateFailedFuture(new SessionNotFoundException());
        } else {
            future = FutureUtil.immediateFuture(runningAppInstances);

        }
        return future;
    }

    public SessionListFunction(String packageName) {
        this.packageName = packageName;
    }

}
