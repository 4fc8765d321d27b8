/*
 * Drives a prefetch download through a state machine stored in DownloadStore: processDownloadState
 * reads the key's state, performs one step, writes the next state and calls itself again. State 4
 * enqueues the archive, or a stripped archive plus a patch, in Android's DownloadManager and moves
 * to 0. State 0 logs each download's status and moves to 6 once all succeed, or to 3 on failure or
 * expiry. State 6 copies or assembles the archive, validates it and sets 1 or 3. State 1 pushes
 * the archive; states 1, 3 and unknown states remove the stored record and every DownloadManager
 * id.
 */
package unnamed;

import android.app.ApplicationErrorReport;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * Class that handles enqueue prefetch data in DownloadManager, and
 * validation of completed Download.
 */
public final class DownloadManagerHandler extends DownloadHandler {
  private final DownloadManagerWrapper downloadManager;
  private final DownloadStore downloadStateStore;
  private final SafePhenotypeFlag retryLimitFlag;
  private final SafePhenotypeFlag archivePushFlag;
  private final ContentResolver contentResolver;
  private final DnaModule streamFactory;
  private final SafePhenotypeFlag patchFlag;

  @Override
  public final void download(long downloadId) {
    // Download ids reported by DownloadManager are mapped back to a key; unknown ids are logged
    // and removed.
    DownloadKey key = downloadStateStore.findKeyById(downloadId);
    if (key == null) {
      loggingContext.setFlag(3714);
      LOGGER.info("no matching key found for download id %d", downloadId);
      downloadManager.removeById(downloadId);
      return;
    }
    processDownloadState(key);
  }

