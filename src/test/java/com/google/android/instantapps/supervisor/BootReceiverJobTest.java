/*
 * Sends BOOT_COMPLETED to a BootReceiver and follows the scheduled work through WorkManagerImpl to
 * its visible effect, the lastHygieneTime key in hygienePreferences.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.WorkInfo;
import unnamed.WorkManagerImpl;

/**
 * BOOT_COMPLETED runs the scheduled hygiene, which enqueues the periodic hygiene work; when
 * its delay is over, WorkManager runs the hygiene worker's chain, which records the run.
 */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverJobTest {

  @Test
  public void bootEnqueuesPeriodicHygieneThatRuns() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    // One periodicHygiene item is expected, still ENQUEUED because its delay has not yet passed.
    List<WorkInfo> infos =
        (List<WorkInfo>) WorkManagerImpl.getInstance(app).getWorkInfosByTag("periodicHygiene").get();
    assertEquals(1, infos.size());
    assertEquals(WorkInfo.ENQUEUED, infos.get(0).state);

    SharedPreferences prefs = app.getSharedPreferences("hygienePreferences", 0);
    // Advancing the main looper's clock by an hour makes the delayed work due.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
    // Each pass sleeps and then idles the main looper again so callbacks posted back to it can
    // run; 100 passes of 50 ms bound the wait at about five seconds.
    for (int i = 0; i < 100 && !prefs.contains("lastHygieneTime"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(prefs.contains("lastHygieneTime"));
  }
}
