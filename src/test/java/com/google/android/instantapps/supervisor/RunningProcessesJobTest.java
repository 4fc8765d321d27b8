/*
 * Follows one instant-app process record through ProcessRecordManagerImpl. Creating the record
 * starts two services, and launching an activity in it posts a notification with two actions. A
 * settings-changed broadcast, whose provider reports the support key as false, kills the current
 * process, and removing the record stops the same two services. The manager and logging context
 * come from the app component held by SupervisorComponentHolder. Started and stopped services are
 * read from the shadow application's queues by next(), which polls because they may not be queued
 * yet.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowProcess;
import unnamed.AppComponent;
import unnamed.CloseableGroup;
import unnamed.ProcessRecord2;
import unnamed.SupervisorComponentHolder;

/**
 * The first running instant-app process starts the debug and notification cleanup services;
 * its started activity shows the running notification with its actions (open in browser, app
 * info); when the last process goes, the services are stopped. While apps run, a Gservices
 * change with westinghouse support off kills the process, to restart with the new settings.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningProcessesJobTest {

  /**
   * Polls the started or stopped queue at most 50 times, sleeping 100 ms whenever it is empty,
   * until two names are collected, so it waits about five seconds at most. Names starting with
   * .Experiment are drawn from the queue but skipped. If fewer than two turn up, the shorter list
   * fails the comparison with the expected string.
   */
  private static List<String> next(ShadowApplication shadow, boolean started) throws Exception {
    List<String> services = new ArrayList<>();
    for (int i = 0; i < 50 && services.size() < 2; i++) {
      Intent intent = started ? shadow.getNextStartedService() : shadow.getNextStoppedService();
      if (intent == null) {
        Thread.sleep(100);
      } else if (!intent.getComponent().getShortClassName().startsWith(".Experiment")) {
        // The app's start also starts the flag sync.
        services.add(intent.getComponent().getShortClassName());
      }
    }
    // A null comparator sorts in natural String order, e.g. .DebugService before
    // .NotificationCleanupService, so the order in which the services start does not matter.
    services.sort(null);
    return services;
  }

  /** The device's Gservices settings (host): westinghouse support is off. */
  public static class GservicesProvider extends ContentProvider {
    @Override public boolean onCreate() {
      return true;
    }

    /**
     * Answers every query with one row keyed by the first selection argument; only the support key
     * gets "false", and any other key gets a null value.
     */
    @Override public Cursor query(Uri uri, String[] columns, String where, String[] keys, String order) {
      MatrixCursor cursor = new MatrixCursor(new String[] {"key", "value"});
      cursor.addRow(new Object[] {keys[0],
          keys[0].equals("gms:wh:enable_westinghouse_support") ? "false" : null});
      return cursor;
    }

    @Override public String getType(Uri uri) {
      return null;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override public int delete(Uri uri, String where, String[] args) {
      return 0;
    }

    @Override public int update(Uri uri, ContentValues values, String where, String[] args) {
      return 0;
    }
  }

  @Test
  public void processCountStartsAndStopsServices() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(app);
    ProcessRecordManagerImpl manager = (ProcessRecordManagerImpl) component.processRecordManagerProvider.get();
    // The isolated process's side (a host piece here) takes no stop/unbind requests.
    ServiceController isolatedSide = new ServiceController() {
      @Override public void requestStopService(Intent intent) {}

      @Override public void requestUnbindService(IBinder binder) {}
    };
    // Creates a record for uid 10042 and the example package with an empty closeable group; this
    // creation is what the started-services check below expects to have triggered the two starts.
    ProcessRecord2 record = manager.createProcessRecord(CloseableGroup.of(), 10042, null,
        Object.class, "com.example.instantapp", null, isolatedSide, component.getLoggingContext(), null);
    // Sorted form of the two names next() returns; it is reused for the stop check because
    // removing the record must stop exactly the services that creating it started.
    String expected = "[.DebugService, .NotificationCleanupService]";
    assertEquals(expected, next(shadowOf(app), true).toString());
    Binder token = new Binder();
    // The notification check relies on the launch with this token, then addBinder with the same
    // token, then a drained main looper.
    record.launchWithUri(token, new ComponentName("com.example.instantapp", "com.example.Main"),
        Uri.parse("https://example.com/item"), WhLauncherTypes$LauncherTypes$LauncherType.UNKNOWN,
        null, null, null);
    record.addBinder(token);
    shadowOf(Looper.getMainLooper()).idle();
    // The running notification is looked up with the app's package name as tag and id 1.
    Notification running = shadowOf((NotificationManager) app.getSystemService(
        Context.NOTIFICATION_SERVICE)).getNotification("com.example.instantapp", 1);
    assertEquals(2, running.actions.length);
    // The provider is registered just before the broadcast, so the change notice finds the support
    // key reported as false.
    Robolectric.setupContentProvider(GservicesProvider.class, "com.google.android.gsf.gservices");
    app.sendBroadcast(new Intent("com.google.gservices.intent.action.GSERVICES_CHANGED"));
    shadowOf(Looper.getMainLooper()).idle();
    // ShadowProcess only records the kill instead of ending the JVM, so the test can go on to
    // remove the record.
    assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    manager.removeRecord(record);
    // Removing the only record stops the same two services, read this time from the stopped queue.
    assertEquals(expected, next(shadowOf(app), false).toString());
  }
}
