/*
 * Opens the named archive through its session's ArchiveStore and returns an input stream reading
 * from that archive's file descriptor. The stream reads through the descriptor held by the
 * returned handle; the file is not opened a second time.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class OpenStagedFileStream implements IoSupplier
{
    public final StagingSession owner;
    public final String fileName;

    @Override
    public final Object call() throws FileNotFoundException {
        final ArchiveStore archiveStore = this.owner.archiveStore;
        final String fileName = this.fileName;
        final ExpiringHandle handle = archiveStore.openArchive(fileName);
        final FileDescriptor descriptor = handle.getFileDescriptor();
        final FileInputStream fileInputStream = new FileInputStream(descriptor);
        return fileInputStream;
    }

    public OpenStagedFileStream(final StagingSession owner, final String fileName) {
        super();
        this.owner = owner;
        this.fileName = fileName;
    }
}
