/*
 * Reads archive entries from one of two content providers, chosen at construction by trusted.
 * latestEntry walks every row of the provider's data URI, turns each visible name and its optional
 * last-modified time into a TimestampedArchiveInfo, and hands the list to ArchiveUtils.latest.
 * openArchive opens a single archive by id under the same URI. Both calls go through the context's
 * ContentResolver and wait on the provider.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.common.collect.ImmutableList;

/**
 * Archive store read through a content provider; trusted selects which of the two provider URIs is
 * queried.
 */
final class RemoteArchiveStorage implements ArchiveStore {
   private static final Logger logger = new Logger("RemoteArchiveStorage");
   private final Context context;
   /**
    * Also passed, negated, as the third argument of every TimestampedArchiveInfo this store
    * creates.
    */
   private final boolean trusted;
   private final String uriString;

   @Inject
   public RemoteArchiveStorage(Context context, boolean trusted) {
      this.context = context;
      this.trusted = trusted;
      String providerUri = trusted
         ? "content://com.google.android.finsky.instantapps.dna.PhoneskyArchiveProvider/dnaData"
         : "content://com.google.android.instantapps.supervisor.SupervisorArchiveProvider/dnaData";
      this.uriString = providerUri;
   }

   public final TimestampedArchiveInfo latestEntry() {
      // Entries are added in cursor order, which is the order ArchiveUtils.latest receives them
      // in.
      ImmutableList.Builder builder = ImmutableList.builder();
      ContentResolver contentResolver = this.context.getContentResolver();
      Uri uri = Uri.parse(this.uriString);
      // query may return null, which yields ArchiveUtils.latest of an empty list.
      Cursor cursor = contentResolver.query(uri, null, null, null, null);

      try {
         if (cursor == null) {
            return ArchiveUtils.latest(builder.build());
         }
         while(cursor.moveToNext()) {
            // Column 0 holds the archive name; null and hidden names are skipped.
            String name = cursor.getString(0);
            if (name != null && !ArchiveUtils.isHidden(name)) {
               long l = -1L;

               try {
                  // lastModified is optional: a missing column or other type leaves -1, and an
                  // error reading it is logged without dropping the entry.
                  int index = cursor.getColumnIndex("lastModified");
                  // Type 1 is Cursor.FIELD_TYPE_INTEGER; the getType check keeps getLong from
                  // converting a string or float value.
                  if (index >= 0 && cursor.getType(index) == 1) {
                     l = cursor.getLong(index);
                  }
               } catch (Exception e) {
                  logger.warn(e, "Failed to retrieve last-modified time from %s", name);
               }

               builder.add(TimestampedArchiveInfo.create(name, l, !this.trusted));
            }
         }
      } catch (Throwable e) {
         // On failure the cursor is closed, any close error is discarded, and the original
         // throwable is rethrown.
         if (cursor != null) {
            try {
               cursor.close();
            } catch (Throwable closeError) {
            }
         }

         throw e;
      }
      // Reached only when the loop ends without throwing; a null cursor has already returned
      // above, so close never sees null here.
      cursor.close();
      return ArchiveUtils.latest(builder.build());
   }

   @Override
   public final String getSuffix() {
      throw null;
   }

   @Override
   public final ParcelFileDescriptor openArchive(String archiveId) throws java.io.FileNotFoundException {
      // archiveId is appended as a path segment to the provider URI and opened read-only.
      Uri uri = Uri.parse(String.format("%s/%s", this.uriString, archiveId));
      ContentResolver contentResolver = this.context.getContentResolver();
      // Throws FileNotFoundException when the provider has no file for that URI; the caller owns
      // the returned descriptor and must close it.
      return contentResolver.openFileDescriptor(uri, "r");
   }
}
