/*
 * File-backed minidump handle. Pid and time come from MinidumpFileParams, open() hands out one
 * cached descriptor to the file, and close() deletes the file, so a handle should not be read
 * after it is closed.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/** File handle for serializing Minidump file to disk. */
final class MinidumpFile implements MinidumpFileHandle {

  private final File file;
  private final MinidumpFileParams params;

  // The lazy loaded ParcelFileDescriptor to expose the file to client for writing.
  private ParcelFileDescriptor fd;

  public MinidumpFile(File file, MinidumpFileParams params) {
    this.file = file;
    this.params = params;
  }

  @Override
  public final long getTimestamp() {
    return params.timestamp;
  }

  @Override
  public final synchronized ParcelFileDescriptor open() {
    // Synchronized so concurrent callers share a single descriptor; later calls return the same
    // one.
    if (fd == null) {
      fd = ParcelFileOpener.openFileDescriptor(file);
    }
    return fd;
  }

  @Override
  public final boolean isValid() {
    // Params parsed from a malformed name are -1, so such files are never valid; an empty dump is
    // invalid as well.
    return params.pid >= 0 && params.timestamp >= 0 && file.canRead() && file.length() > 0;
  }

  @Override
  public final void close() {
    file.delete();
  }

  @Override
  public final boolean isDefaultType() {
    return params.pid == 0;
  }

  @Override
  public final byte[] readBytes() throws IOException {
    return IoUtils2.readFileBytes(file);
  }
}
