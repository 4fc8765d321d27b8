/*
 * File and stream helpers for creating directories, renaming and deleting files, deleting whole
 * trees, and copying streams through a 32 KiB buffer. They also write a stream to a file, zip a
 * directory tree with entry names relative to a base, and read a whole file or stream into memory.
 * Write failures during copying pass through an ExceptionMapper, so each caller chooses how they
 * surface. Failed creates, renames and deletes throw IOException naming the file.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class IoUtils2 {
    /**
     * Used by copyToFile to wrap a write failure in a WrappedIoException before it is thrown.
     */
    public static final ExceptionMapper uncheckedMapper = exception -> new WrappedIoException((Throwable) exception);

    private static String relativePath(File file, File file2) throws IOException {
        // Relativizes file against the base file2. File.toURI ends a directory's URI with a slash,
        // so a subdirectory comes back as, e.g., sub/.
        String path = file2.toURI().relativize(file.toURI()).getPath();
        if (path != null && !path.isEmpty()) {
            return path;
        }
        // When file is the base itself the relative path is empty, so the last segment of the
        // base's canonical path is used: base /data/out gives out. 47 is the character code of
        // '/'.
        String canonicalPath = file2.getCanonicalPath();
        int lastIndexOf = canonicalPath.lastIndexOf(47);
        return lastIndexOf < 0 ? canonicalPath : canonicalPath.substring(lastIndexOf + 1);
    }

    /**
     * The method lock and the inner block both use the IoUtils2 class monitor, so concurrent calls
     * run one at a time.
     */
    public static synchronized void ensureDirectory(File file) throws IOException {
        synchronized (IoUtils2.class) {
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    String valueOf = String.valueOf(file);
                    // 25 here and 31 below are the lengths of the fixed message text, used only as
                    // StringBuilder capacity.
                    StringBuilder sb = new StringBuilder(valueOf.length() + 25);
                    sb.append("Can not create directory ");
                    sb.append(valueOf);
                    throw new IOException(sb.toString());
                }
            } else if (!file.isDirectory()) {
                String valueOf2 = String.valueOf(file);
                StringBuilder sb2 = new StringBuilder(valueOf2.length() + 31);
                sb2.append(valueOf2);
                sb2.append(" exists, but is not a directory");
                throw new IOException(sb2.toString());
            }
        }
    }

    public static void ensureParentDirectory(File file) throws IOException {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            ensureDirectory(parentFile);
        }
    }

    public static void renameFile(File file, File file2) throws IOException {
        // Renaming a file onto itself returns early; otherwise deleteExisting would delete the
        // source before the rename.
        if (file.getAbsolutePath().equals(file2.getAbsolutePath())) {
            return;
        }
        // Any existing target is removed and its parent directories are created, so the rename
        // meets neither an old file nor a missing parent.
        deleteExisting(file2);
        ensureParentDirectory(file2);
        if (!file.renameTo(file2)) {
            String valueOf = String.valueOf(file);
            String valueOf2 = String.valueOf(file2);
            StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 20 + String.valueOf(valueOf2).length());
            sb.append("Couldn't rename ");
            sb.append(valueOf);
            sb.append(" to ");
            sb.append(valueOf2);
            throw new IOException(sb.toString());
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile != null) {
            try {
                zipFile.close();
            } catch (IOException unused) {
            }
        }
    }

    public static void deleteExisting(File file) throws IOException {
        // A missing file is not an error. Only a failed delete of an existing file throws.
        if (file.exists() && !file.delete()) {
            String name = file.getName();
            StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 38);
            sb.append("Could not delete existing dest file '");
            sb.append(name);
            sb.append("'");
            throw new IOException(sb.toString());
        }
    }

    /**
     * Post-order walk: children are deleted before their directory, since File.delete cannot
     * remove a non-empty directory. obj carries the Boolean result so far, and a null file returns
     * it unchanged.
     */
    private static Object deleteRecursive(File file, UtilitySingleton utilitySingleton, Object obj) {
        if (file == null) {
            return obj;
        }
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    obj = deleteRecursive(file2, utilitySingleton, obj);
                }
            }
        }
        // delete runs before the accumulator is checked, so deletion continues after a failure.
        // For example, a child that will not delete yields false and leaves its parent non-empty,
        // so the parent's delete fails too.
        return Boolean.valueOf(file.delete() && ((Boolean) obj).booleanValue());
    }

    public static boolean deleteTree(File file) {
        return ((Boolean) deleteRecursive(file, UtilitySingleton.INSTANCE, true)).booleanValue();
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        copyStreamMapped(inputStream, outputStream, ObjectPassthroughConverter.INSTANCE);
    }

    /**
     * Only write errors go through the mapper; read errors propagate unchanged. Neither stream is
     * closed here.
     */
    public static void copyStreamMapped(InputStream inputStream, OutputStream outputStream, ExceptionMapper exceptionMapper) throws IOException {
        byte[] bArr = new byte[32768];
        while (true) {
            int read = inputStream.read(bArr);
            // -1 marks end of stream. A read of 0 bytes simply writes nothing.
            if (read == -1) {
                return;
            }
            try {
                outputStream.write(bArr, 0, read);
            } catch (IOException e) {
                throw (IOException) exceptionMapper.map(e);
            }
        }
    }

    /**
     * Takes ownership of inputStream and closes it on both success and failure. Parent directories
     * are created and any old file deleted before writing starts.
     */
    public static void copyToFile(InputStream inputStream, File file) throws IOException {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            ensureParentDirectory(file);
            deleteExisting(file);
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), 32768);
            copyStreamMapped(inputStream, bufferedOutputStream, uncheckedMapper);
        } catch (Throwable th) {
            closeQuietly(inputStream);
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            // The original failure is rethrown after both streams have been closed.
            throw th;
        }
        closeQuietly(inputStream);
        // Closing the buffered stream flushes its last bytes, so the file is complete only after
        // this call.
        bufferedOutputStream.close();
    }

    public static void addToZip(File file, File file2, ZipOutputStream zipOutputStream) throws IOException {
        // A directory entry gets a trailing slash and is written before the directory's contents,
        // which recurse with the same base.
        if (file.isDirectory()) {
            String relativePath = relativePath(file, file2);
            String concat = relativePath.endsWith("/") ? "" : "/";
            String valueOf = String.valueOf(relativePath);
            String valueOf2 = String.valueOf(concat);
            zipOutputStream.putNextEntry(new ZipEntry(valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf)));
            for (File file3 : file.listFiles()) {
                addToZip(file3, file2, zipOutputStream);
            }
            zipOutputStream.closeEntry();
            return;
        }
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            // The input is opened before the entry starts, so an unreadable file fails before any
            // entry is added for it.
            zipOutputStream.putNextEntry(new ZipEntry(relativePath(file, file2)));
            copyStream(bufferedInputStream, zipOutputStream);
            zipOutputStream.closeEntry();
        } finally {
            closeQuietly(bufferedInputStream);
        }
    }

    /**
     * Loads the whole file into memory. try-with-resources closes the file stream.
     */
    public static byte[] readFileBytes(File file) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            return readStreamBytes(fileInputStream);
        }
    }

    /**
     * Reads to end of stream. The caller keeps ownership of inputStream, which is not closed here.
     */
    public static byte[] readStreamBytes(InputStream inputStream) throws IOException {
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            copyStream(inputStream, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        }
    }
}
