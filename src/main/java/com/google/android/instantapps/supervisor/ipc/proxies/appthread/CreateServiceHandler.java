/*
 * Rewrites a create-service transaction meant for a shadow service so that the isolated app thread
 * creates the real service. canHandle only peeks at the ServiceInfo. handle reads the parcel again
 * from its interface token, so it needs the parcel rewound between the two calls. The token is
 * mapped to the shadow name first, then either dropped again or bound to the record. Every path
 * out of handle returns true or the app thread's answer.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.ipc.base.TransactionHandler;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

/**
 * Takes service creations (token, ServiceInfo, compatibility info, process state) aimed at a
 * shadow service. The shadow class names the instant app service it stands for in the record
 * that acquired it; the transaction goes to that record's isolated app thread with the app's own
 * ServiceInfo, and the token is mapped to the record and to the shadow class for later service
 * transactions.
 */
public class CreateServiceHandler extends TransactionHandler {
  private final PackageDataManager packageDataManager;
  private final ProcessRecordManager processRecordManager;
  private final Parcelable.Creator<ServiceInfo> serviceInfoCreator;

  public CreateServiceHandler(ReflectionUtils reflectionUtils,
      PackageDataManager packageDataManager, ProcessRecordManager processRecordManager,
      Parcelable.Creator<ServiceInfo> serviceInfoCreator) {
    this(packageDataManager, processRecordManager, serviceInfoCreator);
  }

  public CreateServiceHandler(PackageDataManager packageDataManager,
      ProcessRecordManager processRecordManager,
      Parcelable.Creator<ServiceInfo> serviceInfoCreator) {
    this.packageDataManager = packageDataManager;
    this.processRecordManager = processRecordManager;
    this.serviceInfoCreator = serviceInfoCreator;
  }

  @Override
  protected String getLogTag() {
    return "CreateServiceHandler";
  }

  @Override
  protected boolean canHandle(int i, Parcel data, int flags) {
    // Reads the same prefix as handle (interface token, binder token, ServiceInfo) and looks only
    // at the ServiceInfo; the token is read and dropped.
    data.enforceInterface("android.app.IApplicationThread");
    data.readStrongBinder();
    return SupervisorApplicationThread.isShadowService(serviceInfoCreator.createFromParcel(data));
  }

  @Override
  protected boolean handle(int i, Parcel data, Parcel reply, int flags,
      FallbackBehavior fallbackBehavior) throws RemoteException {
    data.enforceInterface("android.app.IApplicationThread");
    IBinder token = data.readStrongBinder();
    ServiceInfo shadowInfo = serviceInfoCreator.createFromParcel(data);
    // The name is mapped first, so removeRecord can stop a shadow service that no record owns.
    processRecordManager.putName(token, shadowInfo.name);
    ProcessRecord record = processRecordManager.findRecordByName(shadowInfo.name);
    if (record == null) {
      getLogger().warn("No instant app owns shadow service %s", shadowInfo.name);
      processRecordManager.removeRecord(token);
      // Returning true claims the transaction, so the system's create is never forwarded and no
      // service is made for this token.
      return true;
    }
    IsolatedAppThread appThread = record.getAppThread();
    // The package is looked up by the record's getPid value, which the warning below logs as the
    // uid; the record turns the shadow class name into the app's component.
    ServiceInfo appInfo =
        findServiceInfo(packageDataManager.getPackageInfoForUid(record.getPid()),
            record.resolveComponent(shadowInfo.name));
    if (appInfo == null || !appThread.pingBinder()) {
      getLogger().warn("Not creating %s for Process{ uid: %s, packageName: %s }", shadowInfo.name,
          record.getPid(), record.getProcessName());
      processRecordManager.removeRecord(token);
      return true;
    }
    // Both mappings are made before the transact, so the service transactions that follow for this
    // token find the record and the app component.
    processRecordManager.putRecord(token, record);
    record.attachService(token, new ComponentName(appInfo.packageName, appInfo.name));
    // The rebuilt layout is the interface token, the binder token, the app's ServiceInfo, then the
    // remaining bytes (compatibility info, process state) copied unchanged.
    Parcel newParcel = Parcel.obtain();
    try {
      newParcel.writeInterfaceToken("android.app.IApplicationThread");
      newParcel.writeStrongBinder(token);
      appInfo.writeToParcel(newParcel, 0);
      // The source position now sits after the shadow ServiceInfo, so appendFrom copies only what
      // follows it; the shadow's own ServiceInfo is never sent.
      newParcel.appendFrom(data, data.dataPosition(), data.dataAvail());
      // The app thread writes straight into the caller's reply, and its return value becomes this
      // handler's.
      return appThread.transact(i, newParcel, reply, flags);
    } finally {
      newParcel.recycle();
    }
  }

  /** The app's declared service of that class name, or null. */
  static ServiceInfo findServiceInfo(PackageInfoWrapper wrapper, ComponentName component) {
    // A missing wrapper counts the same as a PackageInfo without services.
    PackageInfo packageInfo = wrapper == null ? null : wrapper.getPackageInfo();
    if (component == null || packageInfo == null || packageInfo.services == null) {
      return null;
    }
    // Only the class name is compared, never the component's package; the first match in declared
    // order wins.
    for (ServiceInfo info : packageInfo.services) {
      if (component.getClassName().equals(info.name)) {
        return info;
      }
    }
    return null;
  }
}
