/*
 * Static file helpers that report a failed file operation as an IOException rather than a false
 * return, so callers stop on the first failure.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public final class FileUtils {

  private FileUtils() {}

  /** Creates the directory and its parents if needed; fails if it cannot exist as a directory. */
  public static void ensureDirectory(File dir) throws IOException {
    // The second isDirectory check covers mkdirs returning false because the directory was made by
    // someone else in between; only that case is not an error.
    if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
      throw new IOException("Unable to create directory " + dir);
    }
  }

  public static byte[] readBytes(File file) throws IOException {
    try (InputStream in = new FileInputStream(file)) {
      // The buffer is sized from the file's length when it is opened. The loop keeps reading
      // because one read may return fewer bytes than asked, and a file that shrinks meanwhile ends
      // in the IOException below.
      byte[] bytes = new byte[(int) file.length()];
      int read = 0;
      while (read < bytes.length) {
        int n = in.read(bytes, read, bytes.length - read);
        if (n < 0) {
          throw new IOException("Unexpected end of " + file);
        }
        read += n;
      }
      return bytes;
    }
  }

  /** Deletes the file if it exists; fails if it is still there afterwards. */
  public static void deleteExisting(File file) throws IOException {
    if (file.exists() && !file.delete()) {
      throw new IOException("Unable to delete " + file);
    }
  }

  /** Copies the stream into the file and closes the stream. */
  public static void copyToFile(InputStream in, File file) throws IOException {
    // Declaring the given stream in the try closes it together with the output file, even when the
    // copy fails. An existing file is truncated first.
    try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
      byte[] buffer = new byte[8192];
      int n;
      while ((n = source.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
    }
  }
}
