/*
 * Builds a new LastAccountStore on every get from the provided preferences. The store's
 * synchronized methods lock only that one instance.
 */
package unnamed;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LastAccountStoreProvider implements Provider {
   private final Provider prefsProvider;

   public LastAccountStoreProvider(Provider prefsProvider) {
      this.prefsProvider = prefsProvider;
   }

   @Override
   public final Object get() {
      SharedPreferences prefs = (SharedPreferences)this.prefsProvider.get();
      return new LastAccountStore(prefs);
   }
}
