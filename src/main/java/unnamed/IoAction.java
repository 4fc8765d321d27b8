/*
 * An I/O step with no result that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface IoAction
{
    void run() throws IOException;
}
