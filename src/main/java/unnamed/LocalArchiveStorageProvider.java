/*
 * Factory for LocalArchiveStorage instances. create only wraps the three providers, and each get()
 * reads every provider afresh, so successive stores may get different directories, flags or locks.
 */
package unnamed;

import javax.inject.Provider;

/**
 * Builds a new LocalArchiveStorage on each get() from the directory, trusted flag and lock
 * providers.
 */
public final class LocalArchiveStorageProvider implements Provider {
   private final Provider fileProvider;
   private final Provider flagProvider;
   private final Provider lockProvider;

   public LocalArchiveStorageProvider(Provider fileProvider, Provider flagProvider, Provider lockProvider) {
      this.fileProvider = fileProvider;
      this.flagProvider = flagProvider;
      this.lockProvider = lockProvider;
   }

   @Override
   public final LocalArchiveStorage get() {
      // The casts require ArchiveDirectoryProvider and ArchiveLockProvider; other Providers throw
      // ClassCastException. A null flag fails when unboxed.
      java.io.File directory = ((java.io.File)((ArchiveDirectoryProvider)this.fileProvider).get());
      Boolean flag = (Boolean)this.flagProvider.get();
      ArchiveLock lock = ((ArchiveLock)((ArchiveLockProvider)this.lockProvider).get());
      // The Boolean flag is auto-unboxed into the constructor's boolean parameter.
      return new LocalArchiveStorage(directory, flag, lock);
   }

   /**
    * Equivalent to the constructor. Nothing is read from the providers until get() is called.
    */
   public static LocalArchiveStorageProvider create(Provider fileProvider, Provider flagProvider, Provider lockProvider) {
      return new LocalArchiveStorageProvider(fileProvider, flagProvider, lockProvider);
   }
}
