/*
 * Creates a new RemoteArchiveStorage on every get. The context and the Boolean flag are fetched
 * from the two injected providers at that moment, not at construction.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

final class RemoteArchiveStorageProvider implements Provider {
   private final Provider contextProvider;
   private final Provider flagProvider;

   public RemoteArchiveStorageProvider(Provider contextProvider, Provider flagProvider) {
      this.contextProvider = contextProvider;
      this.flagProvider = flagProvider;
   }

   @Override
   public final RemoteArchiveStorage get() {
      Context context = (Context)this.contextProvider.get();
      // Both casts throw ClassCastException if a provider yields some other type.
      Boolean flag = (Boolean)this.flagProvider.get();
      return new RemoteArchiveStorage(context, flag);
   }

   /**
    * Static factory that only calls the constructor.
    */
   public static RemoteArchiveStorageProvider create(Provider contextProvider, Provider flagProvider) {
      return new RemoteArchiveStorageProvider(contextProvider, flagProvider);
   }
}
