/*
 * Lets an allowed caller upload a new archive in two steps. First, openFile in write mode on the
 * matching URI recreates a temp directory, creates an empty file named after the URI's last
 * segment and returns a descriptor for writing it. Then insert checks that file's size and digest
 * against the supplied values and, if they match, moves it into the archive directory under the
 * archive id and deletes everything else there. ensureInitialized fills the inherited fields on
 * first use, and every insert and query ends by logging the latest stored archive.
 */
package com.google.android.instantapps.supervisor;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

import unnamed.ArchiveProvider;
import unnamed.LocalArchiveStorage;
import unnamed.TimestampedArchiveInfo;
import unnamed.ApplicationContextProvider;
import unnamed.LogEventBuilder;
import unnamed.LogEvent;
import unnamed.ArchiveLock2;
import unnamed.FileDigests;
import unnamed.DigestFactory;
import unnamed.ComponentProvider;
import unnamed.ComponentHolder;
import unnamed.ServiceInitializer;
import unnamed.IoUtils2;
import unnamed.SyncRecord;
import unnamed.MessageBuilder;

/**
 * Includes specialized query and insert functionality for Supervisor.
 */
public final class SupervisorArchiveProvider extends ArchiveProvider {
  /**
   * Staging directory inside archiveDir, set in ensureInitialized; openFile recreates it for each
   * upload and insert deletes it afterwards.
   */
  public File tempArchiveDir;
  private static final Logger logger2 = new Logger("SupervisorArchiveProvider");

  /**
   * Takes only the text after the last '/' of the encoded path and decodes it, so '/x/a%2Fb'
   * decodes to 'a/b' and is rejected with null, while '/x/abc' maps to dir/abc; a URI without an
   * encoded path also gives null.
   */
  private static File resolveArchiveFile(Uri uri, File dir) {
    String pathEncoded = uri.getEncodedPath();
    if (pathEncoded == null) {
      SupervisorArchiveProvider.logger2.log("Failed to get encoded patch from URI:%s", uri.toString());
      return null;
    }
    String decodedPath = Uri.decode(pathEncoded.substring(pathEncoded.lastIndexOf('/') + 1));
    // Only a plain file name directly inside the directory is accepted.
    if (decodedPath.indexOf('/') >= 0 || decodedPath.equals("..")) {
      return null;
    }
    return new File(dir, decodedPath);
  }

  private synchronized void ensureInitialized() {
    // dnaStore doubles as the initialized marker, and the method is synchronized so concurrent
    // first calls initialize only once.
    if (dnaStore == null) {
      ServiceInitializer.initialize(getContext());
      Object obj = ComponentHolder.getComponent(getContext());
      ComponentProvider componentProvider2 = ((ComponentProvider) obj).appComponent;
      dnaStore = new ArchiveLock2();
      archiveDir = componentProvider2.archiveDirectory();
      loggingContext = componentProvider2.baseLoggingContext();
      ApplicationContextProvider.setContext(componentProvider2.applicationContext);
      archiveStore = new LocalArchiveStorage(componentProvider2.archiveDirectory(), 
        (Boolean) componentProvider2.archiveStorageFlag.get(), componentProvider2.archiveRefresher());
      archiveRefresher = componentProvider2.archiveRefresher();

      callerPackage = "com.android.vending";
      // tempArchiveDir is a child of archiveDir, which matters for the cleanup loop in insert.
      tempArchiveDir = new File(archiveDir, "temp_archives");
    }
  }

