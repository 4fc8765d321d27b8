/*
 * Packs an installed app's hosted directory into a zip and passes it to
 * transferServices.transferStorage as a read-only file descriptor. Along the way it tags the
 * LoggingContext with 2302 on start, 2303 once the zip is written, and 2305 on any failure here.
 * TransferCompleteListener records the final result and deletes the zip, except on an I/O failure
 * here, where this class deletes it itself.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

public final class StorageTransferWorker {

  public static final Logger logger = new Logger("StorageTransferWorker");
  private final Context context;
  private final SafePhenotypeFlag disabledFlag;
  private final PackageDataManager packageDataManager;
  private final InstantAppsClient transferServices;

  @InjectedConstructor
  public StorageTransferWorker(Context context,
      SafePhenotypeFlag disabledFlag, PackageDataManager packageDataManager,
      InstantAppsClient transferServices) {
    this.context = context;
    this.disabledFlag = disabledFlag;
    this.packageDataManager = packageDataManager;
    this.transferServices = transferServices;
  }

  public final void startStorageTransfer(String packageName, LoggingContext loggingContext) {
    // When the flag is on, nothing is recorded on the context, not even the start flag.
    if (((Boolean) disabledFlag.get()).booleanValue()) {
      logger.info("Storage transfer is disabled.");
      return;
    }
    loggingContext.setFlag(2302);
    // The apptransfer cache directory must exist or be creatable; otherwise the method falls
    // through to the end with flag 2305. The zip itself is written next to the hosted directory,
    // not in this directory.
    File file = new File(context.getCacheDir(), "apptransfer");
    if (file.exists() || file.mkdirs()) {
      PackageInfoWrapper packageInfoWrapper = packageDataManager
          .getPackageInfoForPackageName(packageName);
      if (packageInfoWrapper == null) {
        logger.warn("Transfer storage failed: package info not found in supervisor.");
        loggingContext.setFlag(2305);
        return;
      }
      File hostedFile = AppDirectories.getHostedFile(context, packageName);
      // For example, package com.example.app yields com.example.app.zip in the hosted directory's
      // parent. Any earlier file with that name is deleted first.
      File file2 = new File(hostedFile.getParentFile(), String.valueOf(packageName).concat(".zip"));
      try {
        if (file2.exists()) {
          file2.delete();
        }
        ZipOutputStream zipOutputStream = null;
        try {
          zipOutputStream = new ZipOutputStream(
              new BufferedOutputStream(new FileOutputStream(file2)));
          IoUtils2.addToZip(hostedFile, hostedFile, zipOutputStream);
        } catch (Throwable th) {
          // On any failure the stream is closed before rethrowing. IOExceptions then reach the
          // outer catch, while other throwables leave the method.
          if (zipOutputStream != null) {
            zipOutputStream.close();
          }
          throw th;
        }
        // Closing finishes the zip archive, including its central directory, before the file is
        // opened for reading.
        zipOutputStream.close();
        loggingContext.setFlag(2303);
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY. Passing Runnable::run as the executor
        // runs the listener directly on whatever thread invokes it.
        transferServices
            .transferStorage(packageInfoWrapper.getPackageInfo(),
                ParcelFileDescriptor.open(file2, 268435456))
            .addOnCompleteListener(Runnable::run, new TransferCompleteListener(loggingContext, file2));
        return;
      } catch (IOException e) {
        // This covers write errors and a failed ParcelFileDescriptor.open, whose
        // FileNotFoundException is an IOException. The partial zip is removed.
        logger.error(e, "Transfer storage failed: I/O exception.");
        loggingContext.setFlag(2305);
        if (file2.exists()) {
          file2.delete();
          return;
        }
        return;
      }
    }
    logger.warn("Transfer storage failed: failed to initialize staging directory.");
    loggingContext.setFlag(2305);
  }
}
