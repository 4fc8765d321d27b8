/*
 * Screen operations that the prelaunch flow drives: loading, progress, icon, warnings, failures,
 * launching the app or an intent, and the ready signal that ReadyNotifier sends after atoms load.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.android.gms.instantapps.internal.AppInfo;

/**
 * Provides view for prelaunching activity.
 */
public interface PreLaunchView {

    void setLaunchData(LaunchData2 data);

    void showWarning(AtomReference reference);

    void launchApp(AppInfo launchData, int theme, int color, Intent fallbackIntent, String launchReferrer, String apiCallerPackage, String launchedAccountId);

    void openIntent(Intent intent, String referrer, String adjustedReferrer);

    void finish2();

    Bundle getExtras();

    void setProgress(float progress);

    void showLoading();

    void showFailure(LogEvent event);

    void setIcon(Bitmap icon);

    void onPrelaunchReady();
}
