package unnamed;

import android.system.ErrnoException;

import java.io.IOException;

public interface BufferPipe {
  int readByte() throws IOException;

  int readBytes(byte[] bArr, int i, int i2) throws IOException;

  void closeReader() throws ErrnoException, IOException;

  void closeWriter() throws IOException;

  void writeBytes(byte[] bArr, int i) throws IOException;
}
