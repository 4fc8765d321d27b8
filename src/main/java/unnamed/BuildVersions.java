/*
 * Compares the running API level with Marshmallow (API 23).
 */
package unnamed;

import android.os.Build;

/** Platform version checks. */
public final class BuildVersions {
  private BuildVersions() {}

  public static boolean isMOrLater() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
