/*
 * Opens the preferences file named lastAccount from the injected context, registers it with
 * FlagRegistry, and returns it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LastAccountPrefsProvider implements Provider {
   private final Provider contextProvider;

   public LastAccountPrefsProvider(Provider contextProvider) {
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      Context context = (Context)this.contextProvider.get();
      String name = "lastAccount";
      // Mode 0 is Context.MODE_PRIVATE.
      SharedPreferences prefs = context.getSharedPreferences(name, 0);
      FlagRegistry.register(prefs);
      return prefs;
   }
}
