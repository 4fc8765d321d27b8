/*
 * Start-chain step that runs after the UidSetter future completes. It looks up the package's
 * process record and tells the app life-cycle listener that the process with that uid has started.
 * A missing record throws NullPointerException and fails the chain.
 */
package unnamed;

import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;

public final class LifeCycleNotifier implements RemoteOperation {
  public final IsolatedServiceManager manager;
  public final String packageName;

  public LifeCycleNotifier(IsolatedServiceManager manager, String packageName) {
    this.manager = manager;
    this.packageName = packageName;
  }

  @Override
  public final void execute() {
    IsolatedServiceManager manager = this.manager;
    String packageName = this.packageName;
    AppLifeCycleListener lifeCycleListener = manager.lifeCycleListener;
    ProcessRecord2 processRecord = manager.processRecordManager.getRecordByName(packageName);
    processRecord.getClass();
    lifeCycleListener.onProcessStarted(processRecord.uid);
  }
}
