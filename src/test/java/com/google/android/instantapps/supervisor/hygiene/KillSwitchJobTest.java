/*
 * Checks the kill-switch step of the hygiene run that HygieneTaskService creates. With the
 * instant-apps flag set to false in phenotypeConfigurations and a FlagsSynced file present,
 * UrlHandler must end up disabled while SendToBrowserActivity stays enabled. The service is built
 * and created through Robolectric, so its hygieneProcessFactory is set up as in the app. Its
 * enforceKillSwitch step is run directly, with a HygieneContext that has no logging context.
 */
package com.google.android.instantapps.supervisor.hygiene;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.SendToBrowserActivity;
import com.google.android.instantapps.supervisor.UrlHandler;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The hygiene run's last step applies a synced "instant apps off" flag to the components. */
@RunWith(RobolectricTestRunner.class)
public class KillSwitchJobTest {
  @Test
  public void syncedSwitchOffDisablesUrlHandler() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // commit writes synchronously, so the step reads false when it runs.
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putBoolean("Supervisor__enable_instant_apps", false).commit();
    // createNewFile returns false without failing if the file already exists, so a leftover file
    // does no harm.
    new File(app.getFilesDir(), "FlagsSynced").createNewFile();
    // On Wi-Fi, so that only the flag can switch instant apps off (mobile EDGE, Robolectric's
    // default network, would too).
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    HygieneTaskService service = Robolectric.buildService(HygieneTaskService.class).create().get();

    // execute is called directly rather than through the chain's futures, so the component states
    // are already set when it returns.
    service.hygieneProcessFactory.enforceKillSwitch.execute(new HygieneContext(new Logger("t"), null));

    assertEquals(COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
        .getComponentEnabledSetting(new ComponentName(app, UrlHandler.class)));
    // Checking SendToBrowserActivity too means a step that disabled both components would fail.
    assertEquals(COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
        .getComponentEnabledSetting(new ComponentName(app, SendToBrowserActivity.class)));
  }
}
