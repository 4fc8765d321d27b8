package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import com.google.android.instantapps.supervisor.process.ServiceController;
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
 * when the last one goes, they are stopped.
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
    ProcessRecordManagerImpl manager = (ProcessRecordManagerImpl)
        ((AppComponent) SupervisorComponentHolder.getComponent(app)).processRecordManagerProvider.get();
    // The isolated process's side (a host piece here) takes no stop/unbind requests.
    ServiceController isolatedSide = new ServiceController() {
      @Override public void requestStopService(Intent intent) {}

      @Override public void requestUnbindService(IBinder binder) {}
    };
    ProcessRecord2 record = manager.createProcessRecord(CloseableGroup.of(), 10042, null,
        Object.class, "com.example.instantapp", null, isolatedSide, null, null);
    String expected = "[.DebugService, .NotificationCleanupService]";
    assertEquals(expected, next(shadowOf(app), true).toString());
    manager.removeRecord(record);
    assertEquals(expected, next(shadowOf(app), false).toString());
  }
}
