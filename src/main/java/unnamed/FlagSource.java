/*
 * Each read opens the shared preferences named by the options, looks up the prefixed name and
 * converts what it finds, with the default backing every failure. The subclass supplies convert
 * for its own type. Nothing is cached, so each getValue sees the latest commit.
 */
package unnamed;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named flag of a ConfigOptions: the phenotype client's flag under its renamed name. A read
 * takes the value committed to the ConfigOptions' shared preferences ("phenotypeConfigurations")
 * under the Phenotype-prefixed name; a missing or unreadable value gives the default.
 */
public abstract class FlagSource {
  final ConfigOptions options;
  final String phenotypeName;
  final Object defaultValue;

  FlagSource(ConfigOptions options, String name, Object defaultValue) {
    this.options = options;
    // The prefix is joined once here; for example, prefix "p:" and name "x" give the key "p:x".
    this.phenotypeName = options.phenotypePrefix + name;
    this.defaultValue = defaultValue;
  }

  public final Object getValue() {
    // With no preferences name, the flag always gives its default.
    if (options.sharedPrefsName != null) {
      SharedPreferences prefs =
          context().getSharedPreferences(options.sharedPrefsName, Context.MODE_PRIVATE);
      // getAll returns every entry whatever its type, so convert decides whether the value fits; a
      // typed getter would throw ClassCastException on a mismatch.
      Object stored = prefs.getAll().get(phenotypeName);
      Object value = stored == null ? null : convert(stored);
      if (value != null) {
        return value;
      }
    }
    return defaultValue;
  }

  /** The stored value as this flag's type, or null when it cannot be read as one. */
  abstract Object convert(Object stored);

  /** The application of this process, whose preferences hold the committed flags. */
  static Context context() {
    Context application = ActivityThread.currentApplication();
    if (application == null) {
      throw new IllegalStateException("Flags are read before the application is created");
    }
    return application;
  }
}
