/*
 * Receives the icon result requested by PreLaunchInfoCallback3 and posts a ShowBitmapTask with the
 * bitmap to the UI thread. It then continues the chain through handleLaunchInfo with the same
 * pre-launch info.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

public final class PreLaunchIconCallback implements ResultCallback {
  public final OptInManager manager;
  public final OptInErrorHandler request;
  public final InstantAppPreLaunchInfo info;

  public PreLaunchIconCallback(OptInManager manager, OptInErrorHandler request, InstantAppPreLaunchInfo info) {
    this.manager = manager;
    this.request = request;
    this.info = info;
  }

    @Override
    public final void onResult(Result result) {
        InstantAppsBitmapResult result2 = (InstantAppsBitmapResult) result;
        OptInManager manager = this.manager;
        OptInErrorHandler request = this.request;
        InstantAppPreLaunchInfo preLaunchInfo = this.info;
        request.handler.runOnUiThread(new ShowBitmapTask(request, result2.getBitmap()));
        // handleLaunchInfo runs whatever the icon result's status is, since only getBitmap() is
        // read from it.
        manager.handleLaunchInfo(request, preLaunchInfo);
    }
}
