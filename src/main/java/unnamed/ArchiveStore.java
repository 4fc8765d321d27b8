/*
 * Contract for opening a stored archive by id and for supplying the suffix ArchivePathBuilder may
 * append as a token.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/**
 * Provides access to stored archives.
 */
public interface ArchiveStore {
    ParcelFileDescriptor openArchive(String archiveId) throws FileNotFoundException;

    String getSuffix();
}