  private final void logArchiveInfo() {
    try {
      // Logs either a placeholder source when no archive is stored, or the latest entry's id,
      // modification time and fromSupervisor value.
      TimestampedArchiveInfo localArchiveInfo = this.archiveStore.latestEntry();
      SyncRecord finalSyncRecord;
      if (localArchiveInfo == null) {
        MessageBuilder builder = SyncRecord.DEFAULT_INSTANCE.createBuilder();
        // A builder that was already built is copied before its instance is changed.
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        SyncRecord localSyncRecord = (SyncRecord) builder.instance;
        localSyncRecord.syncId |= 8;
        localSyncRecord.syncSource = "NO_ARCHIVE_ID";
        finalSyncRecord = (SyncRecord) builder.build();
      } else {
        MessageBuilder builder = SyncRecord.DEFAULT_INSTANCE.createBuilder();
        String archiveId = localArchiveInfo.archiveId;
        if (builder.isBuilt) {
          builder.copyOnWrite();
          builder.isBuilt = false;
        }
        SyncRecord localSyncRecord = (SyncRecord) builder.instance;
        // Each field set ORs its presence bit into syncId: 0x8 for the source, 0x40 for the
        // timestamp and 0x80 for the retried value, so a value starting from 0 ends at 0xC8.
        int idBits = localSyncRecord.syncId | 0x8;
        localSyncRecord.syncId = idBits;
        localSyncRecord.syncSource = archiveId;
        long lastModified = localArchiveInfo.lastModified;
        int timestampBits = idBits | 0x40;
        localSyncRecord.syncId = timestampBits;
        localSyncRecord.syncTimestamp = lastModified;
        boolean fromSupervisor = localArchiveInfo.fromSupervisor;
        timestampBits |= 0x80;
        localSyncRecord.syncId = timestampBits;
        localSyncRecord.retried = fromSupervisor;
        finalSyncRecord = (SyncRecord) builder.build();
      }
      BaseLoggingContext localBaseLoggingContext = this.loggingContext;
      LogEventBuilder builder = LogEvent.builderFor(3555);
      MessageBuilder localBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
      if (localBuilder.isBuilt) {
        localBuilder.copyOnWrite();
        localBuilder.isBuilt = false;
      }
      WhProto$EventMetadata localEventMetadata = (WhProto$EventMetadata) localBuilder.instance;
      finalSyncRecord.getClass();
      localEventMetadata.syncRecord = finalSyncRecord;
      // Bit 0x200000 marks syncRecord as present in the metadata.
      localEventMetadata.presenceBits = (0x200000 | localEventMetadata.presenceBits);
      builder.eventMetadata = ((WhProto$EventMetadata) localBuilder.build());
      localBaseLoggingContext.setLoggingListener(builder.build());
    } catch (Exception exception) {
      SupervisorArchiveProvider.logger2.logException(exception, "Failed to log local archive info");
      this.loggingContext.setFlag(3556);
    }
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    // result stays null on every failure path, and the finally block turns it into the success or
    // failure flag.
    Uri result = null;
    try {
      ensureInitialized();
      // These early returns still run the finally block, so a rejected call is flagged as a
      // failure and the archive info is logged as well.
      if (!super.isCallerAllowed()) {
        return null;
      }
      if ((ArchiveProvider.uriMatcher.match(uri) != 3) || (values == null)) {
        return null;
      }
      String archiveId = values.getAsString("archiveId");
      byte[] archiveHash = values.getAsByteArray("archiveHash");
      Long archiveSize = values.getAsLong("archiveSize");
      // All three verification values are required; otherwise no file is touched and the temp
      // directory is kept.
      if ((archiveId != null) && (archiveHash != null) && (archiveSize != null)) {
        long archiveSizeValue = archiveSize.longValue();
        File tempArchive = SupervisorArchiveProvider.resolveArchiveFile(uri, this.tempArchiveDir);
        if (tempArchive != null) {
          if (!tempArchive.exists()) {
            SupervisorArchiveProvider.logger2.log("Temp archive: %s not found inside Supervisor temp archive cache directory.", tempArchive.getName());
          } else if (tempArchive.length() != archiveSizeValue) {
            SupervisorArchiveProvider.logger2.log("Temp archive: %s size doesn't match. Expected: %d, Actual: %d.", tempArchive.getName(), archiveSizeValue, tempArchive.length());
          } else {
            byte[] tempArchiveHash;
            try {
              // A digest failure deletes the staging directory and returns at once; the finally
              // block still runs.
              MessageDigest messageDigest = DigestFactory.newDigest();
              tempArchiveHash = FileDigests.computeDigest(tempArchive, messageDigest);
            } catch (IOException e) {
              SupervisorArchiveProvider.logger2.log("Failed to calculate temp archive hash.");
              IoUtils2.deleteTree(this.tempArchiveDir);
              return null;
            }
            // The computed digest is compared byte by byte with the supplied archiveHash.
            if (!Arrays.equals(tempArchiveHash, archiveHash)) {
              SupervisorArchiveProvider.logger2.log("Temp archive hash doesn't match");
            } else {
              File finalPath = new File(this.archiveDir, archiveId);
              if ((!this.archiveDir.exists()) && (!this.archiveDir
                .mkdirs())) {
                SupervisorArchiveProvider.logger2.log("Failed to mkdirs for %s", this.archiveDir.getName());
              } else if (!tempArchive.renameTo(finalPath)) {
                SupervisorArchiveProvider.logger2.log("Failed to rename tempArchive:%s, finalPath:%s", tempArchive.getPath(), finalPath.getPath());
              } else {
                // After the rename, every other entry in archiveDir is deleted, leaving only the
                // new archive; since tempArchiveDir sits inside archiveDir, it is removed here
                // too.
                File[] files = this.archiveDir.listFiles();
                if (files != null) {
                  int length = files.length;
                  if (length > 0) {
                    for (int i = 0; i < length; i++) {
                      File file = files[i];
                      if (!file.getName().equals(archiveId)) {
                        IoUtils2.deleteTree(file);
                      }
                    }
                  }
                }
                // The result URI is the provider's dnaData path plus the archive id.
                result = Uri.parse(String.format("%s/%s", new Object[] {
                        "content://com.google.android.instantapps.supervisor.SupervisorArchiveProvider/dnaData",
                        archiveId }));
              }
            }
          }
        }
        // Staging is cleared after every verification attempt, whether it succeeded or not.
        IoUtils2.deleteTree(this.tempArchiveDir);
      } else {
        SupervisorArchiveProvider.logger2.log("Insufficient archive verification info provided.");
      }
    } finally {
      if (result != null)
        this.loggingContext.setFlag(3553);
      else {
        this.loggingContext.setFlag(3554);
      }
      logArchiveInfo();
    }
    return result;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode) {
    ensureInitialized();
    if (!super.isCallerAllowed()) {
      this.loggingContext.setFlag(3547);
      return null;
    }
    // Only the exact mode "w" on the upload URI is handled here; every other mode or URI falls
    // through to the base provider.
    if ((mode.equals("w")) && (ArchiveProvider.uriMatcher.match(uri) == 3)) {
      try {
        // Any previous staging content is removed first, so only one upload is staged at a time; a
        // failed delete aborts with null.
        if ((this.tempArchiveDir.exists()) && (!IoUtils2.deleteTree(this.tempArchiveDir))) {
          this.loggingContext.setFlag(3550);
          return null;
        }
        if (!this.tempArchiveDir.mkdirs()) {
          SupervisorArchiveProvider.logger2.log("Failed to mkdirs for tempArchiveDir:%s", this.tempArchiveDir.getPath());
          this.loggingContext.setFlag(3548);
          return null;
        }
        File tempArchive = SupervisorArchiveProvider.resolveArchiveFile(uri, this.tempArchiveDir);
        // The file name comes from the URI through resolveArchiveFile, and createNewFile returns
        // false when the file already exists.
        if ((tempArchive == null) || (!tempArchive.createNewFile())) {
          SupervisorArchiveProvider.logger2.log("Failed to create tempArchive.");
          this.loggingContext.setFlag(3549);
          return null;
        }
        this.loggingContext.setFlag(3552);
        // Opened write-only (ParcelFileDescriptor.MODE_WRITE_ONLY); the caller writes the archive
        // through it before calling insert.
        return ParcelFileDescriptor.open(tempArchive, 536870912);
      } catch (IOException e) {
        SupervisorArchiveProvider.logger2.logException(e, "Failed to open file descriptor.");
        return null;
      }
    }
    return super.openFile(uri, mode);
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
  {
    ensureInitialized();
    // Every query first logs the latest stored archive, then the base provider answers it.
    logArchiveInfo();
    return super.query(uri, projection, selection, selectionArgs, sortOrder);
  }
}
