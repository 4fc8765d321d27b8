/*
 * Answers two device questions from the context: whether this app is installed as a system app,
 * read from its ApplicationInfo flags, and whether the secure setting allows instant apps.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.provider.Settings;

/** What the device offers for instant apps. */
public final class DeviceSupport {
  private DeviceSupport() {}

  /** Whether the supervisor is part of the system image, as on devices it ships with. */
  public static boolean isSupported(Context context) {
    return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
  }

  /** Whether the user left instant apps on in the device settings (on unless turned off). */
  public static boolean isEnabled(Context context) {
    // The default of 1 applies when the setting was never written. Any stored value other than 1
    // counts as off.
    return Settings.Secure.getInt(context.getContentResolver(), "instant_apps_enabled", 1) == 1;
  }
}
