/*
 * Reads the system property debug.aia.local_apk_server on every get(), and returns false when it
 * is unset.
 */
package unnamed;

import android.os.SystemProperties;

import javax.inject.Provider;

public final class LocalApkServerEnabledProvider implements Provider<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.valueOf(SystemProperties.getBoolean("debug.aia.local_apk_server", false));
  }

  public static LocalApkServerEnabledProvider create() {
    return new LocalApkServerEnabledProvider();
  }
}
