/*
 * Checks that scheduling a job sends it to the supervisor's slot service under a supervisor-wide
 * id. Cancelling with the app's id is expected to forward that same supervisor id, and only once.
 * A shared dynamic-proxy fake records the arguments of invokeMethod. It returns a process record
 * for any pid, and its resolveClass answers SlotService, which decides the job's rewritten
 * component.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app's job runs in the supervisor's slot service under a supervisor-wide id. */
@RunWith(RobolectricTestRunner.class)
public class JobSchedulerProxyHandlerTest {
  /** The supervisor's slot service the app's job service resolves to. */
  static class SlotService {}

  /**
   * Arguments of the last invokeMethod, or null after a reset.
   */
  private Object[] forwarded;

  private <T> T fake(Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
        (p, m, a) -> {
          switch (m.getName()) {
            // Each forwarded call returns 1 as its result.
            case "invokeMethod": forwarded = (Object[]) a[0]; return 1;
            case "getRecordByPid": return fake(ProcessRecord.class);
            case "resolveClass": return SlotService.class;
            default: return null;
          }
        }));
  }

  @Test
  public void jobServiceAndIdAreRewritten() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    ProxyHandler call = fake(ProxyHandler.class);
    JobSchedulerProxyHandler jobs =
        new JobSchedulerProxyHandler(null, fake(ProcessRecordManager.class), null, context, null);
    jobs.schedule(call, new JobInfo.Builder(5, new ComponentName("com.example.app", "AppJob"))
        .setMinimumLatency(1).build());
    JobInfo sent = (JobInfo) forwarded[0];
    // The app's "com.example.app/AppJob" becomes the slot service class inside the supervisor's
    // own package.
    assertEquals(new ComponentName(context, SlotService.class), sent.getService());
    // The app asked for id 5, but the job goes out with id 1.
    assertEquals(1, sent.getId());
    jobs.cancel(call, 5);
    // cancel with the app's id 5 forwards the mapped id 1.
    assertEquals(1, forwarded[0]);
    forwarded = null;
    jobs.cancel(call, 5);
    // A second cancel for id 5 forwards nothing, so the mapping is expected to be gone after the
    // first cancel.
    assertNull(forwarded);
  }
}
