/*
 * Checks SupervisorLogFlushScheduler and LogFlushTaskService in isolation. The scheduler is given
 * an interval supplier and an enabled supplier, and is judged by the alarms it leaves in the
 * shadow AlarmManager. The service is built without onCreate, and its logging context is replaced
 * by a proxy that answers flushLogs at once. onRunTask's return code is then checked for a
 * successful and a failing flush.
 */
package com.google.android.instantapps.supervisor.logging;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ResultCallback;
import unnamed.TaskParams;

/** The log flush task is scheduled only when the flag says so, and reports the flush result. */
@RunWith(RobolectricTestRunner.class)
public class LogFlushTaskServiceTest {
  private final Context context = RuntimeEnvironment.getApplication();

  private int scheduledTasks() {
    return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
        .getScheduledAlarms().size();
  }

  @Test
  public void schedulesOnlyWhenEnabled() {
    // A disabled scheduler sets no alarm. The same call with enabled true sets exactly one, and
    // cancelScheduledFlush removes it.
    new SupervisorLogFlushScheduler(context, () -> 60L, () -> false).ensureFlushScheduled();
    assertEquals(0, scheduledTasks());
    SupervisorLogFlushScheduler scheduler =
        new SupervisorLogFlushScheduler(context, () -> 60L, () -> true);
    scheduler.ensureFlushScheduled();
    assertEquals(1, scheduledTasks());
    scheduler.cancelScheduledFlush();
    assertEquals(0, scheduledTasks());
  }

  private static int runTask(boolean flushFails, int[] controllerFlushes) {
    // get() alone skips onCreate; the two fields the task uses are then set by hand.
    LogFlushTaskService service = Robolectric.buildService(LogFlushTaskService.class).get();
    service.loggingContext = (BaseLoggingContext) Proxy.newProxyInstance(
        BaseLoggingContext.class.getClassLoader(), new Class<?>[] {BaseLoggingContext.class},
        (proxy, method, args) -> {
          if (method.getName().equals("flushLogs")) {
            ResultCallback callback = (ResultCallback) args[0];
            if (flushFails) {
              callback.onFailure(new IllegalStateException("no logger"));
            } else {
              callback.onResult(0);
            }
          }
          return null;
        });
    // An array slot carries the count, since a lambda cannot assign a local variable.
    service.flushController = () -> controllerFlushes[0]++;
    return service.onRunTask(new TaskParams("LogFlushTaskService", null));
  }

  @Test
  public void reportsFlushResult() {
    int[] flushes = new int[1];
    // Success gives 0 and failure gives 2. The controller is flushed on both runs, which leaves
    // the count at 2.
    assertEquals(0, runTask(false, flushes));
    assertEquals(2, runTask(true, flushes));
    assertEquals(2, flushes[0]);
  }
}
