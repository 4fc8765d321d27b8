/*
 * Installs two packages with a signature, creates the archive provider and, calling as
 * com.android.vending, writes bytes through openFile on a dnaDataTemp URI. It then inserts that
 * same URI with the archive id, the SHA-256 digest of the bytes and their length. The insert must
 * answer the matching dnaData URI, and a query of dnaData must then return exactly one row, with
 * archiveId arc1. The order matters: the bytes are written and the stream closed before insert is
 * called with their hash and size.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Play uploads a DNA archive to the provider, which verifies it and lists it back. */
@RunWith(RobolectricTestRunner.class)
public class SupervisorArchiveProviderJobTest {
  private static final String BASE =
      "content://com.google.android.instantapps.supervisor.SupervisorArchiveProvider/";

  @Test
  public void playSharesAnArchiveThatIsThenListed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Both package names get a single-signature PackageInfo in the shadow package manager before
    // the provider is created; the calling package set below is one of them.
    for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
      PackageInfo info = new PackageInfo();
      info.packageName = name;
      info.signatures = new Signature[] {new Signature("aa")};
      shadowOf(app.getPackageManager()).installPackage(info);
    }
    SupervisorArchiveProvider provider = Robolectric.buildContentProvider(
        SupervisorArchiveProvider.class).create(
            "com.google.android.instantapps.supervisor.SupervisorArchiveProvider").get();
    shadowOf(provider).setCallingPackage("com.android.vending");

    byte[] data = "dna archive".getBytes("UTF-8");
    ParcelFileDescriptor fd = provider.openFile(Uri.parse(BASE + "dnaDataTemp/arc1"), "w");
    // Try-with-resources closes the stream, so all bytes are written before insert is called with
    // their digest.
    try (FileOutputStream out = new FileOutputStream(fd.getFileDescriptor())) {
      out.write(data);
    }
    ContentValues values = new ContentValues();
    values.put("archiveId", "arc1");
    values.put("archiveHash", MessageDigest.getInstance("SHA-256").digest(data));
    // Cast to long so ContentValues stores a Long: 11, the byte count of the UTF-8 string "dna
    // archive".
    values.put("archiveSize", (long) data.length);
    assertEquals(Uri.parse(BASE + "dnaData/arc1"),
        provider.insert(Uri.parse(BASE + "dnaDataTemp/arc1"), values));

    Cursor cursor = provider.query(Uri.parse(BASE + "dnaData"), null, null, null, null);
    assertTrue(cursor.moveToFirst());
    assertEquals("arc1", cursor.getString(cursor.getColumnIndex("archiveId")));
    // The count check follows moveToFirst, so a second listed archive would fail here even though
    // the first row matched.
    assertEquals(1, cursor.getCount());
    cursor.close();
  }
}
