/*
 * Creates an empty temp file with the given prefix and a ".tmp" suffix in the default temp
 * directory. File.createTempFile rejects prefixes shorter than three characters.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class TempFileCreator implements IoSupplier
{
    public final String prefix;

    @Override
    public final Object call() throws IOException {
        final String prefix = this.prefix;
        return File.createTempFile(prefix, ".tmp");
    }

    public TempFileCreator(final String prefix) {
        super();
        this.prefix = prefix;
    }
}
