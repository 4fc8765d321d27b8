/*
 * Treats each visible entry of one directory as an archive, identified by its file name and
 * stamped with its last-modified time and the trusted flag given at construction. listEntries is
 * the base: listEntryNames, latestEntry, getSuffix and openArchive all derive from it, and
 * openArchive opens only names it returns. deleteOthers and removeArchive remove entries
 * recursively through IoUtils2.deleteTree.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.instantapps.common.Logger;
import com.google.common.collect.ImmutableList;

/**
 * Archive store backed by files in a local directory; listing and opening both wait on the
 * ArchiveLock first.
 */
public final class LocalArchiveStorage implements ArchiveStore {
   private static final Logger logger = new Logger("ArchiveStorage");
   /**
    * This flag is copied unchanged into every listed entry's info.
    */
   private final boolean trusted;
   public final java.io.File directory;
   private final ArchiveLock lock;

   @Inject
   public LocalArchiveStorage(java.io.File dir, boolean trusted, ArchiveLock lock) {
      this.directory = dir;
      this.trusted = trusted;
      this.lock = lock;
   }

   @Override
   public final String getSuffix() {
      // Returns the id of the entry ArchiveUtils.latest picks, or null when it picks none.
      TimestampedArchiveInfo latest = this.latestEntry();
      return latest != null ? latest.archiveId : null;
   }

   @Override
   public final ParcelFileDescriptor openArchive(String archiveId) throws java.io.FileNotFoundException {
      // await is called here and again inside listEntries.
      this.lock.await();
      // Only names from the visible-file listing may be opened; any other id is refused with
      // FileNotFoundException.
      if (!this.listEntryNames().contains(archiveId)) {
         throw new java.io.FileNotFoundException("Invalid archive");
      } else {
         // The id is resolved as a child of the store directory.
         return ParcelFileDescriptor.open(new java.io.File(this.directory, archiveId), 268435456);
      }
   }

   /**
    * Keeps the order of listEntries, which is whatever order listFiles returned. Names cannot
    * repeat because they come from one directory.
    */
   public final java.util.List listEntryNames() {
      ImmutableList.Builder builder = ImmutableList.builder();

      // The loop body is empty: each name is added in the update clause.
      for(java.util.Iterator iterator = ((ImmutableList)this.listEntries()).iterator();
         iterator.hasNext();
         builder.add(((TimestampedArchiveInfo)iterator.next()).archiveId)
      ) {
      }

      return builder.build();
   }

   public final java.util.List listEntries() {
      this.lock.await();
      // listFiles returns null when the directory is missing or unreadable; that yields an empty
      // list rather than an error.
      java.io.File[] files = this.directory.listFiles(VisibleFileFilter.INSTANCE);
      ImmutableList.Builder builder = ImmutableList.builder();
      if (files != null) {
         int length = files.length;
         // An empty array builds an empty list, the same as a null array.
         if (length != 0) {
            int i = 0;

            while(true) {
               if (i >= length) {
                  return builder.build();
               }

               java.io.File file = files[i];
               String name = file.getName();
               // -1 marks an unknown timestamp; a failure reading it is logged and the entry is
               // still listed.
               long lastModified = -1L;

               try {
                  lastModified = file.lastModified();
               } catch (Exception e) {
                  logger.warn(e, "Failed to get the last modified timestamp for %s", name);
               }

               // Each entry carries its file name as the id, the time or -1, and the store's
               // trusted flag.
               builder.add(TimestampedArchiveInfo.create(name, lastModified, this.trusted));
               ++i;
            }
         }
      }

      return builder.build();
   }

   /**
    * Nothing happens when the directory is missing. A null keepId matches no name, so every entry
    * is deleted.
    */
   public final void deleteOthers(String keepId) {
      if (this.directory.exists()) {
         // Unlike listEntries, this includes hidden files and takes no lock, so everything except
         // keepId is removed recursively.
         java.io.File[] files = this.directory.listFiles();
         if (files != null) {
            int length = files.length;
            if (length != 0) {
               for(int i = 0; i < length; ++i) {
                  java.io.File file = files[i];
                  if (!file.getName().equals(keepId)) {
                     IoUtils2.deleteTree(file);
                  }
               }
            }
         }
      }
   }

   /** Deletes one archive (a file or directory of the store); others stay. */
   public final void removeArchive(String archiveId) {
      // The lock is awaited, but the id is not checked against the listing, so hidden entries can
      // be removed here too.
      this.lock.await();
      IoUtils2.deleteTree(new java.io.File(this.directory, archiveId));
   }

   public final TimestampedArchiveInfo latestEntry() {
      // The directory is relisted on each call, so the answer reflects deletions made since the
      // last call.
      return ArchiveUtils.latest(this.listEntries());
   }
}
