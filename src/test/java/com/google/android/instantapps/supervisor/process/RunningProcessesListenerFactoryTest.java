/*
 * Checks the listener that RunningProcessesListenerFactory.createForService returns. The test
 * feeds it running-process counts and reads the start and stop intents the shadow application
 * records. The service must start on the first count above zero and stop when the count falls back
 * to zero, once each.
 */
package com.google.android.instantapps.supervisor.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** A process-scoped service runs while at least one instant-app process runs. */
@RunWith(RobolectricTestRunner.class)
public class RunningProcessesListenerFactoryTest {
  /**
   * Started only and never bound, so onBind returns null.
   */
  public static class ScopedService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
      return null;
    }
  }

  @Test
  public void startsOnFirstProcessAndStopsWhenNoneRemain() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadow = shadowOf(app);
    shadow.clearStartedServices(); // the process start's own flag sync
    RunningProcessesListener listener =
        RunningProcessesListenerFactory.createForService(app, ScopedService.class);

    listener.onRunningProcessCountChanged(0); // nothing started yet: no stop
    assertNull(shadow.getNextStoppedService());
    listener.onRunningProcessCountChanged(1);
    listener.onRunningProcessCountChanged(2); // already started: no second start
    // getNextStartedService removes what it returns, so the null after it proves only one start
    // was recorded.
    assertEquals(ScopedService.class.getName(),
        shadow.getNextStartedService().getComponent().getClassName());
    assertNull(shadow.getNextStartedService());
    listener.onRunningProcessCountChanged(0);
    assertEquals(ScopedService.class.getName(),
        shadow.getNextStoppedService().getComponent().getClassName());
    // A second zero count after the stop records no further stop.
    listener.onRunningProcessCountChanged(0);
    assertNull(shadow.getNextStoppedService());
  }
}
