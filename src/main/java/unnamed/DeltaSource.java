/*
 * Operations a patch reader draws on: move to the next control step, and read add or copy bytes
 * into a buffer.
 */
package unnamed;

import java.io.IOException;

interface DeltaSource {
    int readAdd(byte[] buffer, int offset, int length) throws IOException;

    int readCopy(byte[] buffer, int offset, int length) throws IOException;

    void seek() throws IOException;
}
