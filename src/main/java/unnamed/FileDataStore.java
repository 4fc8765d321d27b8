/*
 * Passes the file straight to RunningState and adds no behaviour of its own.
 */
package unnamed;

import java.io.File;

/** The app component's data store file, as the settings' RunningState. */
public final class FileDataStore extends RunningState {
    public FileDataStore(File file) {
        super(file);
    }
}
