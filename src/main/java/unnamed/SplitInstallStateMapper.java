/*
 * Converts install results into the Bundle form sent to split-install clients.
 * sessionStateToBundle flattens an InstallStatus, and toErrorCode narrows session error codes so
 * that only a few pass through unchanged.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Mapping utils.
 */
public final class SplitInstallStateMapper {

  /**
   * Puts session_id, status, error_code, both byte counts and module_names into one Bundle,
   * keeping the order of the modules.
   */
  public static Bundle sessionStateToBundle(InstallStatus installStatus) {
    Bundle bundle = new Bundle();
    bundle.putInt("session_id", installStatus.sessionId);
    int i;
    // installState is remapped as follows: 0 and 6 become 1, 1 becomes 2, 2 and 4 become 6, 3
    // becomes 4, 5 and 7 keep their value, and anything else becomes 0. State 3, for example, is
    // reported as status 4.
    switch (installStatus.installState) {
      case 0:
        i = 1;
        break;
      case 1:
        i = 2;
        break;
      case 2:
      case 4:
        i = 6;
        break;
      case 3:
        i = 4;
        break;
      case 5:
        i = 5;
        break;
      case 6:
        i = 1;
        break;
      case 7:
        i = 7;
        break;
      default:
        i = 0;
        break;
    }
    bundle.putInt("status", i);
    bundle.putInt("error_code", toErrorCode(installStatus.installErrorCode));
    bundle.putLong("bytes_downloaded", installStatus.bytesDownloaded);
    bundle.putLong("total_bytes_to_download", installStatus.bytesTotal);
    ArrayList<String> arrayList = new ArrayList<>(installStatus.modules.size());
    List modules = installStatus.modules;
    for (int index = 0; index < modules.size(); index++) {
      arrayList.add(((ModuleStatus) modules.get(index)).name);
    }
    bundle.putStringArrayList("module_names", arrayList);
    return bundle;
  }

  /**
   * Only -1 and 0 pass through unchanged; every other code, such as -3, becomes -100.
   */
  public static int toErrorCode(int sessionError) {
    switch (sessionError) {
      case -1:
        return -1;
      case 0:
        return 0;
      default:
        return -100;
    }
  }
}
