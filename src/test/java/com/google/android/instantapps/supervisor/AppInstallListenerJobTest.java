/*
 * Drives the supervisor's package-change handling through the app component that
 * SupervisorComponentHolder returns. It seeds visit records and a hosted data directory, starts
 * two instant-app process records through ProcessRecordManagerImpl, waits until an
 * AppInstallListener receiver is registered, then broadcasts one removal and two additions. The
 * checks then cover the moved last-usage key, the zip holding the app's files, the deleted data
 * directory and the closed record.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.AppDirectories;
import unnamed.ChildConnectionWrapper;
import unnamed.CloseableGroup;
import unnamed.ConnectionController;
import unnamed.ProcessRecord2;
import unnamed.SupervisorComponentHolder;
import unnamed.VisitedAppsStore;

/**
 * While an instant app runs, the supervisor listens for package changes. A removed package's
 * visit records are cleared; the running app installed as a regular app keeps its last usage
 * under the installed key, its data is handed to Play services (kept by the stand-in) and the
 * instant app is removed; one with no data hands nothing over.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallListenerJobTest {
  /**
   * getDeclaredField looks only at the object's own class, so a field declared in a superclass is
   * not found.
   */
  private static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  /** A launched instant app running in a process, with the package info its loaded atoms give. */
  private static ProcessRecord2 running(Application app, AppComponent component, String pkg,
      int uid) throws Exception {
    // configurePackageData creates the package's entry in packageNameToData, whose appCode is
    // patched below.
    PackageDataManager packages = (PackageDataManager) component.packageDataManagerProvider.get();
    packages.configurePackageData(new AppInfo(pkg, "1", new ArrayList<>(), new ArrayList<>(),
        new ArrayList<>(), 7, null, null), null, null, null, null);
    PackageInfo info = new PackageInfo();
    info.packageName = pkg;
    // Setting appCode.packageInfo by reflection gives the package its PackageInfo as loaded atoms
    // would, without loading any.
    Object code = field(((Map<?, ?>) field(packages, "packageNameToData")).get(pkg), "appCode");
    Field loaded = code.getClass().getDeclaredField("packageInfo");
    loaded.setAccessible(true);
    loaded.set(code, new PackageInfoWrapper(info, 0));
    ProcessRecordManagerImpl records =
        (ProcessRecordManagerImpl) component.processRecordManagerProvider.get();
    ServiceConnection connection = new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder service) {}
      @Override public void onServiceDisconnected(ComponentName name) {}
    };
    // Each record gets its own child of the component's root logging context and a
    // ServiceController whose stop and unbind requests do nothing.
    return records.createProcessRecord(CloseableGroup.of(), uid,
        new ChildConnectionWrapper(null, connection, app), records.acquireServiceClass(),
        pkg, ConnectionController.DISABLED, new ServiceController() {
          @Override public void requestStopService(Intent intent) {}
          @Override public void requestUnbindService(IBinder binder) {}
        },
        component.baseLoggingContext().child(), null);
  }

  @Test
  public void installedInstantAppIsHandedOverAndRemoved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(app);
    SharedPreferences visits =
        ((VisitedAppsStore) component.visitedAppsStoreProvider.get()).prefs;
    // commit writes synchronously, so both keys are stored before any broadcast is sent.
    visits.edit().putLong("LAST-USAGE#com.example.app", 5)
        .putString("CALLING-PACKAGE#com.example.gone", "com.caller").commit();
    // Only com.example.app gets a hosted data directory with a file; com.example.empty gets none,
    // which is the no-data case.
    File data = AppDirectories.getHostedFile(app, "com.example.app");
    new File(data, "files").mkdirs();
    Files.write(new File(data, "files/notes").toPath(), "kept".getBytes());
    ProcessRecord2 record = running(app, component, "com.example.app", 10042);
    ProcessRecord2 noData = running(app, component, "com.example.empty", 10043);
    // Counting the new process registers the listener on a worker thread.
    for (int i = 0; i < 100 && shadowOf(app).getRegisteredReceivers().stream()
        .noneMatch(r -> r.broadcastReceiver instanceof AppInstallListener); i++) {
      // The loop bounds the wait at about two seconds; if the receiver never registers, the
      // broadcasts below reach no listener and the assertions fail.
      Thread.sleep(20);
    }

    // com.example.gone has only a CALLING-PACKAGE entry and no running process.
    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
    for (String pkg : new String[] {"com.example.app", "com.example.empty"}) {
      app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }
    // Robolectric queues broadcasts on the main looper, so idling it runs the receiver for all
    // three intents in order.
    shadowOf(Looper.getMainLooper()).idle();
    // The hand-over and removal finish off the main looper, so this loop waits, again about two
    // seconds at most, until the data directory is gone and the no-data record is closed.
    for (int i = 0; i < 100 && (data.exists() || !noData.closed); i++) {
      Thread.sleep(20);
    }

    assertFalse(visits.contains("CALLING-PACKAGE#com.example.gone"));
    // The -1 default tells a missing key apart from the stored 5.
    assertEquals(5, visits.getLong("INSTALLED-LAST-USAGE#com.example.app", -1));
    assertFalse(visits.contains("LAST-USAGE#com.example.app"));
    // Handed-over data is a zip named after the package under files/instant_app_data, with entry
    // paths relative to the hosted data directory, as files/notes shows.
    File kept = new File(app.getFilesDir(), "instant_app_data");
    try (ZipFile zip = new ZipFile(new File(kept, "com.example.app.zip"))) {
      assertEquals("kept",
          new String(zip.getInputStream(zip.getEntry("files/notes")).readAllBytes()));
    }
    assertFalse(new File(kept, "com.example.empty.zip").exists());
    assertFalse(data.exists());
    assertTrue(record.closed);
  }
}
