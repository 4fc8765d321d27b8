/*
 * The service operations that the split-install binder stub dispatches to. Seven of them take a
 * package name, an optional session id or module list, and a callback; six take no arguments.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface SplitInstallService3 extends IInterface {

    void releaseAll();

    void getSessionStates();

    void getInstalledModules();

    void getInstallInfo();

    void fetchSessions();

    void resetState();

    void deferredUninstall(String packageName, int sessionId, SplitInstallCallbackProxy callbackProxy);

    void deferredInstall(String packageName, SplitInstallCallbackProxy callbackProxy);

    void cancelInstall(String packageName, int sessionId, SplitInstallCallbackProxy callbackProxy);

    void getSessionState(String packageName, int sessionId, SplitInstallCallbackProxy callbackProxy);

    /**
     * The stub passes a list of Bundle objects read from the parcel as moduleNames.
     */
    void startInstall(String packageName, List moduleNames, SplitInstallCallbackProxy callbackProxy);

    void completeInstall(String packageName, int sessionId, SplitInstallCallbackProxy callbackProxy);

    void getSplitInfo(String packageName, SplitInstallCallbackProxy callbackProxy);
}
