/*
 * Stateless static helpers over java.io files and zip entries. Helpers that must succeed throw
 * IOException, while deleting and closing ignore their failures and report nothing.
 */
package com.google.android.instantapps.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** File helpers of the app. */
public final class FileUtil {

  private FileUtil() {}

  /** Creates the directory and its parents if needed; fails if it still is no directory. */
  public static void ensureDir(File dir) throws IOException {
    // The second isDirectory check covers another process or thread creating the directory between
    // the first check and mkdirs. In that case mkdirs returns false but the directory exists, so
    // no exception is thrown.
    if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
      throw new IOException("Unable to create directory " + dir);
    }
  }

  /** Creates the parent directory of the file if needed. */
  public static void ensureParentDir(File file) throws IOException {
    File parent = file.getParentFile();
    // A file given as a bare name has no parent, and nothing is created.
    if (parent != null) {
      ensureDir(parent);
    }
  }

  /** The whole content of the file. */
  public static byte[] readBytes(File file) throws IOException {
    // Loads the whole file into one array, so the file's size bounds the memory used.
    return java.nio.file.Files.readAllBytes(file.toPath());
  }

  /** Moves the file to the destination, replacing it; fails if the rename does not happen. */
  public static void renameFile(File from, File to) throws IOException {
    // renameTo reports failure by returning false instead of throwing, and that false is turned
    // into this exception.
    if (!from.renameTo(to)) {
      throw new IOException("Unable to rename " + from + " to " + to);
    }
  }

  /** Deletes the file, or the directory with everything under it. A missing file is no error. */
  public static void deleteRecursively(File file) {
    // listFiles returns null for a plain file or a missing path, so the recursion stops there and
    // only delete runs.
    File[] children = file.listFiles();
    if (children != null) {
      for (File child : children) {
        deleteRecursively(child);
      }
    }
    // Children are deleted first, so a directory is empty when its turn comes. The result of
    // delete is dropped, so anything that cannot be removed is left in place silently.
    file.delete();
  }

  /** Writes the entry's bytes to the destination file, replacing its content. */
  public static void extractFileFromZip(ZipFile zipFile, ZipEntry entry, File destination)
      throws IOException {
    // A null entry becomes an IOException that names the archive, before any stream or output file
    // is opened.
    if (entry == null) {
      throw new IOException("No such entry in " + zipFile.getName());
    }
    // try-with-resources closes both streams, output first, even when copying fails. A partly
    // written destination file is left behind.
    try (InputStream in = zipFile.getInputStream(entry);
        OutputStream out = new FileOutputStream(destination)) {
      byte[] buffer = new byte[8192];
      int read;
      while ((read = in.read(buffer)) != -1) {
        out.write(buffer, 0, read);
      }
    }
  }

  /** Closes the closeable, if any, ignoring an IOException. */
  public static void closeQuietly(Closeable closeable) {
    // Null is allowed so callers can pass a stream whose opening may have failed.
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      // Nothing more can be done with it.
    }
  }
}
