/*
 * Holds one directory reference, fixed at construction; the class touches no files itself.
 */
package unnamed;

import java.io.File;

/** The directory where the settings' state of the running apps is kept (removed with it on opt-out). */
public class RunningState {
    public final File directory;

    public RunningState(File directory) {
        this.directory = directory;
    }
}
