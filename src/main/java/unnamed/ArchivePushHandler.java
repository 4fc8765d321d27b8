/*
 * Copies a local archive file into a content provider reached through a dnaDataTemp URI, then
 * registers it with its hash and size, and deletes the local copy once the provider accepts it.
 * pushArchive drives the sequence: it opens a writable descriptor on the URI for the file name,
 * streams the file into it, computes a digest, and inserts ContentValues to the same URI. Each
 * stage reports a numbered event through logEvent. The copy runs only when the enabled flag is
 * true and the SDK level is 25 or lower; otherwise pushArchive reports success without copying.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

import lombok.SneakyThrows;

public final class ArchivePushHandler {
  private static final Logger LOGGER = new Logger("ArchivePushHandler");
  private final LoggingContext loggingContext;
  private final ContextHolder contextHolder;
  private final SafePhenotypeFlag enabledFlag;

  /**
   * Builds a SyncRecord whose syncSource is the given string, nests it in event metadata, and
   * hands the built event to the logging context. Each builder is copied before its instance is
   * written whenever it is marked shared.
   */
  private final void logEvent(int eventCode, String syncSource) {
    MessageBuilder recordBuilder = SyncRecord.defaultInstance.createBuilder();
    if (recordBuilder.shared) {
      recordBuilder.copyOnWrite();
      recordBuilder.shared = false;
    }
    SyncRecord record = (SyncRecord) recordBuilder.instance;
    // A null source fails here with NullPointerException before any field is set.
    syncSource.getClass(); // null check
    record.syncId |= 8;
    record.syncSource = syncSource;
    SyncRecord syncRecord = (SyncRecord) recordBuilder.build();
    LoggingContext loggingContext = this.loggingContext;
    LogEventBuilder event = LogEvent.builderFor(eventCode);
    MessageBuilder metadataBuilder = WhProto$EventMetadata.defaultInstance.createBuilder();
    if (metadataBuilder.shared) {
      metadataBuilder.copyOnWrite();
      metadataBuilder.shared = false;
    }
    WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
    syncRecord.getClass(); // null check
    metadata.syncRecord = syncRecord;
    metadata.bitField0 |= 0x200000;
    event.eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
    loggingContext.setLoggingListener(event.build());
  }

  @SneakyThrows
  public final boolean pushArchive(File dnaDataFile) {
	String fileName = dnaDataFile.getName();
	   
	// Example: flag true on SDK 25 goes on to copy. Flag true on SDK 26 logs 3532 and returns true
	// without touching the file.
	if (!((Boolean) enabledFlag.get()) || Build.VERSION.SDK_INT > 25){
		logEvent(3532, fileName);
		return true;
	}
	else{		
		File archiveFile = dnaDataFile;
	    ParcelFileDescriptor tempArchiveFileDescriptorFromSupervisor;
	    String archiveId = archiveFile.getName();
	    logEvent(3533, archiveId);
	    // A missing source file logs 3544 and falls through to the shared failure path at the end.
	    if (!archiveFile.exists()) {
	        LOGGER.warn("Archive:%s doesn't exist in Phonesky cache directory.", new Object[] {archiveFile.getPath()});
	        logEvent(3544, archiveId);
	    } else {
	        if (archiveId == null) {
	            LOGGER.warn("Failed to open temp archive FileDescriptor from Supervisor with null archiveId");
	            tempArchiveFileDescriptorFromSupervisor = null;
	        } else {
	            try {
	                // The URI is the dnaDataTemp path with the archive name appended, opened for
	                // writing. A FileNotFoundException is turned into a null descriptor, so the
	                // failure is logged as 3536 below.
	                tempArchiveFileDescriptorFromSupervisor = contextHolder.context.getContentResolver().openFileDescriptor(Uri.parse(String.format("%s/%s", new Object[] {"content://com.google.android.instantapps.supervisor.SupervisorArchiveProvider/dnaDataTemp", archiveId})), "w");
	            } catch (FileNotFoundException e) {
	                LOGGER.warnWithCause(e, "Failed to open temp archive FileDescriptor from Supervisor.");
	                tempArchiveFileDescriptorFromSupervisor = null;
	            }
	        }
	        if (tempArchiveFileDescriptorFromSupervisor == null) {
	            LOGGER.warn("Archive push open FilDescriptor from Supervisor failed.");
	            logEvent(3536, archiveId);
	        } else {
	            logEvent(3537, archiveId);
	            boolean copied;
	            try {
	                InputStream archiveInputStream = new FileInputStream(archiveFile);
	                try {
	                    // AutoCloseOutputStream takes over the descriptor, so closing this stream
	                    // also closes the descriptor.
	                    OutputStream tempArchiveOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(tempArchiveFileDescriptorFromSupervisor);
	                    try {
	                        IoUtils2.copyStream(archiveInputStream, tempArchiveOutputStream);
	                    } catch (Throwable th) {
	                        try {
	                            tempArchiveOutputStream.close();
	                        } catch (Throwable ignored) {}
	                        throw th;
	                    }
	                    tempArchiveOutputStream.close();
	                } catch (Throwable th2) {
	                    try {
	                        archiveInputStream.close();
	                    } catch (Throwable ignored) {}
	                    throw th2;
	                }
	                archiveInputStream.close();
	                // copied becomes true only after both streams have closed. An IOException from
	                // a close counts as a failed copy.
	                copied = true;
	            } catch (FileNotFoundException e3) {
	                LOGGER.warnWithCause(e3, "Failed to open archive file:%s", new Object[] {archiveFile.getPath()});
	                copied = false;
	            } catch (IOException e4) {
	                LOGGER.warnWithCause(e4, "Failed to write bytes to temp archive file.");
	                copied = false;
	            }
	            if (copied) {
	                logEvent(3539, archiveId);
	                // The digest is computed over the local file after the copy, not over the
	                // bytes written to the provider.
	                MessageDigest messageDigest = DigestFactory.create();
	                // archiveValues stays null if hashing throws, which skips the insert and leads
	                // to the 3545 failure path.
	                ContentValues archiveValues = null;
	                try {
	                    byte[] archiveHash = FileDigests.computeDigest(archiveFile, messageDigest);
	                    archiveValues = new ContentValues();
	                    archiveValues.put("archiveId", archiveFile.getName());
	                    archiveValues.put("archiveHash", archiveHash);
	                    archiveValues.put("archiveSize", Long.valueOf(archiveFile.length()));
	                } catch (IOException e2) {
	                    LOGGER.warn("Failed to calculate archive file hash.");
	                }
	                if (archiveValues != null) {
	                    // The insert goes to the same URI that was written, and a non-null
	                    // returned Uri counts as acceptance. Only then is the local file tree
	                    // removed and success events 3546 and 3534 logged.
	                    if (contextHolder.context.getContentResolver().insert(Uri.parse(String.format("%s/%s", new Object[] {"content://com.google.android.instantapps.supervisor.SupervisorArchiveProvider/dnaDataTemp", archiveId})), archiveValues) != null) {
	                        logEvent(3546, archiveId);
	                        IoUtils2.deleteTree(archiveFile);
	                        logEvent(3534, fileName);
	                        return true;
	                    }
	                    LOGGER.warn("Failed to verify archive copy.");
	                }
	                // Both a hashing failure and a null insert result end here, logging 3545 and
	                // then the general failure event 3535.
	                LOGGER.warn("Archive push validate and commit archive failed.");
	                logEvent(3545, archiveId);
	                LOGGER.warn("Archive push failed.");
	                logEvent(3535, fileName);
	                return false;
	            }
	            // Reached only when the copy failed. This case, the missing file and the failed
	            // descriptor all fall through to the final 3535 event.
	            LOGGER.warn("Archive push temp archive to Supervisor failed.");
	            logEvent(3538, archiveId);
	        }
	    }
	    LOGGER.warn("Archive push failed.");
	    logEvent(3535, fileName);
	    return false;
   }
  }
  /**
   * The flag passed in becomes the enabled switch that pushArchive reads as a Boolean.
   */
  @Injectable
  public ArchivePushHandler(BaseLoggingContext loggingContext, ContextHolder contextHolder, SafePhenotypeFlag phenotypeFlag) {
    this.loggingContext = loggingContext;
    this.contextHolder = contextHolder;
    this.enabledFlag = phenotypeFlag;
  }
}
