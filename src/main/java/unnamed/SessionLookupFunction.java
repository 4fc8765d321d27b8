/*
 * Checks a looked-up session status against the calling package. Both a missing status and a
 * status owned by another package fail with the same SessionNotFoundException. The caller
 * therefore cannot tell another package's session from one that does not exist. A matching status
 * passes through as an immediate future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SessionLookupFunction implements AsyncTransform {

    public final int sessionId;
    public final String packageName;

    @Override
    public final ListenableFuture run(Object o) {
        InstallStatus installStatus = (InstallStatus) o;
        int sessionId = this.sessionId;
        String packageName = this.packageName;

        ListenableFuture future;

        if (installStatus == null) {
            SplitInstallServiceImpl.logger.warn("Session %d, does not exist. Calling package: %s", sessionId, packageName);
            future = FutureUtil.immediateFailedFuture(new SessionNotFoundException());

        } else if (!installStatus.packageName.equals(packageName)) {

            SplitInstallServiceImpl.logger.warn("Session %d, does not belong to package: %s", sessionId, packageName);
            future = FutureUtil.immediateFailedFuture(new SessionNotFoundException());

        } else {
            future = FutureUtil.immediateFuture(installStatus);
        }

        return future;
    }

    public SessionLookupFunction(int sessionId, String packageName) {
        this.sessionId = sessionId;
        this.packageName = packageName;
    }
}
