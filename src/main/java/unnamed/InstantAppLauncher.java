/*
 * Keeps a package's shared configuration in preferences named after that package. update runs a
 * ConfigurationSync for the package and writes the committed configurations there, and dump prints
 * what those preferences hold now. Both methods reach the same preferences through getPreferences,
 * so dump shows whatever the last successful update wrote.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.phenotype.Configurations;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.io.PrintWriter;
import java.util.Map;

/**
 * The shared Phenotype configuration of a package (the package name it is built with): update
 * commits the package's current snapshot into the preferences of that name, dump prints them.
 */
public final class InstantAppLauncher {
  private static final Logger logger = new Logger("SharedPhenotypeConfig");
  private final Context context;
  private final BaseLoggingContext loggingContext;
  private final String packageName;

  public InstantAppLauncher(Context context, BaseLoggingContext loggingContext, String packageName) {
    this.context = context;
    this.loggingContext = loggingContext;
    this.packageName = packageName;
  }

  private SharedPreferences getPreferences() {
    // Mode 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
    return context.getSharedPreferences(packageName, 0);
  }

  /** Commits the package's snapshot with the connected client; false when none was committed. */
  public final boolean update(ApiClient client) {
    // The anonymous subclass decides where the synced configurations go, and the write happens
    // inside commitForUser before it returns.
    boolean committed =
        new ConfigurationSync(client, packageName) {
          @Override
          protected void handleConfigurations(Configurations configurations) {
            ConfigurationSync.writeToPreferences(getPreferences(), configurations);
          }
        }.commitForUser("");
    // A failed commit leaves the preferences as the last update left them; it is only logged as a
    // warning.
    if (!committed) {
      logger.w("Shared phenotype configuration of %s not committed", packageName);
    }
    return committed;
  }

  public final void dump(PrintWriter writer) {
    writer.printf("Shared phenotype configuration (%s):\n", packageName);
    // getAll gives no set order, so the lines may print in any order.
    for (Map.Entry<String, ?> entry : getPreferences().getAll().entrySet()) {
      writer.printf("\t%s -> %s\n", entry.getKey(), entry.getValue());
    }
  }
}
