/*
 * Writes a Phenotype configuration snapshot into the given SharedPreferences by passing both
 * straight to PhenotypeFlagCommitter.writeToSharedPrefs. The private constructor leaves only the
 * static method.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.PhenotypeFlagCommitter;

/** Stores a synced Phenotype snapshot into preferences (PhenotypeFlagCommitter.writeToSharedPrefs). */
public final class ConfigurationStore {
  private ConfigurationStore() {}

  public static void store(SharedPreferences prefs, Configurations configurations) {
    PhenotypeFlagCommitter.writeToSharedPrefs(prefs, configurations);
  }
}
