package com.google.android.instantapps.supervisor.logging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.TaskParams;

/** J16: a logged event schedules the flush task; the task flushes the app's logs and unschedules. */
@RunWith(RobolectricTestRunner.class)
public class LogFlushTaskServiceJobTest {

  @Test
  public void loggedEventSchedulesFlushThatRuns() {
    Context app = RuntimeEnvironment.getApplication();
    // The flag as a Phenotype sync commits it; off by default.
    app.getSharedPreferences("phenotypeConfigurations", 0).edit()
        .putBoolean("Logging__should_schedule_log_flush", true).commit();
    AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    ((AppComponent) SupervisorComponentHolder.getComponent(app)).getBaseLoggingContext()
        .logEvent(new LogEvent.Builder(1310).build());
    assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    LogFlushTaskService service = Robolectric.buildService(LogFlushTaskService.class).create().get();
    assertEquals(0, service.onRunTask(new TaskParams("LogFlushTaskService", null)));
    assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
  }
}
