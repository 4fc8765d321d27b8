/*
 * Shared base for download handlers. Subclasses implement download(long) and use the protected
 * helpers to name archive files in archiveDir and remove other archives of the same package. They
 * also check a finished file against the size and hash carried by the request's token, and log
 * numbered events. Every logged event carries metadata built from the request's package name,
 * version and the cpn query parameter of the token URL.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class DownloadHandler {
  protected static final Logger LOGGER = new Logger("DownloadHandler");
  protected final BaseLoggingContext loggingContext;
  protected final ArchivePushHandler archivePushHandler;
  protected final File archiveDir;
  protected final File cacheDir;
  protected final PackageContext packageContext;

  /**
   * Builds a SessionDetail from the request with package name, version and cpn value under bits 1,
   * 2 and 16. It nests that detail in a SyncRecord, and the record in event metadata. A null
   * apkSpec or token is replaced by its default instance, and a missing cpn becomes "". Example: a
   * token whose query has cpn=7 yields versionName "7".
   */
  protected static WhProto$EventMetadata buildMetadata(DownloadKey request) {
    MessageBuilder metadataBuilder = WhProto$EventMetadata.defaultInstance.createBuilder();
    MessageBuilder session = SessionDetail.defaultInstance.createBuilder();
    String packageName = request.apkSpec == null ? ApkSpec.defaultInstance.packageName: request.apkSpec.packageName;
    if (session.shared) {
      session.copyOnWrite();
      session.shared = false;
    }
    SessionDetail sessionDetail = (SessionDetail) session.instance;
    packageName.getClass(); // null check
    sessionDetail.sessionId |= 1;
    sessionDetail.packageName = packageName;
    int sessionType = request.apkSpec == null ? ApkSpec.defaultInstance.version: request.apkSpec.version;
    if (session.shared) {
      session.copyOnWrite();
      session.shared = false;
    }
    // The instance is read again after each possible copyOnWrite, since the copy can replace the
    // object the builder points to.
    sessionDetail = (SessionDetail) session.instance;
    sessionDetail.sessionId |= 2;
    sessionDetail.sessionType = sessionType;
    Uri data = Uri.parse(request.token == null ? TokenInfo.defaultInstance.token: request.token.token);
    String versionCode = data.getQueryParameter("cpn");
    if (versionCode == null) {
      versionCode = "";
    }
    if (session.shared) {
      session.copyOnWrite();
      session.shared = false;
    }
    sessionDetail = (SessionDetail) session.instance;
    sessionDetail.sessionId |= 16;
    sessionDetail.versionName = versionCode;
    sessionDetail = (SessionDetail) session.build();

    MessageBuilder recordBuilder = SyncRecord.defaultInstance.createBuilder();
    if (recordBuilder.shared) {
      recordBuilder.copyOnWrite();
      recordBuilder.shared = false;
    }
    SyncRecord syncRecord = (SyncRecord) recordBuilder.instance;
    sessionDetail.getClass(); // null check
    syncRecord.syncDetail = sessionDetail;
    syncRecord.syncId |= 1;

    if (metadataBuilder.shared) {
      metadataBuilder.copyOnWrite();
      metadataBuilder.shared = false;
    }
    WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) metadataBuilder.instance;
    SyncRecord builtRecord = (SyncRecord) recordBuilder.build();
    builtRecord.getClass(); // null check
    eventMetadata.syncRecord = builtRecord;
    eventMetadata.bitField0 |= 2097152;
    return (WhProto$EventMetadata) metadataBuilder.build();
  }

  /**
   * Creates archiveDir if it is absent, then names the file from the request's spec, with
   * tempPrefix prepended when one is given. Example: prefix "tmp_" and archive name "a.apk" give
   * archiveDir/tmp_a.apk; a null prefix gives archiveDir/a.apk.
   */
  protected final File resolveFile(DownloadKey request, String tempPrefix) {
    if (!this.archiveDir.exists()) {
      this.archiveDir.mkdirs();
    }
    String filename = request.apkSpec == null ? ApkSourceFactory.archiveFileName(ApkSpec.defaultInstance): ApkSourceFactory.archiveFileName(request.apkSpec);
    if (tempPrefix != null) {
      String valueOf = String.valueOf(filename);
      filename = valueOf.length() != 0 ? tempPrefix.concat(valueOf): new String(tempPrefix);
    }
    return new File(this.archiveDir, filename);
  }

  /**
   * Deletes each file ArchiveFileFilter accepts, logging 3731 for every failed delete and
   * continuing with the rest. Returns true when any such file was found, whether or not it was
   * deleted. A null listing counts as no files.
   */
  protected final boolean deleteOldFiles(DownloadKey request) {
    File[] fileList = this.archiveDir.listFiles(new ArchiveFileFilter(request));
    List < File > oldFiles = fileList == null ? Collections.emptyList(): Arrays.asList(fileList);
    for (File file: oldFiles) {
      if (file.delete()) {
        continue;
      }
      logEvent(3731, request);
    }
    return !oldFiles.isEmpty();
  }

  /**
   * Compares the file length with the token's timestamp field, then the stored digest with the
   * token's data bytes, failing with event 3716 or 3717. The size check comes first, so a
   * wrong-size file never reaches the hash comparison.
   */
  protected final boolean validateDownload(FileWithDigest result, DownloadKey request) {
    long expectedSize = request.token == null ? TokenInfo.defaultInstance.timestamp: request.token.timestamp;
    byte[] expectedHash = (request.token == null ? TokenInfo.defaultInstance.data: request.token.data).toByteArray();
    long actualSize = result.file.length();
    byte[] actualHash = result.digest;
    if (actualSize != expectedSize) {
      LOGGER.warn("Mismatched size. Got %d but expected %d", Long.valueOf(actualSize), Long.valueOf(expectedSize));
      logEvent(3716, request);
      return false;
    }
    if (!Arrays.equals(actualHash, expectedHash)) {
      LOGGER.warn("Mismatched hash. Got %s but expected %s", Arrays.toString(actualHash), Arrays.toString(expectedHash));
      logEvent(3717, request);
      return false;
    }
    PackageManager packageManager = this.packageContext.context.getPackageManager();
    File apkfile = result.file;
    PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkfile.getAbsolutePath(), 0);
    // A file that does not parse as a package only logs 3718; validation still returns true.
    if (packageInfo == null) {
      LOGGER.warn("PackageInfo not found\uff0c archive is not a valid APK");
      logEvent(3718, request);
    }
    return true;
  }

  /**
   * Each call rebuilds the full metadata from the request, so the token URL is parsed again for
   * every event.
   */
  protected final void logEvent(int eventCode, DownloadKey request) {
    BaseLoggingContext loggingContext = this.loggingContext;
    LogEventBuilder event = LogEvent.builderFor(eventCode);
    event.eventMetadata = buildMetadata(request);
    loggingContext.setLoggingListener(event.build());
  }

  protected DownloadHandler(BaseLoggingContext loggingContext, File archiveDir, File cacheDir, PackageContext packageContext, ArchivePushHandler archivePushHandler) {
    this.loggingContext = loggingContext;
    this.archiveDir = archiveDir;
    this.cacheDir = cacheDir;
    this.packageContext = packageContext;
    this.archivePushHandler = archivePushHandler;
  }

  /**
   * Receives a download id; BackgroundDownloadTask calls this off the main thread.
   */
  public abstract void download(long downloadId);
}
