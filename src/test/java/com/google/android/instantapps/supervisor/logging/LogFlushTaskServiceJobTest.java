package com.google.android.instantapps.supervisor.logging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import com.google.android.instantapps.supervisor.DaggerSupervisorAppComponent;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import javax.inject.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.TaskParams;
import unnamed.WorkInfo;
import unnamed.WorkManagerCentralScheduler;

/**
 * J16: a logged event schedules the flush task; the task flushes the app's logs and unschedules.
 * The log flush work that the WorkManager scheduler enqueues runs its worker too.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFlushTaskServiceJobTest {

  @Test
  public void loggedEventSchedulesFlushThatRuns() throws Exception {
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

    // The work as LogFlushCallback enqueues it, run by WorkManager through the app's worker map.
    Field field = DaggerSupervisorAppComponent.class.getDeclaredField("workManagerCentralSchedulerProvider");
    field.setAccessible(true);
    WorkManagerCentralScheduler scheduler = (WorkManagerCentralScheduler)
        ((Provider) field.get(SupervisorComponentHolder.getComponent(app))).get();
    scheduler.workManager.enqueueUnique("supervisorLogFlush", scheduler.createLogFlushWork());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
    int state = WorkInfo.RUNNING;
    for (int i = 0; i < 100 && state == WorkInfo.RUNNING; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      state = ((List<WorkInfo>) scheduler.workManager.getWorkInfosByTag("LogFlushWorker").get()).get(0).state;
    }
    assertEquals(WorkInfo.SUCCEEDED, state);
  }
}
