/*
 * Checks that FlushLogsStep's future waits for the logging context's flush callback. A dynamic
 * proxy implements BaseLoggingContext, answers every method with null and captures the Runnable
 * passed to flush. The test asserts the future is still pending, runs the callback by hand, and
 * then expects the future to hold the very HygieneContext it was given.
 */
package com.google.android.instantapps.supervisor.hygiene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.common.util.concurrent.ListenableFuture;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The flush step of the hygiene chain completes only once the logs are flushed. */
@RunWith(RobolectricTestRunner.class)
public class FlushLogsStepTest {
  @Test
  public void completesAfterFlushCallback() throws Exception {
    // A one-element array lets the lambda store the callback. If apply never calls flush, the slot
    // stays null and run() throws.
    Runnable[] callback = new Runnable[1];
    BaseLoggingContext loggingContext = (BaseLoggingContext) Proxy.newProxyInstance(
        BaseLoggingContext.class.getClassLoader(), new Class<?>[] {BaseLoggingContext.class},
        (proxy, method, args) -> {
          if (method.getName().equals("flush")) {
            callback[0] = (Runnable) args[0];
          }
          // Returning null suits void methods; if the step called a method with a primitive return
          // type, the proxy would throw on unboxing.
          return null;
        });
    HygieneContext context = new HygieneContext(new Logger("test"), loggingContext);
    ListenableFuture<HygieneContext> future = new FlushLogsStep().apply(context);
    assertFalse(future.isDone());
    callback[0].run();
    assertTrue(future.isDone());
    assertSame(context, future.get());
  }
}
