/*
 * Writes zip archives into a temp directory with chosen modification times and checks how
 * LocalArchiveStorage lists them, picks the latest one and opens them. It then runs
 * ArchiveStoragePolicy over the same directory. Names that begin with a dot are left out of every
 * view. The policy removes an archive that is not a valid zip, and it also removes the older of
 * the two valid ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local archive store serves only its visible archives; the policy drops corrupt and old ones. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveStorageTest {
  private File dir;
  private LocalArchiveStorage storage;

  @Before
  public void setUp() throws IOException {
    dir = Files.createTempDirectory("archives").toFile();
    storage = new LocalArchiveStorage(dir, true, new ArchiveLock());
  }

  /**
   * The modification time is set after the stream closes, because writing on close would change it
   * again.
   */
  private File zip(String name, long lastModified) throws IOException {
    File file = new File(dir, name);
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
      out.putNextEntry(new ZipEntry("base.apk"));
      out.write(new byte[] {1, 2, 3});
    }
    file.setLastModified(lastModified);
    return file;
  }

  @Test
  public void hiddenFiles_areNeitherListedNorOpened() throws IOException {
    zip("app_1", 1000000L);
    zip("app_2", 2000000L);
    // .partial is the newest file, yet latestEntry still returns app_2 because hidden names are
    // skipped.
    zip(".partial", 3000000L);
    assertEquals(2, storage.listEntryNames().size());
    assertEquals("app_2", storage.latestEntry().archiveId);
    // Opening a hidden name fails as if the file did not exist.
    assertThrows(FileNotFoundException.class, () -> storage.openArchive(".partial"));
  }

  @Test
  public void policy_deletesCorruptArchive_thenOldest() throws IOException {
    File old = zip("app_1", 1000000L);
    File kept = zip("app_2", 2000000L);
    File corrupt = new File(dir, "app_3");
    // These six plain bytes have no zip structure.
    Files.write(corrupt.toPath(), new byte[] {'n', 'o', 't', 'z', 'i', 'p'});
    // The proxy runs LoggingContext's default methods for real and returns null from all the
    // others.
    LoggingContext context = (LoggingContext) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {LoggingContext.class},
        (proxy, method, args) -> method.isDefault()
            ? InvocationHandler.invokeDefault(proxy, method, args) : null);
    // After the run only app_2, the newest valid archive, remains.
    new ArchiveStoragePolicy(dir, storage).removeStaleArchives(context, null, 0);
    assertFalse(corrupt.exists());
    assertFalse(old.exists());
    assertTrue(kept.exists());
  }
}
