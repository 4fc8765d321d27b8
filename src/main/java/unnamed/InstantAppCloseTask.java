/*
 * Closable that IsolatedServiceRegistrar adds to a process record's close group; closing it undoes
 * that registration. It unregisters the uid and package with the syscall service, drops the app's
 * package data and its uid-to-service entry, and removes the process from activeProcesses under
 * the manager lock. It also cancels any pending start future for the package.
 */
package unnamed;

import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.syscall.SyscallService;
import com.google.common.util.concurrent.ListenableFuture;

final class InstantAppCloseTask extends ClosableBase {
  final IsolatedServiceManager manager;
  final int uid;
  final String packageName;
  final ProcessRecord processRecord;

  public InstantAppCloseTask(IsolatedServiceManager manager, int uid, String packageName, ProcessRecord processRecord) {
    this.manager = manager;
    this.uid = uid;
    this.packageName = packageName;
    this.processRecord = processRecord;
  }

  @Override
  protected final void doClose() {
    SyscallService kernelService = (SyscallService) manager.syscallServiceLazy.get();
    int i = uid;
    String str = packageName;
    // The native unregistration result goes to Checks.check before any Java-side state is removed.
    Checks.check(kernelService.unregisterInstantAppPackageNative(kernelService.nativeHandle, i, str));
    manager.packageDataManager.removeApp(packageName, uid);
    manager.uidToService.remove(Integer.valueOf(uid));
    synchronized(manager) {
      manager.activeProcesses.remove(processRecord);
      // Once the pending future is removed, a later getOrStartService for this package builds a
      // fresh start chain instead of reusing this one.
      ListenableFuture future = (ListenableFuture) manager.pendingFutures.remove(packageName);
      if (future != null) {
        future.cancel(true);
      }
    }
  }
}
