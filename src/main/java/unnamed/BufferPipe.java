/*
 * Defines a one-way byte channel: a producer pushes bytes in with writeBytes, a consumer pulls
 * them out, and each end is closed separately.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.IOException;

public interface BufferPipe {
  int readByte() throws IOException;

  int readBytes(byte[] buffer, int offset, int length) throws IOException;

  void closeReader() throws ErrnoException, IOException;

  void closeWriter() throws IOException;

  void writeBytes(byte[] buffer, int count) throws IOException;
}
