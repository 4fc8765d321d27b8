/*
 * Drives InstantAppConnectionListener directly and reads which crash dialog it starts for each mix
 * of stored crash info, native-crash flag and ANR flag. It is wired with an executor that runs
 * tasks inline, a ClearcutCounters whose logCounter does nothing, and the app's
 * LocalBroadcastManager. Because work runs inline, each reportAppInfo call has already started its
 * activity, or none, by the time it returns. No looper idling is needed.
 */
package com.google.android.instantapps.supervisor.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A crash or an ANR of an instant app opens the dialog of its kind; a kill opens none. */
@RunWith(RobolectricTestRunner.class)
public class InstantAppConnectionListenerTest {
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * The supplier returns Runnable::run, so the listener's work happens on the calling thread. The
   * overridden logCounter keeps the counters, whose own supplier yields null, from logging
   * anything.
   */
  private final InstantAppConnectionListener listener = new InstantAppConnectionListener(
      app, () -> (Executor) Runnable::run,
      new ClearcutCounters(() -> null) {
        @Override
        public void logCounter(byte[] dimension, String key) {}
      },
      LocalBroadcastManager.getInstance(app));

  /**
   * Returns the dialogType extra of the activity that one reportAppInfo call for uid 7 starts, or
   * null when none starts. It also checks the dialog carries the name from AppTitleAndIcon. Every
   * case shares one listener and uid 7, and nothing is cleared between cases, so reordering the
   * cases can change what a later one sees.
   */
  private String dialogTypeAfter(boolean crashInfoStored, boolean nativeCrash, boolean anr) {
    if (crashInfoStored) {
      listener.onProcessCrashed(7, true, new ApplicationErrorReport.CrashInfo(new Exception()));
    }
    listener.reportAppInfo(null, new AppTitleAndIcon("Game", null), 7, nativeCrash, anr);
    Intent started = shadowOf(app).getNextStartedActivity();
    if (started == null) {
      return null;
    }
    assertEquals(InstantAppCrashActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("Game", started.getStringExtra("InstantAppCrashActivity.instantAppName"));
    return started.getStringExtra("InstantAppCrashActivity.dialogType");
  }

  @Test
  public void showsDialogOfTheRightKind() {
    // Stored crash info gives CRASH and the anr flag gives ANR. A native crash without stored
    // crash info, or no flag at all, opens no dialog.
    assertEquals("CRASH", dialogTypeAfter(true, false, false));
    assertEquals("ANR", dialogTypeAfter(false, false, true));
    assertNull(dialogTypeAfter(false, true, false));
    assertNull(dialogTypeAfter(false, false, false));
  }
}
