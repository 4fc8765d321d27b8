package unnamed;

import java.util.Collections;
import java.util.List;

/** Notifies listener that the specified files are ready to be used. */
public final class FilesReadyNotifier implements Runnable {

    /**
     * The list is kept as given, not copied. AssemblyTask hands over its own ArrayList.
     */
    public FilesReadyNotifier(SplitDownloadListener listener, List paths) {
        this.listener = listener;
        this.paths = paths;
    }

    public final SplitDownloadListener listener;
    public final List paths;


    @Override
    public final void run() {
        // The second argument is always an empty list.
        listener.onResolved(paths, Collections.emptyList());
    }
}
