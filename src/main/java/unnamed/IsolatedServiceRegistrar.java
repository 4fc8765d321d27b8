/*
 * Chain step that ties a prepared connection to one app. It reads the child's uid, records the
 * connection in uidToService and queues an AppStartNotifier on it. It then registers the uid and
 * package with the syscall service and creates the process record. The record's close group gets
 * an InstantAppCloseTask that undoes these steps.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.syscall.SyscallService;

public final class IsolatedServiceRegistrar implements RemoteOperation {
  public final IsolatedServiceManager manager;
  public final IsolatedServiceConnection service;
  public final AtomReference request;
  public final LoggingContext loggingContext;

  public IsolatedServiceRegistrar(IsolatedServiceManager manager,
      IsolatedServiceConnection service,
      AtomReference request,
      LoggingContext loggingContext) {
    this.manager = manager;
    this.service = service;
    this.request = request;
    this.loggingContext = loggingContext;
  }

  @Override
  public final void execute() throws RemoteException {
    IsolatedServiceManager manager = this.manager;
    IsolatedServiceConnection service = this.service;
    AtomReference request = this.request;
    LoggingContext loggingContext = this.loggingContext;
    Class serviceClass = service.serviceClass;
    IBinder binder = service.serviceBinder;
    // Same check as in preparation: without a live binder the step fails instead of calling the
    // child.
    if (binder == null) {
      IsolatedServiceManager.LOG.log("Isolated service disconnected early");
      throw new RuntimeException("Isolated service disconnected early.");
    }
    IChildProcessConnection childConnection = ChildProcessConnectionStub.asInterface(binder);
    int uid = childConnection.getUid();
    String atomName = request.reference.packageName;
    manager.uidToService.put(uid, service);
    // The notifier carries the request so its payload can be reported along with the app's info.
    service.enqueue(new AppStartNotifier(manager, atomName, uid, request));
    ConnectionController controller = service.controller;
    ChildConnectionWrapper connWrapper = new ChildConnectionWrapper(childConnection, service, manager.context);
    // The group is empty when the record is created; the close task is added afterwards because it
    // needs the record to remove it from activeProcesses.
    CloseableGroup group = CloseableGroup.of();
    SyscallService kernelService = (SyscallService) manager.syscallServiceLazy.get();
    Checks.check(kernelService.registerInstantAppPackageNative(kernelService.nativeHandle, uid, atomName));
    ProcessRecordManagerImpl prm = manager.processRecordManager;
    ServiceController serviceController = manager.activityManager.getServiceController();
    byte[] atomDigest = request.payload;
    manager.instrumentation.stop();
    // The request payload passed here as atomDigest is the same payload AppStartNotifier reports.
    ProcessRecord2 processRecord = prm.createProcessRecord(group, uid, connWrapper, serviceClass, atomName, controller, serviceController, loggingContext, atomDigest);
    group.add(new InstantAppCloseTask(manager, uid, atomName, processRecord));
  }
}
