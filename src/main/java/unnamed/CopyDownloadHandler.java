/*
 * Finishes a DownloadManager download by copying its content into a temp file while hashing it,
 * validating the copy, and renaming it to the final archive path. download() maps the id to a
 * DownloadKey and records state 1 or 3 in the DownloadStore. On success it pushes the archive.
 * Every call that finds a key ends by dropping the stored record and the DownloadManager entry.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;

/**
 * Class that handles copy to local file and validation of a completed Download.
 */
public final class CopyDownloadHandler extends DownloadHandler {

  private final DownloadManagerWrapper downloadManager;
  private final DownloadStore downloadStateStore;
  private final SafePhenotypeFlag archivePushFlag;
  private final ContentResolver contentResolver;

  @Override
  public final void download(long downloadId) {
    // An id with no stored key is only logged and removed from DownloadManager; nothing is copied.
    DownloadKey key = downloadStateStore.findKeyById(downloadId);
    if (key == null) {
      loggingContext.setFlag(3714);
      LOGGER.info("no matching key found for download id %d", downloadId);
      downloadManager.removeById(downloadId);
      return;
    }
    if (!archiveDir.exists()) {
      archiveDir.mkdirs();
    }
    logEvent(3715, key);
    FileWithDigest localFile = null;
    File tmpFile = resolveFile(key, "temp-");
    // Starts at 3 so the copy-exception path, which leaves the labelled block early, reaches the
    // tail with state 3.
    int newState = 3;
    validate: {
      try {
        Uri archiveUri = downloadManager.getUriForId(downloadId);
        if (archiveUri != null) {
          MessageDigest messageDigest = DigestFactory.newDigest();
          // DigestOutputStream updates the digest before passing bytes to the buffer, so the
          // digest covers exactly what is written to tmpFile.
          FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
          OutputStream outputStream =
              new DigestOutputStream(
                  new BufferedOutputStream(fileOutputStream), messageDigest);
          try {
            IoUtils2.copyStream(contentResolver.openInputStream(archiveUri), outputStream);
            // Flushing empties the buffer into the file descriptor, so sync() forces every copied
            // byte to disk before the file is validated and renamed.
            outputStream.flush();
            fileOutputStream.getFD().sync();
          } finally {
            outputStream.close();
          }
          localFile = new FileWithDigest(tmpFile, messageDigest.digest());
        } else {
          LOGGER.info("File doesn't exist with DownloadManager with downloadId %d", downloadId);
        }
      } catch (IOException | SecurityException e) {
        LogEventBuilder logEventBuilder = LogEvent.builderFor(3722);
        logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
        logEventBuilder.eventMetadata = buildMetadata(key);
        loggingContext.setLoggingListener(logEventBuilder.build());
        LOGGER.error(e, "Exception while copying download id %d", downloadId);
        if (tmpFile.exists()) {
          tmpFile.delete();
        }
        downloadStateStore.setDownloadState(key, 3);
        break validate;
      }
      // localFile stays null when DownloadManager returned no URI for the id.
      if (localFile == null) {
        newState = 3;
        logEvent(3721, key);
        downloadStateStore.setDownloadState(key, newState);
      } else {
        if (validateDownload(localFile, key)) {
          // The rename happens only after validateDownload accepts the file and digest. A failed
          // validation or a failed rename deletes the temp file and stores state 3.
          if (localFile.file.renameTo(resolveFile(key, null))) {
            newState = 1;
            downloadStateStore.setDownloadState(key, newState);
          } else {
            logEvent(3723, key);
            localFile.file.delete();
            newState = 3;
            downloadStateStore.setDownloadState(key, newState);
          }
        } else {
          localFile.file.delete();
          newState = 3;
          downloadStateStore.setDownloadState(key, newState);
        }
      }
    }

    // Short-circuit order means deleteOldFiles runs only after a successful rename, and only with
    // the flag on.
    if (newState == 1
        && (Boolean) this.archivePushFlag.get()
        && deleteOldFiles(key)) {
      logEvent(3730, key);
    }
    switch (newState) {
      case 1:
        logEvent(3712, key);
        File file = resolveFile(key, null);
        // A failed push is only logged; the renamed archive stays in place and cleanup still runs.
        if (!archivePushHandler.pushArchive(file)) {
          LOGGER.info("Initial archive push after download failed.");
        }
        downloadStateStore.removeDownload(key);
        downloadManager.removeById(downloadId);
        return;
      case 3:
        logEvent(3707, key);
        break;
    }

    // Reached for state 3; state 1 performs the same cleanup and returns early.
    downloadStateStore.removeDownload(key);
    downloadManager.removeById(downloadId);
  }

  @InjectConstructor
  public CopyDownloadHandler(
      BaseLoggingContext loggingContext,
      DownloadManagerWrapper downloadManager,
      DownloadStore downloadStateStore,
      File archiveDir,
      File cacheDir,
      Clock clock,
      ArchivePushHandler archivePushHandler,
      SafePhenotypeFlag archivePushFlag,
      PackageContext hostContext,
      ContentResolver contentResolver) {
    super(loggingContext, archiveDir, cacheDir, hostContext, archivePushHandler);
    this.downloadManager = downloadManager;
    this.downloadStateStore = downloadStateStore;
    this.archivePushFlag = archivePushFlag;
    this.contentResolver = contentResolver;
  }
}
