/*
 * Runnable that downloads an app icon named by appMetadata.a and passes it, along with
 * appMetadata.b and the package name, to setTitleAndIcon. It does nothing when appMetadata.a is
 * null.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.gms.instantapps.shared.AppMetadata;

public final class LoadIconRunnable implements Runnable { public final LaunchController supervisor;

  public final AppMetadata appMetadata;

  public final String packageName;

  public LoadIconRunnable(LaunchController supervisor, AppMetadata appMetadata, String packageName) {
    this.supervisor = supervisor;
    this.appMetadata = appMetadata;
    this.packageName = packageName;
  }


  @Override
  public void run() {
    LaunchController supervisor = this.supervisor;
    AppMetadata appMetadata = this.appMetadata;
    String packageName = this.packageName;
    if (appMetadata.a != null) {
      Resources resources = supervisor.context.getResources();
      int height = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
      int width = resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
      // The requested size is the larger of the notification large-icon height and width in
      // pixels. For example, a height of 64 and a width of 48 request a 64-pixel icon.
      int size = Math.max(height, width);
      supervisor.setTitleAndIcon(supervisor.uriHelper.downloadIcon(appMetadata.a.iconUrl, size), appMetadata.b, packageName);
    }
  }
}
