package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Handle for serializing Minidump file to disk. */
public interface MinidumpFileHandle extends AutoCloseable {
  /** Return the unix timestamp when the dump was created. */
  long getTimestamp();

  /** Opens and returns the ParcelFileDescriptor for the underlying file handle. */
  ParcelFileDescriptor open();

  /** Checks if the file and all associated metadata is valid. */
  boolean isValid();

  /** Removes the underlying file. */
  @Override
  void close();

  /** Checks if the file is for default type. */
  boolean isDefaultType();

  /** Reads the whole content of the dump. */
  byte[] readBytes() throws IOException;
}
