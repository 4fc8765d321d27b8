/*
 * Tests a hygiene service's scheduled run and its cleanup steps under Robolectric. Collaborators
 * are assigned directly to service fields, and logged event types are recorded through a dynamic
 * proxy of the logging context. One test checks the interval gate: a run too soon after the last
 * finishes the job without rescheduling. One checks that a throwing step ends a three-step chain,
 * one checks cache deletion against confirmed apps, and one checks the low-storage decision on a
 * shadowed volume. JUnit makes a new instance per test, so events starts empty each time.
 */
package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import unnamed.AppDirectories;
import unnamed.CacheCleanupStep;
import unnamed.ExecutorProvider;
import unnamed.HygieneCallback;
import unnamed.HygieneTaskBuilder;
import unnamed.LogEvent;
import unnamed.LowStorageCleanup;
import unnamed.StorageSpaceProvider;

/** Hygiene's JobScheduler path: the interval gate, the step chain and the orphaned-files rule. */
@RunWith(RobolectricTestRunner.class)
public class HygieneServiceTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<Integer> events = new ArrayList<>();
  /**
   * The invocation handler returns null for every call, so only the event type of a LogEvent first
   * argument is kept and nothing else the logging context receives has an effect here.
   */
  private final BaseLoggingContext loggingContext = (BaseLoggingContext) Proxy.newProxyInstance(
      BaseLoggingContext.class.getClassLoader(), new Class<?>[] {BaseLoggingContext.class},
      (proxy, method, args) -> {
        // args is null for a method with no parameters, so the null check guards the args[0] read.
        if (args != null && args[0] instanceof LogEvent) {
          events.add(((LogEvent) args[0]).eventType);
        }
        return null;
      });

  @Test
  public void runWithinIntervalIsSkipped() {
    SharedPreferences prefs = context.getSharedPreferences("hygiene", 0);
    // One second ago against the one-hour interval set below (3600000 ms) puts this run inside the
    // interval, so the gate must skip it.
    long last = System.currentTimeMillis() - 1000;
    // commit writes synchronously, so the value is stored before performHygiene reads the same
    // preferences.
    prefs.edit().putLong("lastHygieneTimestamp", last).commit();
    HygieneService service = new HygieneService();
    service.sharedPreferences = prefs;
    service.loggingContext = loggingContext;
    service.intervalProvider = new unnamed.IntervalProvider(() -> 3600000L);
    service.performHygiene(null); // the steps are null: reaching them would throw
    assertTrue(shadowOf(service).getIsJobFinished());
    assertFalse(shadowOf(service).getIsRescheduleNeeded());
    // The stored time is still the one written above, so a skipped run records no new run time.
    assertEquals(last, prefs.getLong("lastHygieneTimestamp", 0));
    assertEquals(1320, (int) events.get(0));
  }

  @Test
  public void failedStepStopsChainAndEndsJob() {
    List<String> ran = new ArrayList<>();
    HygieneService service = new HygieneService();
    // A direct executor runs each step and the callback on the calling thread, so the chain has
    // finished when addCallback returns and the assertions need no waiting.
    ExecutorProvider executor = new ExecutorProvider(MoreExecutors.newDirectExecutorService());
    HygieneTask task =
        HygieneTaskBuilder.create(new HygieneContext(new Logger("t"), loggingContext), executor)
            .addStep(new Step(ran, "first", false))
            .addStep(new Step(ran, "second", true))
            .addStep(new Step(ran, "third", false))
            .task;
    task.addCallback(new HygieneCallback(service, null, task), executor);
    // "second" is listed because Step records its name before throwing; "third" is absent, so the
    // failure stopped the chain.
    assertEquals(List.of("first", "second"), ran);
    assertTrue(shadowOf(service).getIsJobFinished());
  }

  @Test
  public void cacheCleanupDeletesOnlyAppsNoLongerConfirmed() throws Exception {
    SharedPreferences confirmed = context.getSharedPreferences("confirmed", 0);
    // Only kept.app gets a "-last-seen" entry, so removed.app counts as no longer confirmed.
    confirmed.edit().putLong("kept.app-last-seen", 1L).commit();
    File kept = AppDirectories.getAtomCacheFile(context, "kept.app");
    File removed = AppDirectories.getAtomCacheFile(context, "removed.app");
    // mkdirs returns false when a directory already exists, so this also catches directories left
    // over before the step runs.
    assertTrue(kept.mkdirs() && removed.mkdirs());
    new CacheCleanupStep(context, confirmed).apply(new HygieneContext(new Logger("t"), loggingContext));
    assertTrue(kept.exists());
    assertFalse(removed.exists());
  }

  @Test
  public void lowStorageCleanupDoesNotCountTheSystemLowStorageReserveAsFree() {
    // 1 GiB volume (4096-byte blocks) with 650 MiB available; 10% of it, about 102 MiB, is the
    // system's low-storage reserve, so about 547 MiB is free, under the 600 MiB threshold.
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 166400, 166400);
    LowStorageCleanup cleanup = new LowStorageCleanup(null, null, loggingContext,
        new StorageSpaceProvider(context), () -> 600L, () -> 0L);
    assertTrue(cleanup.isCleanupNeeded());
  }

  /**
   * Appends its name to the shared list, then throws when fails is set, letting a test read both
   * the order and the point where the chain stopped.
   */
  private static final class Step extends HygieneStep {
    private final List<String> ran;
    private final String name;
    private final boolean fails;

    Step(List<String> ran, String name, boolean fails) {
      this.ran = ran;
      this.name = name;
      this.fails = fails;
    }

    @Override
    public void execute(HygieneContext context) {
      ran.add(name);
      if (fails) {
        throw new IllegalStateException(name);
      }
    }
  }
}