  /** Method to invoke download lifecycle based on it's state. */
  private final void processDownloadState(DownloadKey key) {
    // A new wrapper is built on every call, so each recursive step sees the state and id maps that
    // the previous step just stored.
    DownloadInfoWrapper wrapper =
        new DownloadInfoWrapper(
            downloadStateStore.getDownloadInfo(key), downloadManager,
            (Integer) retryLimitFlag.get(), contentResolver);
    // The stored state chooses the step: 6 copies, 4 enqueues, 0 polls, 1 pushes, and 3 or any
    // other value cleans up.
    int downloadState = wrapper.metadata.downloadState;
    switch (downloadState) {
      case 6:
        {
          logEvent(3738, key);
          // The archive is first written to a "temp-" file and only renamed to the final path
          // after validation.
          File tmpFile = resolveFile(key, "temp-");
          FileWithDigest localFile;
          copyArchive: {
            InputStream archive;
            try {
              Container c;
              // The patch path needs both the flag and a container; otherwise the full archive
              // token is read directly.
              if ((Boolean) patchFlag.get() && (c = key.container) != null) {
                TokenInfo config = c.config;
                // The base stream opens synchronously and is wrapped in an already completed
                // future, as assembleStream expects.
                ListenableFuture baseFile =
                    FutureUtils.immediateFuture(
                        wrapper.openInputStream(
                            config == null ? TokenInfo.DEFAULT_INSTANCE : config,
                            key,
                            loggingContext));
                TokenInfo patch = findCommonPatch(c.labels);
                // With no labels, or no patch found, an empty stream stands in for the patch
                // source.
                InputStream patchFile =
                    c.labels.size() != 0 && patch != null
                        ? wrapper.openInputStream(patch, key, loggingContext)
                        : new ByteArrayInputStream(new byte[0]);
                // The patch stream, not the base file, becomes the archive source passed along
                // with c.labels.
                StreamArchiveSource baseArchiveSource = new StreamArchiveSource(patchFile);
                ApkSpec targetApkSpec = c.source;
                if (targetApkSpec == null) {
                  targetApkSpec = ApkSpec.DEFAULT_INSTANCE;
                }
                try {
                  String packageName = targetApkSpec.packageName;
                  int versionCode = targetApkSpec.versionCode;
                  // The stream name is the package, a dash and the version code; package "a.b"
                  // with version 7 gives "a.b-7". The extra 12 characters presize room for the
                  // dash and any int.
                  AssemblyStreamMetadata assemblyMetadata =
                      AssemblyStreamMetadata.of(
                          new StringBuilder(
                                  12 + String.valueOf(packageName).length())
                              .append(packageName)
                              .append("-")
                              .append(versionCode)
                              .toString(),
                          ApkSourceFactory.create(targetApkSpec));
                  // get() blocks until assembly finishes. Failures are logged and rethrown as
                  // IOException, so the outer catch handles both read paths the same way.
                  archive =
                      (InputStream)
                          streamFactory
                              .supervisor
                              .assembleStream(
                                  assemblyMetadata,
                                  baseFile,
                                  baseArchiveSource,
                                  c.labels,
                                  loggingContext)
                              .get();
                } catch (ExecutionException | InterruptedException e) {
                  LogEventBuilder logEventBuilder = LogEvent.builderFor(3743);
                  logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
                  logEventBuilder.eventMetadata = buildMetadata(key);
                  loggingContext.setLoggingListener(logEventBuilder.build());
                  throw new IOException("Archive Update By Patch: Get assembly stream failed", e);
                }
              } else {
                TokenInfo fullArchive = key.fullArchive;
                archive =
                    wrapper.openInputStream(
                        fullArchive == null ? TokenInfo.DEFAULT_INSTANCE : fullArchive,
                        key,
                        loggingContext);
              }
            } catch (IOException e) {
              LogEventBuilder logEventBuilder = LogEvent.builderFor(3744);
              logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
              logEventBuilder.eventMetadata = buildMetadata(key);
              loggingContext.setLoggingListener(logEventBuilder.build());
              LOGGER.severe(e, "Exception while getting full archive stream");
              localFile = null;
              break copyArchive;
            }

            try {
              // Hashing through DigestOutputStream, then flushing and syncing before close, makes
              // the digest match the bytes on disk before validation and rename.
              MessageDigest messageDigest = DigestFactory.newDigest();
              FileOutputStream fileOutputStream = new FileOutputStream(tmpFile);
              OutputStream outputStream =
                  new DigestOutputStream(
                      new BufferedOutputStream(fileOutputStream), messageDigest);
              try {
                IoUtils2.copyStream(archive, outputStream);
                outputStream.flush();
                fileOutputStream.getFD().sync();
              } finally {
                outputStream.close();
              }
              localFile = new FileWithDigest(tmpFile, messageDigest.digest());
            } catch (IOException | SecurityException e) {
              LogEventBuilder logEventBuilder = LogEvent.builderFor(3722);
              logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
              logEventBuilder.eventMetadata = buildMetadata(key);
              loggingContext.setLoggingListener(logEventBuilder.build());
              LOGGER.error(e, "Exception while copying from downloads to temp file");
              if (tmpFile.exists()) {
                tmpFile.delete();
              }
              localFile = null;
            }
          }

          // The archive directory must exist before the rename into it can succeed.
          if (!this.archiveDir.exists()) {
            this.archiveDir.mkdirs();
          }
          int newState;
          // Null means the source or the copy failed. Otherwise validation and rename must both
          // succeed for state 1; any other outcome deletes the temp file and stores 3.
          if (localFile == null) {
            newState = 3;
            logEvent(3721, key);
            downloadStateStore.setDownloadState(key, newState);
          } else {
            if (validateDownload(localFile, key)) {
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
          // Re-entering handles the new state: 1 pushes and cleans up, 3 cleans up.
          processDownloadState(key);
          return;
        }
      case 4:
        {
          // Each enqueued download adds an entry to the builder, keyed by the hex form of its data
          // and mapped to its id. These ids are stored before the state becomes 0.
          logEvent(3708, key);
          try {
            ImmutableMap.Builder builder = ImmutableMap.builder();
            Container c;
            // With the patch flag and a container, the config token is enqueued as
            // "StrippedArchive". A patch is enqueued only when labels exist and findCommonPatch
            // returns one.
            if ((Boolean) patchFlag.get() && (c = key.container) != null) {
              TokenInfo config = c.config;
              enqueuePrefetch(
                  config == null ? TokenInfo.DEFAULT_INSTANCE : config, "StrippedArchive", builder);
              if (c.labels.size() > 0) {
                TokenInfo patch = findCommonPatch(c.labels);
                if (patch != null) {
                  enqueuePrefetch(patch, "Patch", builder);
                }
              }
            } else {
              TokenInfo fullArchive =
                  key.fullArchive == null ? TokenInfo.DEFAULT_INSTANCE : key.fullArchive;
              enqueuePrefetch(fullArchive, "FullArchive", builder);
            }
            ImmutableMap idMap = builder.build();
            // saveMetadata runs before the state change, so the state-0 step finds the ids to
            // poll.
            downloadStateStore.saveMetadata(key, idMap);
            logEvent(3713, key);
          } catch (Exception e) {
            LOGGER.error(e, "Exception while enqueue prefetchData to DownloadManager.");
            LogEventBuilder logEventBuilder = LogEvent.builderFor(3739);
            logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
            logEventBuilder.eventMetadata = buildMetadata(key);
            loggingContext.setLoggingListener(logEventBuilder.build());
            downloadStateStore.setDownloadState(key, 3);
            processDownloadState(key);
            return;
          }
          // Success moves to 0 and re-enters, which immediately checks the just-enqueued
          // downloads.
          downloadStateStore.setDownloadState(key, 0);
          processDownloadState(key);
          return;
        }
      // Falls out of the switch to the shared cleanup.
      case 3:
        logEvent(3707, key);
        break;
      case 1:
        {
          logEvent(3712, key);
          File file = resolveFile(key, null);
          // A failed push is only logged; cleanup still happens.
          if (!archivePushHandler.pushArchive(file)) {
            LOGGER.info("Initial archive push after download failed.");
          }
          // Old files are removed only when the flag is on, and the event is logged only if
          // deleteOldFiles reports success.
          if ((Boolean) this.archivePushFlag.get() && this.deleteOldFiles(key)) {
            logEvent(3730, key);
          }
          downloadStateStore.removeDownload(key);
          DownloadManagerWrapper downloadManager = this.downloadManager;
          // Removes every id the wrapper holds from DownloadManager after the stored record is
          // gone.
          wrapper.forEachDownloadId(downloadId -> downloadManager.removeById(downloadId));
          return;
        }
      // Unknown states also reach the shared cleanup below the switch; placing default before case
      // 0 does not change matching.
      default:
        break;
      case 0:
        {
          logEvent(3709, key);
          // No ids at all counts as failed. Expiry is only checked when ids exist, and failure is
          // handled first: with one id failed and another expired, only the failure event is
          // logged.
          boolean downloadFailed =
              (wrapper.metadata.getDownloadIds().isEmpty())
                  ? true
                  : wrapper.anyMatch(new FailedDownloadFilter(wrapper));
          boolean downloadExpired =
              !wrapper.metadata.getDownloadIds().isEmpty()
                  && wrapper.anyMatch(new ExpiredDownloadFilter(wrapper));

          if (downloadFailed) {
            logEvent(3737, key);
            downloadStateStore.setDownloadState(key, 3);
            // Setting 3 and re-entering removes the record and all DownloadManager ids.
            processDownloadState(key);
          } else if (downloadExpired) {
            logEvent(3726, key);
            downloadStateStore.setDownloadState(key, 3);
            processDownloadState(key);
          } else {
            LoggingContext loggingContext = this.loggingContext;
            List<Long> downloadIds = wrapper.metadata.getDownloadIds();
            // Every id is reported, finished or not. Its hash comes from a reverse lookup in
            // hashToIdMap, so an id missing there, such as one present only in the URL map, logs
            // the missing-hash event.
            for (int index = 0, size = downloadIds.size(); index < size; index++) {
              long id = downloadIds.get(index);
              Map.Entry prefetchEntry = null;
              Iterator iterator = wrapper.metadata.hashToIdMap.entrySet().iterator();
              while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (id == ((Long) entry.getValue()).longValue()) {
                  prefetchEntry = entry;
                  break;
                }
              }
              String downloadHash =
                  (prefetchEntry != null) ? (String) prefetchEntry.getKey() : null;
              if (Strings.isNullOrEmpty(downloadHash)) {
                DownloadInfoWrapper.LOGGER.warn("Download hash is missing or empty.");
                ProtoMessage baseMetadata = buildMetadata(key);
                ProtoBuilder metadataBuilder = (ProtoBuilder) baseMetadata.dynamicMethod(5);
                metadataBuilder.mergeFrom(baseMetadata);
                WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.build();
                LogEventBuilder logEventBuilder = LogEvent.builderFor(3748);
                logEventBuilder.eventMetadata = metadata;
                loggingContext.setLoggingListener(logEventBuilder.build());
              } else {
                // A null status means DownloadManager has no row for this id; that is logged and
                // the loop continues.
                DownloadStatus downloadStatus = wrapper.queryDownload(id);
                if (downloadStatus == null) {
                  DownloadInfoWrapper.LOGGER.warn(
                      "Cannot find download status for download hash: %s.", downloadHash);
                  ProtoMessage baseMetadata = buildMetadata(key);
                  ProtoBuilder metadataBuilder = (ProtoBuilder) baseMetadata.dynamicMethod(5);
                  metadataBuilder.mergeFrom(baseMetadata);
                  WhProto$EventMetadata metadata =
                      (WhProto$EventMetadata) metadataBuilder.build();
                  LogEventBuilder logEventBuilder = LogEvent.builderFor(3742);
                  logEventBuilder.eventMetadata = metadata;
                  loggingContext.setLoggingListener(logEventBuilder.build());
                } else {
                  // Builds a copy of the key's event metadata whose sync detail carries the
                  // DownloadManager status, reason, total and downloaded byte counts and, when
                  // found, the download URL.
                  ProtoMessage baseMetadata = buildMetadata(key);
                  ProtoBuilder metadataBuilder = (ProtoBuilder) baseMetadata.dynamicMethod(5);
                  metadataBuilder.mergeFrom(baseMetadata);
                  SyncRecord currentRecord =
                      ((WhProto$EventMetadata) metadataBuilder.instance).syncRecord;
                  if (currentRecord == null) {
                    currentRecord = SyncRecord.DEFAULT_INSTANCE;
                  }
                  ProtoMessage detail = currentRecord.syncDetail;
                  if (detail == null) {
                    detail = SessionDetail.DEFAULT_INSTANCE;
                  }
                  ProtoBuilder detailBuilder = (ProtoBuilder) detail.dynamicMethod(5);
                  detailBuilder.mergeFrom(detail);
                  int status = downloadStatus.status;
                  // Each mutation after a build first copies the builder's instance, so messages
                  // already built are not changed.
                  if (detailBuilder.isBuilt) {
                    detailBuilder.copyOnWrite();
                    detailBuilder.isBuilt = false;
                  }
                  SessionDetail detailInstance = (SessionDetail) detailBuilder.instance;
                  // Each field is written together with its presence bit in sessionId, the
                  // message's presence word (DownloadHandler sets bits 1, 2 and 0x10 of it).
                  detailInstance.sessionId |= 0x20;
                  detailInstance.eventCount = status;
                  detailInstance.sessionId |= 0x40;
                  detailInstance.errorCount = downloadStatus.reason;
                  detailInstance.sessionId |= 4;
                  detailInstance.startTime = downloadStatus.totalBytes;
                  detailInstance.sessionId |= 8;
                  detailInstance.endTime = downloadStatus.downloadedBytes;
                  try {
                    // Failing to find the prefetch data only logs an event; the status fields set
                    // above are still reported.
                    DownloadInfo2 tokenInfo = DownloadInfoWrapper.findPrefetchData(downloadHash, key);
                    String info = tokenInfo.downloadUrl;
                    if (detailBuilder.isBuilt) {
                      detailBuilder.copyOnWrite();
                      detailBuilder.isBuilt = false;
                    }
                    SessionDetail updatedDetail = (SessionDetail) detailBuilder.instance;
                    // getClass() serves as a null check, so a null URL throws NullPointerException
                    // instead of being stored.
                    info.getClass();
                    updatedDetail.sessionId |= 0x80;
                    updatedDetail.deviceModel = info;
                  } catch (IOException e) {
                    LogEventBuilder logEventBuilder = LogEvent.builderFor(3748);
                    logEventBuilder.crashInfo = new ApplicationErrorReport.CrashInfo(e);
                    loggingContext.setLoggingListener(logEventBuilder.build());
                  }
                  ProtoMessage recordToUpdate =
                      ((WhProto$EventMetadata) metadataBuilder.instance).syncRecord;
                  if (recordToUpdate == null) {
                    recordToUpdate = SyncRecord.DEFAULT_INSTANCE;
                  }
                  // The built detail and lastModifiedTimestamp go into a rebuilt sync record,
                  // which then replaces the one in the metadata.
                  ProtoBuilder syncRecordBuilder = (ProtoBuilder) recordToUpdate.dynamicMethod(5);
                  syncRecordBuilder.mergeFrom(recordToUpdate);
                  SessionDetail builtDetail = (SessionDetail) detailBuilder.build();
                  if (syncRecordBuilder.isBuilt) {
                    syncRecordBuilder.copyOnWrite();
                    syncRecordBuilder.isBuilt = false;
                  }
                  SyncRecord recordInstance = (SyncRecord) syncRecordBuilder.instance;
                  builtDetail.getClass();
                  recordInstance.syncDetail = builtDetail;
                  recordInstance.syncId |= 1;
                  recordInstance.syncId |= 0x40;
                  recordInstance.syncTimestamp = downloadStatus.lastModifiedTimestamp;
                  if (metadataBuilder.isBuilt) {
                    metadataBuilder.copyOnWrite();
                    metadataBuilder.isBuilt = false;
                  }
                  WhProto$EventMetadata metadataInstance =
                      (WhProto$EventMetadata) metadataBuilder.instance;
                  SyncRecord builtRecord = (SyncRecord) syncRecordBuilder.build();
                  builtRecord.getClass();
                  metadataInstance.syncRecord = builtRecord;
                  metadataInstance.bitField0 |= 0x200000;
                  // One event is logged per id that has a status; the state stays 0 here.
                  LogEventBuilder logEventBuilder = LogEvent.builderFor(3740);
                  logEventBuilder.eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
                  loggingContext.setLoggingListener(logEventBuilder.build());
                }
              }
            }

            // Once every download has completed, move to state 6 and re-enter
            // processDownloadState to copy and validate the archive.
            if (!wrapper.metadata.getDownloadIds().isEmpty()) {
              ExceptionMapper downloadCompletedFilter = new SuccessfulDownloadFilter(wrapper);
              // if all dependencies are downloaded successfully, then all downloads complete.
              boolean allDownloadsCompleted = true;
              List<Long> completedIds = wrapper.metadata.getDownloadIds();
              // The check stops at the first id not yet successful. In that case the state stays
              // 0, and a later download() call for one of the ids checks again.
              for (int index = 0, size = completedIds.size(); index < size; index++) {
                long id = completedIds.get(index);
                if (!(Boolean) downloadCompletedFilter.apply(id)) {
                  allDownloadsCompleted = false;
                  break;
                }
              }
              if (allDownloadsCompleted) {
                logEvent(3715, key);
                downloadStateStore.setDownloadState(key, 6);
                processDownloadState(key);
              }
            }
          }
          return;
        }
    }
    // Covers the error case and unknown states.
    downloadStateStore.removeDownload(key);
    // Removes the stored record first and then every DownloadManager id, for state 3 and for
    // unknown states alike.
    DownloadManagerWrapper downloadManager = this.downloadManager;
    wrapper.forEachDownloadId(downloadId -> downloadManager.removeById(downloadId));
  }

  /**
   * The destination name joins the type, the token's hashCode and the current time in
   * milliseconds; "Patch" with hashCode -42 gives "Patch-42" followed by the millis. The time
   * keeps repeated requests for one token from reusing a name. The extra 11 characters presize
   * room for any int.
   */
  private final void enqueuePrefetch(TokenInfo prefetch, String type, ImmutableMap.Builder downloadIds) {
    String hash = prefetch.token;
    String fileName = new StringBuilder((type.length()) + 11).append(type).append(hash.hashCode())
        .toString();
    // cacheDir is created on demand because the download's destination file lives in it.
    if (!this.cacheDir.exists()) {
      this.cacheDir.mkdirs();
    }
    File file =
        new File(cacheDir, new StringBuilder(20 + String.valueOf(fileName).length())
          .append(fileName)
          .append(System.currentTimeMillis())
          .toString());
    file.getAbsolutePath();
    DownloadManagerWrapper downloadManager = this.downloadManager;
    // The request downloads the URL parsed from the token string into the cache file.
    DownloadManager systemDownloadManager = downloadManager.downloadManager;
    // Wi-Fi only, without a visible notification.
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(hash))
        .setAllowedNetworkTypes(2)
        .setDestinationUri(Uri.fromFile(file))
        .setNotificationVisibility(2)
        .setVisibleInDownloadsUi(false);
    // Charging is required only when the wrapper's flag is on and the device runs API 24 or later,
    // where setRequiresCharging exists.
    if ((Boolean) downloadManager.flag.get() && Build.VERSION.SDK_INT >= 24) {
      request.setRequiresCharging(true);
    }
    // enqueue returns the id that DownloadManager later reports. It is keyed by the hex form of
    // prefetch.data, not by the URL.
    long id = systemDownloadManager.enqueue(request);
    downloadIds.put(HashUtil.toHex(prefetch.data), id);
  }

