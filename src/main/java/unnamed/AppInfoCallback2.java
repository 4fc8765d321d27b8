/*
 * Callback through which an app's id bytes, title and icon, version code and two boolean flags are
 * passed back.
 */
package unnamed;

import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;

public interface AppInfoCallback2 {
  /**
   * Reports the application info.
   */
  void reportAppInfo(byte[] appId, AppTitleAndIcon appInfo, int versionCode,
      boolean instant, boolean full);
}
