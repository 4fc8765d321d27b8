/*
 * Cleans up archive storage in two stages. When mode is 0 and the directory exists, each file in
 * the archive directory is opened and its ZIP central directory is parsed. A file that fails is
 * logged, reported through the LoggingContext with its crash info, and deleted. Then, whatever the
 * mode, at most one entry is removed from the LocalArchiveStorage registry: the entry whose
 * archiveId matches the requested id if there is one, otherwise the minimum entry under
 * ArchiveTimeComparator. An empty registry is left untouched.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.common.collect.ImmutableList;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipException;

public final class ArchiveStoragePolicy {
    private static final Logger logger = new Logger("ArchiveStoragePolicy");
    /**
     * Directory whose files are validated as ZIP archives when mode is 0; files here are only read
     * or deleted, never created.
     */
    private final File archiveDir;
    /**
     * Registry of archive entries; each removeStaleArchives call reads its list and removes at
     * most one entry.
     */
    private final LocalArchiveStorage archiveRegistry;

    @Injectable
    public ArchiveStoragePolicy(File archiveDir, LocalArchiveStorage archiveRegistry) {
        int settingsFlag = ArchiveSettings.FLAG;
        this.archiveDir = archiveDir;
        this.archiveRegistry = archiveRegistry;
    }

    /**
     * The file sweep is skipped when mode is not 0, when the directory is missing, or when
     * listFiles returns null. A non-null archiveId that is not in the registry does not stop
     * removal: control falls through to evicting the minimum-time entry.
     */
    public final void removeStaleArchives(LoggingContext context, String archiveId, int mode) {
        if (mode == 0 && this.archiveDir.exists()) {
            File[] files = this.archiveDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    try {
                        int formatVersion = ArchiveFormat.VERSION;
                        try {
                            InputStream stream = new BufferedInputStream(new FileInputStream(file));
                            try {
                                // The file length serves as the mark read limit, so reset() can
                                // return to the start after any forward skip, and it also locates
                                // the end record.
                                int length = (int) file.length();
                                LinkedHashMap entries = new LinkedHashMap<>();
                                Preconditions.checkArgument(length > 0, "Must specify the length of the ZIP archive");
                                Preconditions.checkArgument(stream.markSupported(),
                                        "InputStream must support marking and resetting");
                                LittleEndianReader reader = new LittleEndianReader(stream);
                                stream.mark(length);
                                // The end record takes at least 22 bytes, so its latest possible
                                // start is 22 bytes before the end; for a 100-byte file the scan
                                // begins at offset 78.
                                long offset = length - 22L;
                                if (offset < 0L) {
                                    throw new ZipException("Too short to be a valid ZIP archive.");
                                }
                                // The backward scan goes at most 65535 bytes below the first
                                // candidate, leaving room for a trailing comment; for the 100-byte
                                // file minOffset is 0, so offsets 78 down to 0 are tried.
                                long minOffset = Math.max(0L, offset - 65535L);
                                try {
                                    search: {
                                        // Scan backwards for the end of central directory record.
                                        do {
                                            // Each attempt rewinds to the marked start and skips
                                            // forward, because the stream cannot seek backwards.
                                            stream.reset();
                                            ByteStreams.skipFully(stream, offset);
                                            // A matching signature means the end record starts at
                                            // this offset; its fields are then read in order, and
                                            // two of them are read only to step past them.
                                            if (reader.readInt() == 101010256) {
                                                int diskNumber = reader.readUnsignedShort();
                                                int directoryDisk = reader.readUnsignedShort();
                                                int diskEntries = reader.readUnsignedShort();
                                                int totalEntries = reader.readUnsignedShort();
                                                reader.readInt();
                                                long directoryOffset = reader.readInt();
                                                reader.readUnsignedShort();
                                                // Only single-disk archives pass: both disk numbers
                                                // must be 0 and the per-disk entry count must equal
                                                // the total.
                                                if (diskEntries != totalEntries || diskNumber != 0 || directoryDisk != 0) {
                                                    throw new ZipException("Spanned ZIP archives NOT supported.");
                                                }
                                                stream.reset();
                                                // Jumps to the central directory and reads entries
                                                // until another signature appears; a duplicate file
                                                // name overwrites the earlier map value.
                                                ByteStreams.skipFully(stream, directoryOffset);
                                                while (true) {
                                                    int signature = reader.readInt();
                                                    // Either of these signatures ends the directory and
                                                    // exits the search block, so the file is accepted.
                                                    if (signature == 101010256 || signature == 101075792) {
                                                        break search;
                                                    }
                                                    // Any signature other than a directory entry leaves
                                                    // the loop and fails the file.
                                                    if (signature != 33639248) {
                                                        break;
                                                    }
                                                    ZipDirectoryEntry entry = new ZipDirectoryEntry(reader, stream);
                                                    entries.put(entry.fileName, entry);
                                                }
                                                throw new ZipException("Local entry header NOT found");
                                            }
                                            // No match at this offset, so the scan steps back one
                                            // byte until it passes minOffset.
                                            offset--;
                                        } while (offset >= minOffset);
                                        throw new ZipException("ZIP directory not found, not a ZIP archive.");
                                    }
                                } catch (IOException e) {
                                    // I/O failures during parsing are rethrown as an invalid-ZIP
                                    // error, with the original kept as the cause.
                                    ZipException invalid = new ZipException("Invalid ZIP archive.");
                                    invalid.initCause(e);
                                    throw invalid;
                                }
                            } catch (Throwable t) {
                                // The stream is closed before the throwable is rethrown; an error
                                // while closing is ignored so it cannot replace the original.
                                try {
                                    stream.close();
                                } catch (Throwable ignored) {
                                }
                                throw t;
                            }
                            stream.close();
                        } catch (Exception e) {
                            // Any Exception from opening or parsing, including the ZipExceptions
                            // above, marks the file as corrupt.
                            throw new ArchiveCorruptException(e);
                        }
                    } catch (ArchiveCorruptException e) {
                        // A corrupt file is logged, reported as an event carrying its crash info,
                        // and deleted; the loop then moves on to the next file.
                        logger.error(e, "Found corrupt archive %s", file.getName());
                        LogEventBuilder event = LogEvents.create(3531);
                        event.crashInfo = new ApplicationErrorReport.CrashInfo(e);
                        context.log(event.build());
                        file.delete();
                    }
                }
            }
        }
        List archives = this.archiveRegistry.listEntries();
        if (!archives.isEmpty()) {
            if (archiveId != null) {
                int utilsFlag = ArchiveUtils.FLAG;
                if (archives != null && !archives.isEmpty()) {
                    // The first entry with the requested id is removed and the method returns, so
                    // no other entry is evicted on this call.
                    Iterator iterator = ((ImmutableList) archives).iterator();
                    while (iterator.hasNext()) {
                        if (((TimestampedArchiveInfo) iterator.next()).archiveId.equals(archiveId)) {
                            this.archiveRegistry.removeArchive(archiveId);
                            return;
                        }
                    }
                }
            }
            int utilsFlag = ArchiveUtils.FLAG;
            TimestampedArchiveInfo oldest = null;
            if (archives != null && !archives.isEmpty()) {
                // The eviction target is the minimum entry under ArchiveTimeComparator.
                oldest = (TimestampedArchiveInfo) Ordering.from(ArchiveTimeComparator.INSTANCE).min(archives);
            }
            if (oldest != null) {
                this.archiveRegistry.removeArchive(oldest.archiveId);
                return;
            }
        }
    }
}
