package unnamed;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;

/**
 * A buffer backed by a memory-mapped temporary file, so it can be swapped in and out of main
 * memory by the kernel. The size of the backing file is fixed at {@code capacity} bytes, because
 * the length of a mapped memory region can't be changed.
 */
public final class FileBackedBuffer extends SizedBuffer {

    private final File backingFile;
    private final FileDescriptor fileDescriptor;
    public final long mappedAddress;
    public boolean open;

    public FileBackedBuffer(int capacity) {
        super(capacity);
        try {
            // The temp file is created only to reserve a unique path. It is deleted at once and
            // recreated by Os.open with O_CREAT.
            backingFile = File.createTempFile("swappableByteArray", null);
            backingFile.delete();

            // Create the backing file, and set its size to our capacity
            fileDescriptor = Os.open(backingFile.getPath(), OsConstants.O_CREAT | OsConstants.O_RDWR, 0);
            // Grows the new empty file to exactly capacity bytes so the whole mapped range has
            // file content behind it.
            Os.ftruncate(fileDescriptor, capacity);

            // Set up the memory mapping with {@code mmap}.
            mappedAddress = Os.mmap(0L, this.capacity, OsConstants.PROT_READ | OsConstants.PROT_WRITE,
                    OsConstants.MAP_SHARED, fileDescriptor, 0L);
            // open is set last, so finalize() on a half-built buffer returns early instead of
            // unmapping.
            open = true;
        } catch (Throwable t) {
            // Rethrows ErrnoException or IOException unchanged, though the constructor declares no
            // checked exceptions.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void close() throws ErrnoException {
        // Makes close() idempotent, so an explicit close followed by finalize() unmaps only once.
        if (!open) {
            return;
        }
        try {
            // munmap runs even if closing the descriptor fails. The flag is cleared and the file
            // deleted even if munmap fails.
            try {
                Os.close(fileDescriptor);
            } finally {
                Os.munmap(mappedAddress, capacity);
            }
        } finally {
            open = false;
            backingFile.delete();
        }
    }

    @Override
    protected final void finalize() {
        try {
            close();
        } catch (ErrnoException e) {
            // Cleanup failures are ignored during finalization.
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
