/*
 * Manages a file that another process can write crash text into. The constructor deletes any
 * leftover copy, and readCrash returns the file's content as a string. The descriptor is opened
 * lazily by LinkerServiceConnection and stored in the public field, and close releases that
 * descriptor and deletes the file.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

final class CrashFile implements Closeable {
  public final File crashFile;
  public ParcelFileDescriptor descriptor;

  public final String readCrash() {
    // A missing or empty file reports length 0, so null means no crash text was recorded.
    if (this.crashFile.length() <= 0) {
      return null;
    }
    try {
      byte[] bytes = FileUtils.readBytes(this.crashFile);
      Charset defaultCharset = Charset.defaultCharset();
      return new String(bytes, defaultCharset);
    } catch (Exception exception) {
      // A read failure is logged and returned as null, the same result as having no crash text.
      LinkerPatchingProbe.logger.error(exception, "Failed to retrieve the crash.");
      return null;
    }
  }

  @Override
  public final void close(){
    try {
      try {
        if (this.descriptor != null) {
          this.descriptor.close();
        }
      } catch (IOException e) {
        LinkerPatchingProbe.logger.error(e, "Error closing file descriptor.");
      }
    } finally {
      // The delete sits in finally, so the file is removed even when closing the descriptor fails.
      this.crashFile.delete();
    }
  }

  public CrashFile(File file) {
    this.crashFile = file;
    // Removing a stale file stops crash text from an earlier run being read as this run's.
    if (file.exists()) {
      file.delete();
    }
  }
}
