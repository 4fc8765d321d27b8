package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import unnamed.AppComponent;
import unnamed.CloseableGroup;
import unnamed.ProcessRecord2;
import unnamed.SupervisorComponentHolder;

/**
 * J18: the first running instant-app process starts the debug and notification cleanup services;
 * its started activity shows the running notification with its actions (open in browser, app
 * info); when the last process goes, the services are stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class RunningProcessesJobTest {

  private static List<String> next(ShadowApplication shadow, boolean started) throws Exception {
    List<String> services = new ArrayList<>();
    for (int i = 0; i < 50 && services.size() < 2; i++) {
      Intent intent = started ? shadow.getNextStartedService() : shadow.getNextStoppedService();
      if (intent == null) {
        Thread.sleep(100);
      } else if (!intent.getComponent().getShortClassName().startsWith(".Experiment")) {
        // The app's start also starts the flag sync (J15).
        services.add(intent.getComponent().getShortClassName());
      }
    }
    services.sort(null);
    return services;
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
    ProcessRecord2 record = manager.createProcessRecord(CloseableGroup.of(), 10042, null,
        Object.class, "com.example.instantapp", null, isolatedSide, component.getLoggingContext(), null);
    String expected = "[.DebugService, .NotificationCleanupService]";
    assertEquals(expected, next(shadowOf(app), true).toString());
    Binder token = new Binder();
    record.launchWithUri(token, new ComponentName("com.example.instantapp", "com.example.Main"),
        Uri.parse("https://example.com/item"), WhLauncherTypes$LauncherTypes$LauncherType.UNKNOWN,
        null, null, null);
    record.addBinder(token);
    shadowOf(Looper.getMainLooper()).idle();
    Notification running = shadowOf((NotificationManager) app.getSystemService(
        Context.NOTIFICATION_SERVICE)).getNotification("com.example.instantapp", 1);
    assertEquals(2, running.actions.length);
    manager.removeRecord(record);
    assertEquals(expected, next(shadowOf(app), false).toString());
  }
}
