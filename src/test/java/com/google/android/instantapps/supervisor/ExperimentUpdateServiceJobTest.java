/*
 * Drives ExperimentUpdateService with an active Wi-Fi network and the server preferences held for
 * the package, handling each intent by starting the service and polling until it stops itself. It
 * syncs with nothing held, then with Supervisor__enable_instant_apps held true, checking the
 * FlagsSynced marker and phenotypeConfigurations. It then sets the flag false, broadcasts the
 * Phenotype UPDATE action, handles the service intent this produces, and runs the hygiene task on
 * its own thread to see UrlHandler disabled.
 */
package com.google.android.instantapps.supervisor;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import com.google.android.gms.gcm.TaskParams;
import com.google.android.instantapps.supervisor.hygiene.HygieneTaskService;
import java.io.File;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Register-and-sync registers with Phenotype and commits the flags that the device holds for
 * the package (nothing held: no commit, no "FlagsSynced" marker); Phenotype's UPDATE broadcast
 * then commits the flags held now, and the hygiene's kill switch acts on them.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperimentUpdateServiceJobTest {
  private static final String ENABLED = "Supervisor__enable_instant_apps";

  /**
   * Polls up to 100 × 50 ms for stopSelf, because the service finishes its work after
   * onStartCommand returns.
   */
  private static void handle(Intent intent) throws InterruptedException {
    ExperimentUpdateService service = Robolectric
        .buildService(ExperimentUpdateService.class, intent).create().startCommand(0, 1).get();
    for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
      Thread.sleep(50);
    }
  }

  @Test
  public void heldFlagsAreSyncedAndAnUpdateTurnsTheKillSwitch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences held =
        app.getSharedPreferences("phenotype_server.com.google.android.instantapps", 0);
    File marker = new File(app.getFilesDir(), "FlagsSynced");
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    Intent sync = new Intent(app, ExperimentUpdateService.class)
        .setAction("com.google.android.instantapps.REGISTER_AND_SYNC_PHENOTYPE");
    handle(sync);
    assertFalse(marker.exists());

    held.edit().putBoolean(ENABLED, true).commit();
    handle(sync);
    assertTrue(marker.exists());
    SharedPreferences committed = app.getSharedPreferences("phenotypeConfigurations", 0);
    assertTrue(committed.getBoolean(ENABLED, false));

    held.edit().putBoolean(ENABLED, false).commit();
    // The broadcast is queued on the main looper; idling it runs the receiver, which starts the
    // service again.
    app.sendBroadcast(new Intent("com.google.android.gms.phenotype.UPDATE"));
    shadowOf(Looper.getMainLooper()).idle();
    // The last started intent is the one that receiver just started.
    List<Intent> started = shadowOf(app).getAllStartedServices();
    handle(started.get(started.size() - 1));
    assertFalse(committed.getBoolean(ENABLED, true));
    HygieneTaskService hygiene = Robolectric.buildService(HygieneTaskService.class).create().get();
    // onRunTask runs on its own thread while the main looper is idled every 20 ms for work posted
    // to it; 250 passes bound the wait at about five seconds.
    FutureTask<Integer> run =
        new FutureTask<>(() -> hygiene.onRunTask(new TaskParams("HygieneTaskService")));
    new Thread(run).start();
    for (int i = 0; i < 250 && !run.isDone(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // DISABLED rather than the default state shows the hygiene acted on the committed false value.
    assertEquals(COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
        .getComponentEnabledSetting(new ComponentName(app, UrlHandler.class)));
  }
}
