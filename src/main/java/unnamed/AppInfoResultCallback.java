package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.instantapps.internal.AppInfo;

/**
 * Hands the fetched bitmap, the app's title (appInfo.versionName) and the package name to
 * setTitleAndIcon. The result must be an InstantAppsBitmapResult or the cast throws.
 */
public final class AppInfoResultCallback implements ResultCallback { public final LaunchController supervisor; public final AppInfo appInfo;
  public final String packageName;
  public AppInfoResultCallback(LaunchController supervisor, AppInfo appInfo, String packageName) {
    this.supervisor = supervisor;
    this.appInfo = appInfo;
    this.packageName = packageName;
  }
  
  @Override
  public void onResult(Result result) {
    this.supervisor.setTitleAndIcon(((InstantAppsBitmapResult) result).getBitmap(), this.appInfo.versionName, this.packageName);
  }

}
