/*
 * Static forwards to PermissionUtils for reading a permission request intent and building its
 * answer, so the trampoline depends only on these names.
 */
package unnamed;

import android.content.Intent;

import com.google.android.instantapps.supervisor.permissions.PermissionUtils;

/**
 * The extras of a permission request intent and its answer, as GrantPermissionsTrampoline reads
 * and writes them: PermissionUtils under the names its callers use. The "uid" the trampoline keeps
 * is the request code that the answer carries back.
 */
public final class GrantPermissionsIntents {
  private GrantPermissionsIntents() {}

  public static String getPackageName(Intent intent) {
    return PermissionUtils.getRequestingPackageName(intent);
  }

  /**
   * Returns the original request code stored in the intent.
   */
  public static int getUid(Intent intent) {
    return PermissionUtils.getOriginalRequestCode(intent);
  }

  public static String[] getPermissions(Intent intent) {
    return PermissionUtils.getPermissionsRequested(intent);
  }

  /**
   * Passing the code read by getUid as requestCode lets the answer be matched to its request;
   * results lines up with permissions by index.
   */
  public static Intent createResultIntent(
      int requestCode, String packageName, String[] permissions, int[] results) {
    return PermissionUtils.createPermissionsResponseIntent(
        requestCode, packageName, permissions, results);
  }
}
