/*
 * When run, starts the instant app crash activity from the listener's context, passing the app
 * title as the instant app name and a dialog type, with fade-in and fade-out animations. The
 * listener, title and ANR flag are fixed at construction, so one instance describes one event.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.supervisor.R;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.crash.InstantAppCrashActivity;

/** Starts the {@link InstantAppCrashActivity} */
public final class CrashActivityLauncher implements Runnable {

  public final InstantAppConnectionListener listener;
  public final AppTitleAndIcon titleAndIcon;
  public final boolean anr;

  @Override
  public final void run() {
    InstantAppConnectionListener instantAppConnectionListener = this.listener;
    AppTitleAndIcon appTitleAndIcon = this.titleAndIcon;
    boolean flag = this.anr;
    String s = appTitleAndIcon.title;
    // Dialog type is "ANR" when anr is true and "CRASH" otherwise; only the title string of
    // titleAndIcon is passed, not the icon.
    instantAppConnectionListener.context.startActivity(
        new Intent(instantAppConnectionListener.context, InstantAppCrashActivity.class)
            .putExtra("InstantAppCrashActivity.instantAppName", s)
            .putExtra("InstantAppCrashActivity.dialogType", true != flag ? "CRASH" : "ANR")
            .addFlags(0x10000000),
        ActivityOptions.makeCustomAnimation(
                instantAppConnectionListener.context,
                R.anim.google_fade_in,
                R.anim.google_fade_out)
            .toBundle());
  }

  public CrashActivityLauncher(
      InstantAppConnectionListener listener2, AppTitleAndIcon titleAndIcon2, boolean anr2) {
    listener = listener2;
    titleAndIcon = titleAndIcon2;
    anr = anr2;
  }
}
