/*
 * Runnable that sets three component states through the package manager held by a
 * WebViewKillSwitch. enabledFlag goes to the settings and URL handler activities, and
 * sendToBrowserFlag goes to the send-to-browser activity.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.instantapps.supervisor.SendToBrowserActivity;
import com.google.android.instantapps.supervisor.SettingsActivity;
import com.google.android.instantapps.supervisor.UrlHandler;

public final class ComponentEnabler implements Runnable {
  public final WebViewKillSwitch componentEnabler;
  public final int enabledFlag;
  public final int sendToBrowserFlag;

  public ComponentEnabler(WebViewKillSwitch componentEnabler, int enabledFlag, int sendToBrowserFlag) {
    this.componentEnabler = componentEnabler;
    this.enabledFlag = enabledFlag;
    this.sendToBrowserFlag = sendToBrowserFlag;
  }

  @Override
  public final void run() {
    WebViewKillSwitch componentEnabler = this.componentEnabler;
    int enabledFlag = this.enabledFlag;
    int sendToBrowserFlag = this.sendToBrowserFlag;
    // The third argument is the PackageManager flags value. 1 is DONT_KILL_APP, so the first two
    // changes leave the app running; the URL handler change passes 0 and carries no such flag.
    componentEnabler.packageManager.setComponentEnabledSetting(new ComponentName(componentEnabler.context, SettingsActivity.class), enabledFlag, 1);
    componentEnabler.packageManager.setComponentEnabledSetting(new ComponentName(componentEnabler.context, SendToBrowserActivity.class), sendToBrowserFlag, 1);
    componentEnabler.packageManager.setComponentEnabledSetting(new ComponentName(componentEnabler.context, UrlHandler.class), enabledFlag, 0);
  }
}
