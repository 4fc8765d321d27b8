/*
 * Routes the stub's binder calls to abstract methods that subclasses implement: each override is
 * final and forwards its arguments unchanged to exactly one abstract method, so subclasses change
 * behaviour only through those targets. The six argument-free calls each go to a distinct
 * no-argument method, and the five session or split calls go to the ForUid, query, request and get
 * methods, whose names often differ from the incoming call's. The static logger and sendError are
 * shared helpers; sendError passes straight through to SplitInstallService2.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/**
 * The split install service: the binder's calls (SplitInstallService3) under the names its
 * implementation, SplitInstallService2, gives them. Calls that are not supported all throw.
 */
public abstract class SplitInstallServiceImpl extends SplitInstallServiceStub {

  public static final Logger logger = new Logger("SplitInstallService");

  /**
   * Static, needing no instance; all four arguments are handed on in the same order.
   */
  public static void sendError(LoggingContext loggingContext, Throwable throwable,
      String packageName, SplitInstallCallbackProxy splitInstallCallbackProxy) {
    SplitInstallService2.sendError(loggingContext, throwable, packageName,
        splitInstallCallbackProxy);
  }

  public abstract void rejectedCall();

  public abstract void refusedCall();

  public abstract void blockedCall();

  public abstract void disabledCall();

  public abstract void unavailableCall();

  public abstract void unimplementedCall();

  public abstract void getSessionStatesForUid(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy);

  public abstract void getSplitInfoForUid(String packageName,
      SplitInstallCallbackProxy splitInstallCallbackProxy);

  public abstract void querySessionStates(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy);

  /** The same chain as getSplitInfo. */
  public abstract void querySplitInfo(String packageName,
      SplitInstallCallbackProxy splitInstallCallbackProxy);

  public abstract void requestSessionStates(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy);

  public abstract void getSessionInfo(String packageName, int sessionId,
      SplitInstallCallbackProxy splitInstallCallbackProxy);

  /**
   * Routing is fixed by these final overrides; to change which abstract method a call reaches,
   * edit the mapping here, since subclasses cannot override it.
   */
  @Override
  public final void releaseAll() {
    rejectedCall();
  }

  @Override
  public final void getSessionStates() {
    refusedCall();
  }

  @Override
  public final void getInstalledModules() {
    blockedCall();
  }

  @Override
  public final void getInstallInfo() {
    disabledCall();
  }

  @Override
  public final void fetchSessions() {
    unavailableCall();
  }

  @Override
  public final void resetState() {
    unimplementedCall();
  }

  /**
   * deferredUninstall reaches getSessionStatesForUid with package, session id and proxy in order;
   * when tracing behaviour, follow the target's name, not the call's.
   */
  @Override
  public final void deferredUninstall(String packageName, int sessionId,
      SplitInstallCallbackProxy callbackProxy) {
    getSessionStatesForUid(packageName, sessionId, callbackProxy);
  }

  /**
   * deferredInstall carries no session id and maps to the two-argument getSplitInfoForUid.
   */
  @Override
  public final void deferredInstall(String packageName, SplitInstallCallbackProxy callbackProxy) {
    getSplitInfoForUid(packageName, callbackProxy);
  }

  @Override
  public final void cancelInstall(String packageName, int sessionId,
      SplitInstallCallbackProxy callbackProxy) {
    requestSessionStates(packageName, sessionId, callbackProxy);
  }

  @Override
  public final void getSessionState(String packageName, int sessionId,
      SplitInstallCallbackProxy callbackProxy) {
    querySessionStates(packageName, sessionId, callbackProxy);
  }

  @Override
  public final void completeInstall(String packageName, int sessionId,
      SplitInstallCallbackProxy callbackProxy) {
    getSessionInfo(packageName, sessionId, callbackProxy);
  }
}
