/*
 * Start-chain step that hands the child process its application info once the connection is
 * registered and the split future has completed. It finds the process record and package info by
 * package name and puts the record's uid into the application info. It then calls
 * setupWithApplicationInfo over the child connection and returns an already-completed future, so
 * UidSetter runs as soon as the remote call returns.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Trace;

import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class ApplicationInfoSetup implements TaskRunner3<Void, Void> {
  public final IsolatedServiceManager manager;
  public final String packageName;

  public ApplicationInfoSetup(IsolatedServiceManager manager, String packageName) {
    this.manager = manager;
    this.packageName = packageName;
  }

  @Override
  public final ListenableFuture apply(Void v) {
    IsolatedServiceManager manager = this.manager;
    String packageName = this.packageName;
    ProcessRecord2 processRecord = manager.processRecordManager.getRecordByName(packageName);
    // getClass() on a null record throws NullPointerException, so a missing record fails this step
    // and the whole start chain.
    processRecord.getClass();
    synchronized(manager) {
      // The process must not be in activeProcesses yet; only reattachActivityThread adds it,
      // later.
      Checks.checkState(!manager.activeProcesses.contains(processRecord), "Process should not be bound.");
    }
    IChildProcessConnection childConnection = processRecord.childConnection;
    PackageInfoWrapper packageInfoWrapper = manager.packageDataManager.getPackageInfoForPackageName(packageName);
    packageInfoWrapper.getClass();
    PackageInfo packageInfo = packageInfoWrapper.getPackageInfo();
    // The child gets the uid assigned to this process record, not the uid the package info
    // carried.
    packageInfo.applicationInfo.uid = processRecord.uid;
    Trace.beginSection("IChildProcessConnection.setupWithApplicationInfo");
    // Timeline is on if the global clock is enabled or the flag's list names this package; the
    // non-short-circuit | evaluates both sides.
    boolean timelineEnabled = (Boolean) manager.timelineClock.get() | ((List) manager.phenotypeFlag.get()).contains(packageName);
    try {
      childConnection.setupWithApplicationInfo(packageInfo.applicationInfo, manager.context.getFilesDir().getAbsolutePath(), timelineEnabled, packageInfo.versionCode);
    } finally {
      Trace.endSection();
    }
    return FutureSupport.immediateFuture(null);
  }
}
