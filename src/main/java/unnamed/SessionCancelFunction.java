/*
 * Runs after a step that yields Void. It ignores that input and returns the future from looking up
 * the stored session id through the service's install-service lazy.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class SessionCancelFunction implements AsyncTransform {

    public final SplitInstallServiceImpl manager;
    public final int sessionId;

    @Override
    public final ListenableFuture run(Object result) {
        // Throws ClassCastException unless the manager is a SplitInstallService2.
        SplitInstallService2 manager = (SplitInstallService2) this.manager;
        int sessionId = this.sessionId;

        Void v = (Void) result;
        return ((WindowTokenManager) manager.installServiceLazy.get()).getTokenById(sessionId);
    }

    public SessionCancelFunction(SplitInstallServiceImpl manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }
}
