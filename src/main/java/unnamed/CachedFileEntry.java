package unnamed;

import java.io.File;

/**
 * A pair of {@link File} and a flag for whether it was cached or not.
 */
final class CachedFileEntry {
    public final File file;
    // True indicates that file was already cached and no download
    // was required for that file.
    public final boolean cached;

    /**
     * AssemblyTask sums file lengths only for entries whose cached flag is false.
     */
    public CachedFileEntry(File file, boolean cached) {
        this.file = file;
        this.cached = cached;
    }

}
