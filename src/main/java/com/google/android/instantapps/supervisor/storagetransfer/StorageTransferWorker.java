/*
 * Packs one Instant App's hosted files into a zip in the cache directory and passes a read-only
 * descriptor for it to the Instant Apps client, logging numbered events as it goes.
 * transferAppStorage stops early when the killswitch flag is set, the staging directory cannot be
 * made, or the package is unknown; the zip is removed after the client's task completes or after
 * an I/O failure. Event 2301 marks a start, 2302 a finished zip, 2303 success, and 2304 each
 * failure path.
 */
package com.google.android.instantapps.supervisor.storagetransfer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.ParcelFileDescriptor;
import android.support.annotation.WorkerThread;

import com.google.android.gms.instantapps.InstantAppsClient;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.util.FileUtil;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Hands an Instant App's zipped data over to the {@link InstantAppsClient}.
 */
@WorkerThread
public class StorageTransferWorker {
  private static final Logger logger = new Logger("StorageTransferWorker");

  private final Context context;
  private final SafePhenotypeFlag<Boolean> killswitch;
  private final PackageDataManager packageDataManager;
  private final InstantAppsClient instantAppsClient;
  private final BaseLoggingContext loggingContext;

  @Inject
  public StorageTransferWorker(Context context, SafePhenotypeFlag<Boolean> killswitch,
      PackageDataManager packageDataManager, InstantAppsClient instantAppsClient,
      BaseLoggingContext loggingContext) {
    this.context = context;
    this.killswitch = killswitch;
    this.packageDataManager = packageDataManager;
    this.instantAppsClient = instantAppsClient;
    this.loggingContext = loggingContext;
  }

  /**
   * Zips the app's hosted data and passes it to the Instant Apps client.
   */
  public void transferAppStorage(String packageName) {
    // A set killswitch returns before any event is logged, so a disabled run leaves no start
    // event.
    if (killswitch.get()) {
      logger.w("Storage transfer is disabled.");
      return;
    }
    loggingContext.logEvent(2301);

    File cacheDir = context.getCacheDir();
    File stagingDir = new File(cacheDir, "apptransfer");
    // mkdirs is tried only when the directory is missing; an existing directory is reused.
    if (!stagingDir.exists() && !stagingDir.mkdirs()) {
      logger.e("Transfer storage failed: failed to initialize staging directory.");
      loggingContext.logEvent(2304);
      return;
    }

    PackageInfo packageInfo = packageDataManager.getPackageInfoForPackageName(packageName);
    if (packageInfo == null) {
      logger.e("Transfer storage failed: package info not found in supervisor.");
      loggingContext.logEvent(2304);
      return;
    }

    File filesDir = context.getFilesDir();
    File hostedDir = new File(filesDir, "hosted");
    // For package com.example.app this zips files/hosted/com.example.app into
    // cache/apptransfer/com.example.app.zip.
    File zipFile = new File(stagingDir, packageName + ".zip");

    try {
      FileUtil.zip(new File(hostedDir, packageName), zipFile);
      loggingContext.logEvent(2302);
      ParcelFileDescriptor fd = ParcelFileDescriptor.open(zipFile, ParcelFileDescriptor.MODE_READ_ONLY);
      // The listener runs through Runnable::run, so it executes inline on whichever thread
      // completes the task.
      instantAppsClient.setInstantAppData(packageInfo, fd)
          .addOnCompleteListener(
              Runnable::run,
              (cb) -> {
                if (!cb.isSuccessful()) {
                  Exception e = cb.getException();
                  if (e == null) {
                    // Substitutes a bare exception so the error log always gets a non-null
                    // throwable.
                    e = new Exception();
                  }
                  logger.e(e, "Transfer storage failed: remote exception");
                  loggingContext.logEvent(2304);
                } else {
                  logger.i("Transfer storage completed for %s.", packageName);
                  loggingContext.logEvent(2303);
                }
                // Deletes the zip whether the transfer succeeded or failed, once the client's task
                // has finished.
                zipFile.delete();
              }
          );
    } catch (IOException e) {
      logger.e(e, "Transfer storage failed: I/O exception.");
      loggingContext.logEvent(2304);
      // The exists check matters because the failure may come before the zip was written.
      if (zipFile.exists()) {
        zipFile.delete();
      }
    }
  }
}
