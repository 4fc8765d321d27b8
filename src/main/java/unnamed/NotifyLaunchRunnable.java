/*
 * Runnable that forwards a prepared launch to the current view's launchApp. It passes the app
 * info, width, height, intent, title, package name and the launch request's payload. When no view
 * is attached, the launch is not forwarded and nothing else happens.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.instantapps.internal.AppInfo;

public final class NotifyLaunchRunnable implements Runnable { public final LaunchController supervisor;
  public final AppInfo appInfo;
  public final int width;
  public final int height;
  public final Intent intent;
  public final String title;
  public final String packageName;
  public final EventRecord launchRequest;

  public NotifyLaunchRunnable(LaunchController supervisor, AppInfo appInfo, int width, int height, Intent intent, String title, String packageName, EventRecord launchRequest) {
    this.supervisor = supervisor;
    this.appInfo = appInfo;
    this.width = width;
    this.height = height;
    this.intent = intent;
    this.title = title;
    this.packageName = packageName;
    this.launchRequest = launchRequest;
  }

  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    AppInfo appInfo = this.appInfo;
    int width = this.width;
    int height = this.height;
    Intent intent = this.intent;
    String title = this.title;
    String packageName = this.packageName;
    EventRecord launchRequest = this.launchRequest;
    PreLaunchView view = supervisor.getCurrentActivity();
    if (view != null) {
      // Only the request's payload reaches the view, not the EventRecord itself.
      // LaunchAtomRunnable, by contrast, serializes the whole record with toByteArray for its
      // download.
      view.launchApp(appInfo, width, height, intent, title, packageName, launchRequest.payload);
    }
  }
}