  /** Returns one of the distinct patches of the given requests, or null if there is none. */
  public static TokenInfo findCommonPatch(List<ClientRequest> inputList) {
    // The condition keeps every request whose code is not 3, and a missing detail is replaced by
    // the default instance. ImmutableSet drops equal tokens and keeps insertion order, so the
    // result is the token of the first kept request in list order.
    ImmutableSet.Builder patches = ImmutableSet.builder();
    for (ClientRequest request : inputList) {
      int type = PatchAlgorithmCodes.fromNumber(request.flags);
      if (type == 0 || type != 3) {
        TokenInfo patch = request.detail;
        if (patch == null) {
          patch = TokenInfo.DEFAULT_INSTANCE;
        }
        patch.getClass();
        patches.add(patch);
      }
    }
    ImmutableSet output = patches.build();
    if (output.isEmpty()) {
      return null;
    }
    return (TokenInfo) output.iterator().next();
  }

  @InjectConstructor
  public DownloadManagerHandler(
      BaseLoggingContext loggingContext,
      DownloadManagerWrapper downloadManager,
      DownloadStore downloadStateStore,
      File archiveDir,
      File cacheDir,
      Clock clock,
      ArchivePushHandler archivePushHandler,
      SafePhenotypeFlag retryLimitFlag,
      SafePhenotypeFlag archivePushFlag,
      PackageContext hostContext,
      ContentResolver contentResolver,
      DnaModule dnaModule,
      SafePhenotypeFlag patchFlag) {
    // dnaModule is kept as streamFactory, whose supervisor assembles patched streams in state 6.
    super(loggingContext, archiveDir, cacheDir, hostContext, archivePushHandler);
    this.downloadManager = downloadManager;
    this.downloadStateStore = downloadStateStore;
    this.retryLimitFlag = retryLimitFlag;
    this.archivePushFlag = archivePushFlag;
    this.contentResolver = contentResolver;
    this.streamFactory = dnaModule;
    this.patchFlag = patchFlag;
  }
}
