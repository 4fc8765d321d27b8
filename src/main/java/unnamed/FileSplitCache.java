/*
 * Stores each cache entry as its own file named by the key, so a lookup touches one file and needs
 * no index. get and put are synchronized on the cache, so within one instance a read never
 * overlaps a write. initialize should run before the first put, because put does not create the
 * directory; without it the temporary file cannot be opened, and the entry is simply not stored.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A SplitCache kept in a directory: one file per key, holding the entry's expiry time (ms), the
 * length of its data and the data. An entry that cannot be read or written counts as not kept.
 */
public final class FileSplitCache implements SplitCache {
  private final File directory;

  public FileSplitCache(File directory) {
    this.directory = directory;
  }

  /** Creates the directory if it is missing. */
  @Override
  public void initialize() {
    directory.mkdirs();
  }

  @Override
  public synchronized CachedSplitEntry get(String key) {
    File file = new File(directory, key);
    // A missing key, or a directory in its place, is a miss without opening anything.
    if (!file.isFile()) {
      return null;
    }
    try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
      CachedSplitEntry entry = new CachedSplitEntry();
      entry.expiryMs = in.readLong();
      // The stored length sizes the buffer. If the file is shorter, readFully throws EOFException,
      // which the catch below turns into a miss.
      entry.data = new byte[in.readInt()];
      in.readFully(entry.data);
      return entry;
    } catch (IOException e) {
      return null;
    }
  }

  /** Writes the entry to a temporary file, then renames it over the key's file. */
  @Override
  public synchronized void put(String key, CachedSplitEntry entry) {
    File temp = new File(directory, key + ".tmp");
    try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(temp)))) {
      out.writeLong(entry.expiryMs);
      out.writeInt(entry.data.length);
      out.write(entry.data);
    } catch (IOException e) {
      temp.delete();
      return;
    }
    // If the rename fails, the temporary file is removed and whatever was stored under the key
    // before stays as it was.
    if (!temp.renameTo(new File(directory, key))) {
      temp.delete();
    }
  }
}
