/*
 * Dump handle backed by a pipe created in the constructor. A writer receives the write end from
 * open(), and the bytes it wrote are read back later through a duplicate of the read end. isValid
 * reports whether any bytes are waiting, readBytes drains them, and close releases both ends.
 * getTimestamp returns the construction time, not anything taken from the dump.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import libcore.io.IoUtils;

public final class PipeBackedMinidump implements MinidumpFileHandle {
    private static final Logger LOGGER = new Logger("PipeBackedMinidump");
    private final long createdAtMillis;
    private final ParcelFileDescriptor readPipe;
    private final ParcelFileDescriptor writePipe;

    public PipeBackedMinidump() throws IOException {
        this.createdAtMillis = System.currentTimeMillis();
        ParcelFileDescriptor[] pipes = ParcelFileDescriptor.createPipe();
        this.readPipe = pipes[0];
        this.writePipe = pipes[1];
    }

    @Override
    public final void close() {
        try {
            this.readPipe.close();
            this.writePipe.close();
        } catch (IOException e) {
            LOGGER.logThrowable(e, "Failed to close pipes for minidump.");
        }
    }

    @Override
    public final byte[] readBytes() {
        try {
            // Reading goes through a duplicate, so closing the stream below closes only the copy
            // and readPipe stays usable for later calls.
            ParcelFileDescriptor dup = this.readPipe.dup();
            byte[] readStreamBytes;
            try {
                FileDescriptor fileDescriptor = dup.getFileDescriptor();
                // This object still holds the write end open, so a blocking read would never reach
                // end of stream; non-blocking mode keeps reads from waiting for more data.
                IoUtils.setBlocking(fileDescriptor, false);
                FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
                try {
                    // A failure while reading still closes the stream; an error from that close is
                    // dropped so the original error propagates.
                    readStreamBytes = IoUtils2.readStreamBytes(fileInputStream);
                } catch (Throwable readError) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw readError;
                }
                fileInputStream.close();
            } catch (Throwable streamError) {
                // The duplicate is closed on every exit, with the same rule of keeping the first
                // error.
                if (dup != null) {
                    try {
                        dup.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw streamError;
            }
            if (dup != null) {
                dup.close();
            }
            return readStreamBytes;
        } catch (Throwable error) {
            // Any failure, including a checked IOException, leaves through sneakyThrow even though
            // readBytes declares no exceptions.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final long getTimestamp() {
        return this.createdAtMillis;
    }

    @Override
    public final ParcelFileDescriptor open() {
        // Hands out the write end itself, not a copy, so close() here also closes what the writer
        // holds.
        return this.writePipe;
    }

    @Override
    public final boolean isValid() {
        try {
            ParcelFileDescriptor dup = this.readPipe.dup();
            boolean hasData;
            try {
                FileInputStream fileInputStream = new FileInputStream(dup.getFileDescriptor());
                try {
                    // available() counts buffered bytes without consuming them, so calling isValid
                    // leaves the data for readBytes intact.
                    hasData = fileInputStream.available() > 0;
                } catch (Throwable readError) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw readError;
                }
                fileInputStream.close();
            } catch (Throwable streamError) {
                if (dup != null) {
                    try {
                        dup.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw streamError;
            }
            if (dup != null) {
                dup.close();
            }
            return hasData;
        } catch (IOException e) {
            LOGGER.logThrowable(e, "Failed to read minidump.");
            return false;
        }
    }

    @Override
    public final boolean isDefaultType() {
        return false;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
