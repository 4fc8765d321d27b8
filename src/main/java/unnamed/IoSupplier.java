/*
 * An I/O step that returns a value and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoSupplier
{
    Object call() throws IOException;
}
