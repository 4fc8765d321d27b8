/*
 * Handles the pre-launch info fetched after ImpersonatedOptInCallback stores a name. A result
 * whose status.c() is false ends in onOptInError. Otherwise it fetches the app icon first when
 * AppInfo is present, or goes straight to handleLaunchInfo when it is absent.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

final class PreLaunchInfoCallback3 implements ResultCallback {
  final OptInManager manager;
  final OptInErrorHandler request;

  public PreLaunchInfoCallback3(OptInManager manager, OptInErrorHandler request) {
    this.manager = manager;
    this.request = request;
  }

  @Override
  public final void onResult(Result result) {
    InstantAppPreLaunchInfoResult result2 = (InstantAppPreLaunchInfoResult) result;
    if (!result2.getStatus().c()) {
      request.onOptInError();
      return;
    }
    OptInManager manager = this.manager;
    OptInErrorHandler request = this.request;
    InstantAppPreLaunchInfo preLaunchInfo = result2.getPreLaunchInfo();
    // getClass() throws NullPointerException when getPreLaunchInfo() returns null, before appInfo
    // is read.
    preLaunchInfo.getClass();
    AppInfo appInfo = preLaunchInfo.appInfo;
    if (appInfo != null) {
      manager.supervisor.getApplicationIcon(appInfo.packageName, new PreLaunchIconCallback(manager, request, preLaunchInfo));
    } else {
      manager.handleLaunchInfo(request, preLaunchInfo);
    }
  }
}
