/*
 * Covers hygiene scheduling and running, with HygienePrefs backed by the Robolectric "hygiene"
 * preference file. It checks the scheduler's regular schedule, the worker's throttling of periodic
 * runs, the per-account allowance kept by PlogsChecker, and that a failed hygiene chain leaves the
 * stored last-run time alone. HygieneWorker takes its executor as a function accepting a Runnable,
 * so tests either collect the job in a list or run it on the calling thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import com.google.android.instantapps.common.Clock;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hygiene starts: BootReceiver / PackageReplacedReceiver run HygieneScheduler; WorkManager runs HygieneWorker. */
@RunWith(RobolectricTestRunner.class)
public class HygieneSchedulingTest {
  /**
   * Both lastHygieneTime and deadline are rewritten on every call, so each test starts from the
   * values it asks for; commit writes synchronously, so they are stored before HygienePrefs reads
   * them. The supplier answers whether one-off runs are enabled.
   */
  private static HygienePrefs prefs(boolean oneOffEnabled, long lastRun) {
    SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("hygiene", 0);
    sp.edit().putLong("lastHygieneTime", lastRun).putLong("deadline", 0L).commit();
    return new HygienePrefs(sp, new Clock(), () -> oneOffEnabled);
  }

  @Test
  public void scheduledHygieneAlwaysKeepsTheRegularSchedule() {
    // A one-element array lets the lambda count its calls, because a captured local variable must
    // be effectively final.
    int[] scheduled = {0};
    HygieneTask task = () -> scheduled[0]++;
    // One-off runs off: no one-off work (and no cast to the WorkManager scheduler), only the schedule.
    new HygieneScheduler(prefs(false, 0L), null, task).runScheduledHygiene();
    // After the run the scheduler must have called the task exactly once, and
    // DeviceCheck.shouldSkip must still be false.
    assertFalse(DeviceCheck.shouldSkip());
    assertEquals(1, scheduled[0]);
  }

  @Test
  public void periodicRunIsSkippedWhileTheLastRunIsRecent() throws Exception {
    List<Runnable> queued = new ArrayList<>();
    // The last run is stamped with the current time, so the periodic request below must succeed
    // without work. The job supplier throws if it is ever asked for a job, and queued::add keeps
    // whatever the worker hands to its executor instead of running it.
    HygieneWorker worker = new HygieneWorker(null, () -> 3600L, null,
        () -> { throw new AssertionError("job must not run"); }, null, null, null,
        prefs(false, System.currentTimeMillis()), queued::add);
    ListenableFuture periodic = worker.createWorker(new WorkerParameters(UUID.randomUUID(), null,
        Collections.singleton("periodicHygiene")));
    // assertSame requires the very instance Results.success() returns, not just an equal one.
    assertSame(Results.success(), periodic.get());
    assertEquals(0, queued.size());
    // A one-off run is not throttled: the job goes to the worker's executor.
    ListenableFuture oneOff = worker.createWorker(new WorkerParameters(UUID.randomUUID(), null,
        Collections.singleton("oneOffHygiene")));
    // The one-off future stays pending because the job sits in queued and is never run.
    assertFalse(oneOff.isDone());
    assertEquals(1, queued.size());
  }

  @Test
  public void personalLoggingAllowanceBelongsToTheCheckedAccount() {
    PlogsChecker checker = new PlogsChecker(null, null);
    LoggingExecutor executor = new LoggingExecutor(Runnable::run);
    android.accounts.Account a = new android.accounts.Account("a@x", "com.google");
    android.accounts.Account b = new android.accounts.Account("b@x", "com.google");
    // With no result recorded yet, checkAllowance(null) gives 2.
    assertEquals(2, checker.checkAllowance(null));
    // A result of 1 for account a is stored for a only: a then gets 1 and b gets 0, and the
    // callback hands the same 1 to the executor's PlogsState. After reset, a gets 0 again.
    checker.notifyResult(1, a, new PlogsStateCallback(executor, new PlogsState("plogs", 0)));
    assertEquals(1, checker.checkAllowance(a));
    assertEquals(0, checker.checkAllowance(b));
    assertEquals(1, executor.getPlogsState().result);
    checker.reset();
    assertEquals(0, checker.checkAllowance(a));
  }

  /** A failed chain keeps the last run (BootReceiverJobTest runs the app's chain to success). */
  @Test
  public void failedChainDoesNotRecordTheRun() throws Exception {
    // Any method whose return type the proxy implements returns the proxy itself, so chained
    // logging calls keep yielding a usable context; all other methods return null.
    com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext log =
        (com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext)
            java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext.class},
                (proxy, m, args) -> m.getReturnType().isInstance(proxy) ? proxy : null);
    // The chain fails at once with an IllegalStateException, so the hygiene run cannot complete.
    com.google.android.instantapps.supervisor.hygiene.HygieneProcessFactory chain =
        new com.google.android.instantapps.supervisor.hygiene.HygieneProcessFactory() {
          @Override
          public ListenableFuture makeHygieneProcessFuture(
              com.google.android.instantapps.supervisor.hygiene.HygieneContext context) {
            return com.google.common.util.concurrent.Futures.immediateFailedFuture(
                new IllegalStateException());
          }
        };
    // The last run is stamped with 5 rather than 0, so any overwrite by the failed run would be
    // visible.
    HygienePrefs prefs = prefs(false, 5L);
    // Runnable::run runs the job on the calling thread, so get() below returns only after the
    // whole run.
    HygieneWorker worker = new HygieneWorker(() -> false, () -> 3600L, () -> 3600000L,
        () -> new HygieneProcessRunner(chain, log), new PlogsChecker(null, null), log,
        new EventSink(), prefs, Runnable::run);
    WorkerParameters params = new WorkerParameters(UUID.randomUUID(), null,
        Collections.singleton("oneOffHygiene"));
    // The expected ExecutionException is swallowed because the test checks only the stored time,
    // which must still be 5.
    try { worker.createWorker(params).get(); } catch (java.util.concurrent.ExecutionException expected) { }
    assertEquals(5L, prefs.prefs.getLong("lastHygieneTime", 0L));
  }
}
