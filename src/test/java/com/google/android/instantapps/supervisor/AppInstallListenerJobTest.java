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
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.instantapps.supervisor.process.ServiceController;
import java.io.File;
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
 * J17: while an instant app runs, the supervisor listens for package changes. A removed package's
 * visit records are cleared; the running app installed as a regular app keeps its last usage
 * under the installed key, its data goes to the storage transfer and the instant app is removed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppInstallListenerJobTest {
  @Test
  public void installedInstantAppIsHandedOverAndRemoved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(app);
    SharedPreferences visits =
        ((VisitedAppsStore) component.visitedAppsStoreProvider.get()).prefs;
    visits.edit().putLong("LAST-USAGE#com.example.app", 5)
        .putString("CALLING-PACKAGE#com.example.gone", "com.caller").commit();
    File data = AppDirectories.getHostedFile(app, "com.example.app");
    new File(data, "files").mkdirs();

    ProcessRecordManagerImpl records =
        (ProcessRecordManagerImpl) component.processRecordManagerProvider.get();
    ServiceConnection connection = new ServiceConnection() {
      @Override public void onServiceConnected(ComponentName name, IBinder service) {}
      @Override public void onServiceDisconnected(ComponentName name) {}
    };
    ProcessRecord2 record = records.createProcessRecord(CloseableGroup.of(), 10042,
        new ChildConnectionWrapper(null, connection, app), records.acquireServiceClass(),
        "com.example.app", ConnectionController.DISABLED, new ServiceController() {
          @Override public void requestStopService(Intent intent) {}
          @Override public void requestUnbindService(IBinder binder) {}
        },
        component.baseLoggingContext().child(), null);
    // Counting the new process registers the listener on a worker thread.
    for (int i = 0; i < 100 && shadowOf(app).getRegisteredReceivers().stream()
        .noneMatch(r -> r.broadcastReceiver instanceof AppInstallListener); i++) {
      Thread.sleep(20);
    }

    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
    app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.app")));
    shadowOf(Looper.getMainLooper()).idle();
    for (int i = 0; i < 100 && data.exists(); i++) {
      Thread.sleep(20);
    }

    assertFalse(visits.contains("CALLING-PACKAGE#com.example.gone"));
    assertEquals(5, visits.getLong("INSTALLED-LAST-USAGE#com.example.app", -1));
    assertFalse(visits.contains("LAST-USAGE#com.example.app"));
    assertTrue(new File(app.getCacheDir(), "apptransfer").isDirectory());
    assertFalse(data.exists());
    assertTrue(record.closed);
  }
}
