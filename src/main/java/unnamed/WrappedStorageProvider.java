/*
 * Supplies a new StorageWrapper around the LocalArchiveStorage that the injected provider returns
 * on each get.
 */
package unnamed;

import javax.inject.Provider;

final class WrappedStorageProvider implements Provider {
   private final Provider storageProvider;

   public WrappedStorageProvider(Provider storageProvider) {
      this.storageProvider = storageProvider;
   }

   @Override
   public final StorageWrapper get() {
      // Any provider other than LocalArchiveStorageProvider fails this cast with
      // ClassCastException here, not at construction.
      LocalArchiveStorage storage = ((LocalArchiveStorageProvider)this.storageProvider).get();
      return new StorageWrapper(storage);
   }

   public static WrappedStorageProvider create(Provider storageProvider) {
      return new WrappedStorageProvider(storageProvider);
   }
}
