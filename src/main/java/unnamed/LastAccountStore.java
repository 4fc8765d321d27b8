/*
 * Stores a single string, the last account name, under the key lastAccountStr in the injected
 * preferences.
 */
package unnamed;

import android.content.SharedPreferences;

public final class LastAccountStore {
   private final SharedPreferences prefs;

   @Injected
   public LastAccountStore(SharedPreferences prefs) {
      this.prefs = prefs;
   }

   public final synchronized String getLastAccount() {
      SharedPreferences prefs = this.prefs;
      // Returns null when nothing has been stored.
      return prefs.getString("lastAccountStr", (String)null);
   }

   public final synchronized void setLastAccount(String name) {
      SharedPreferences prefs = this.prefs;
      String key = "lastAccountStr";
      // apply updates memory at once and writes to disk in the background, so a later get sees the
      // new value.
      prefs.edit().putString(key, name).apply();
   }
}
