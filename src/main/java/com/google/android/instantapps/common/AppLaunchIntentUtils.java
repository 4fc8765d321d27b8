package com.google.android.instantapps.common;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.instantapps.supervisor.R;

/**
 * Utility for creating app launch and related data intents.
 */
public class AppLaunchIntentUtils {
  /**
   * Returns an intent for deepLink limited to packageName, or the package's default launch intent
   * when no activity there resolves it. That fallback is null if the package has no launch
   * activity.
   */
  public static Intent getLaunchIntent(Context context, String packageName, Uri deepLink) {
    Intent launchWithDeepLink =
        new Intent(Intent.ACTION_VIEW, deepLink)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage(packageName);
    PackageManager pm = context.getPackageManager();
    // Use the deep link if the package has an activity that resolves it, otherwise fall back to
    // the package's default launch intent.
    if (pm.resolveActivity(launchWithDeepLink, 0 /* flags */) != null) {
      return launchWithDeepLink;
    } else {
      return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
  }

  /**
   * Returns the Instant Apps standard launch activity options as a Bundle.
   */
  public static Bundle getActivityOptions(Context context) {
    // Fade-in enter animation, and an exit animation of 0, meaning none.
    return ActivityOptions.makeCustomAnimation(
            context, R.anim.fade_in, 0 /* exitAnim */)
        .toBundle();
  }
}
