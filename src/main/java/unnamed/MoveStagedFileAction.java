/*
 * Moves a staged file into its StagingSession's storage directory under the given name. It throws
 * IOException when the staging file is gone and creates the directory if needed. If the target
 * already exists, the staging file stays where it is.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class MoveStagedFileAction implements IoAction
{
    public final StagingSession owner;
    public final String fileName;
    public final File stagingFile;

    @Override
    public final void run() throws IOException {
        final StagingSession owner = this.owner;
        final String fileName = this.fileName;
        final File stagingFile = this.stagingFile;
        final StorageRoot storage = owner.storage;
        // Checked before the directory is touched, so a missing staging file creates nothing.
        if (!stagingFile.exists()) {
            throw new IOException("Staging file not found");
        }
        FileOps.ensureDirectory(storage.directory);
        final File target = new File(storage.directory, fileName);
        // An already placed file is left untouched.
        if (target.exists()) {
            return;
        }
        FileOps.moveFile(stagingFile, target);
    }

    public MoveStagedFileAction(final StagingSession owner, final String fileName, final File stagingFile) {
        super();
        this.owner = owner;
        this.fileName = fileName;
        this.stagingFile = stagingFile;
    }
}
