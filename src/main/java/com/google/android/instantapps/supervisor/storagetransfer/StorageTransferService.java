/*
 * A bound service whose fields Dagger fills in when it is created. It hands every client the same
 * binder, which answers each prepare request with an empty response.
 */
package com.google.android.instantapps.supervisor.storagetransfer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.common.SubComponentMap;

import javax.inject.Inject;

/**
 * Bound service through which an installer prepares an instant app for the transfer of its
 * storage to the installed app (IStorageTransferService). The data itself is handed over when the
 * package is added (StorageTransferWorker).
 */
public class StorageTransferService extends Service {
  @Inject InstantAppsApi instantAppsApi;
  @Inject BaseLoggingContext baseLoggingContext;

  /**
   * Built once with the service and returned unchanged to every client that binds.
   */
  private final IStorageTransferService.Stub binder =
      new IStorageTransferService.Stub() {
        @Override
        public PrepareInstantAppResponse prepareInstantApp(PrepareInstantAppRequest request) {
          // The response carries no data: a reply tells the caller the request was taken.
          return new PrepareInstantAppResponse();
        }
      };

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection runs after super.onCreate. Android creates a service before binding it, so the
    // fields are set before onBind can hand out the binder.
    SubComponentMap.getComponent(StorageServiceComponent.class).inject(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }
}
