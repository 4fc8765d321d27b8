/*
 * InputStream base whose single-byte read() is built on the subclass's array read, using a
 * one-byte buffer guarded by a lock. Any count other than 1, including 0 or -1, is reported as end
 * of stream, and a byte is returned as a value from 0 to 255.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

abstract class SingleByteInputStream extends InputStream {
    private final byte[] singleByte = new byte[1];

    public SingleByteInputStream() {
    }

    @Override
    public abstract int read(byte[] buffer, int offset, int length) throws IOException;

    @Override
    public final int read() throws IOException {
        synchronized (this.singleByte) {
            if (read(this.singleByte, 0, 1) != 1) {
                return -1;
            }
            int value = this.singleByte[0] & 255;
            return value;
        }
    }
}
