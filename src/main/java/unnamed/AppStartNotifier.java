/*
 * Runnable that IsolatedServiceRegistrar queues on an isolated connection. When it runs, it
 * records whether the app's process crashed, removes the app's task and reports the app's title,
 * icon, uid and crash result to the state callbacks. It finds the connection through the manager's
 * shared uid-to-service map.
 */
package unnamed;

import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;

public final class AppStartNotifier implements Runnable {
  public final IsolatedServiceManager manager;
  public final String packageName;
  public final int uid;
  public final AtomReference request;

  public AppStartNotifier(IsolatedServiceManager manager, String packageName, int uid, AtomReference request) {
    this.manager = manager;
    this.packageName = packageName;
    this.uid = uid;
    this.request = request;
  }

  @Override
  public final void run() {
    IsolatedServiceManager manager = this.manager;
    String packageName = this.packageName;
    int uid = this.uid;
    AtomReference request = this.request;
    AppTitleAndIcon app = manager.packageDataManager.getAppTitleAndIcon(packageName);
    // A missing title and icon becomes an empty title with a null icon, so the report below always
    // has a value.
    if (app == null) {
      app = new AppTitleAndIcon("", null);
    }
    IsolatedServiceConnection service = (IsolatedServiceConnection) manager.uidToService.get(uid);
    // If the uid has no entry in the map, or its connection has no controller, processName is
    // passed on as null.
    String processName = (service != null && service.controller != null) ? service.controller.describeProcess(uid) : null;
    boolean didProcessCrash = manager.appStateStore.processCrash(packageName, uid, processName);
    manager.appRemover.removeAppTask(packageName);
    manager.appStateCallbacks.reportAppInfo(request.payload, app, uid, didProcessCrash, false);
  }
}
