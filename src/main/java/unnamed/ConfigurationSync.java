/*
 * Base for flag committers. Subclasses pass an API client and a package name to the Phenotype
 * committer. writeToPreferences lets them store a received snapshot through the same static helper
 * that ConfigurationStore uses.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.PhenotypeFlagCommitter;

/**
 * Play services' PhenotypeFlagCommitter under the name its subclasses use: commitForUser fetches a
 * user's snapshot of the package's flags and hands it to handleConfigurations.
 */
abstract class ConfigurationSync extends PhenotypeFlagCommitter {
  ConfigurationSync(ApiClient apiClient, String packageName) {
    super(apiClient, packageName);
  }

  static void writeToPreferences(SharedPreferences prefs, Configurations configurations) {
    PhenotypeFlagCommitter.writeToSharedPrefs(prefs, configurations);
  }
}
