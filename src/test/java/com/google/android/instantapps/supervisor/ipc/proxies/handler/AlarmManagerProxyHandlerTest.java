/*
 * Checks the alarm handler's set method. It forwards through the given ProxyHandler with each
 * wakeup alarm type changed to its plain counterpart and the operation kept as is. An alarm whose
 * operation is null is not forwarded at all. The ProxyHandler fake stores the first argument of
 * whatever method is invoked on it, which is the forwarded argument array.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import com.google.android.instantapps.config.api.ProxyHandler;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** No alarm of an instant app wakes the device; an alarm with nothing to deliver is dropped. */
@RunWith(RobolectricTestRunner.class)
public class AlarmManagerProxyHandlerTest {
  /**
   * The forwarded argument array, or null when set forwarded nothing.
   */
  private Object[] forwarded;

  private final ProxyHandler call = (ProxyHandler) Proxy.newProxyInstance(
      ProxyHandler.class.getClassLoader(), new Class<?>[] {ProxyHandler.class},
      (p, m, a) -> forwarded = (Object[]) a[0]);

  private void set(int type, PendingIntent operation) throws Exception {
    forwarded = null;
    // Arguments in order are type, trigger time 5, three zeros, the operation and two nulls. The
    // operation therefore sits at index 5 of the forwarded array.
    new AlarmManagerProxyHandler().set(call, type, 5L, 0L, 0L, 0, operation, null, null);
  }

  @Test
  public void wakeupTypesLoseWakeupAndNullIntentIsDropped() throws Exception {
    PendingIntent op = PendingIntent.getBroadcast(
        RuntimeEnvironment.getApplication(), 0, new Intent("a"), PendingIntent.FLAG_IMMUTABLE);
    set(AlarmManager.RTC_WAKEUP, op);
    // RTC_WAKEUP arrives at index 0 as RTC.
    assertEquals(AlarmManager.RTC, forwarded[0]);
    set(AlarmManager.ELAPSED_REALTIME_WAKEUP, op);
    assertEquals(AlarmManager.ELAPSED_REALTIME, forwarded[0]);
    set(AlarmManager.RTC, op);
    // A plain RTC alarm keeps its operation at index 5.
    assertEquals(op, forwarded[5]);
    set(AlarmManager.RTC_WAKEUP, null);
    // With a null operation nothing is forwarded, so the reset value stays.
    assertNull(forwarded);
  }
}
