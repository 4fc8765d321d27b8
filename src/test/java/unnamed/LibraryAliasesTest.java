/*
 * Tests ErrorCatchingFuture, ExecutorHelpers.rejectionPropagating, Stopwatch with a controlled
 * clock, and ProcMeminfoReader.read. An ErrorCatchingFuture is itself registered as a listener on
 * its input. It computes its value only when that listener runs, through whatever executor the
 * listener was given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.android.instantapps.supervisor.memory.ProcMeminfoReader$ProcMeminfo;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class LibraryAliasesTest {

  /**
   * DirectExecutor runs the listener as soon as it is added if the input is already done, so the
   * immediate futures used here complete within this call. An IOException with message "x" becomes
   * "fallback: x".
   */
  private static ErrorCatchingFuture<Object, IOException> catching(ListenableFuture<Object> input) {
    ErrorCatchingFuture<Object, IOException> result =
        new ErrorCatchingFuture<>(input, IOException.class, e -> "fallback: " + e.getMessage());
    input.addListener(result, DirectExecutor.INSTANCE);
    return result;
  }

  @Test
  public void valueAndCaughtFailureAndOtherFailure() throws Exception {
    assertEquals("v", catching(Futures.immediateFuture("v")).get());
    assertEquals("fallback: x", catching(Futures.immediateFailedFuture(new IOException("x"))).get());
    IllegalStateException other = new IllegalStateException();
    try {
      // IllegalStateException is not the caught type, so the same exception object must come out
      // as the cause, not be mapped by the function.
      catching(Futures.immediateFailedFuture(other)).get();
      fail();
    } catch (ExecutionException e) {
      assertSame(other, e.getCause());
    }
  }

  @Test
  public void rejectedListenerFailsTheFuture() throws Exception {
    SettableFuture<Object> input = SettableFuture.create();
    ErrorCatchingFuture<Object, IOException> result =
        new ErrorCatchingFuture<>(input, IOException.class, e -> null);
    // The executor rejects every task, so the listener never runs. Because result is passed to
    // rejectionPropagating, the rejection fails that future, and get() reports the
    // RejectedExecutionException as its cause.
    input.addListener(result, ExecutorHelpers.rejectionPropagating(r -> {
      throw new RejectedExecutionException();
    }, result));
    // Completing the input is what dispatches the listener; before this, nothing has been
    // rejected.
    input.set("v");
    try {
      result.get();
      fail();
    } catch (ExecutionException e) {
      assertEquals(RejectedExecutionException.class, e.getCause().getClass());
    }
  }

  @Test
  public void stopwatchCountsOnlyWhileRunning() {
    // A one-element array lets the anonymous clock return a time the test moves by hand. The
    // stopwatch starts at 100 and the clock moves to 350, so elapsed is 250 ns; after reset it is
    // 0 even though the clock stays at 350.
    long[] now = {100};
    Stopwatch stopwatch = new Stopwatch(new Clock() {
      @Override
      public long nanos() {
        return now[0];
      }
    });
    stopwatch.start();
    now[0] = 350;
    assertEquals(250, stopwatch.elapsed(TimeUnit.NANOSECONDS));
    stopwatch.reset();
    assertEquals(0, stopwatch.elapsed(TimeUnit.NANOSECONDS));
  }

  @Test
  public void meminfoValuesLoseTheirUnit() {
    // Reads the memory figures of the machine running the test, so only their relations are
    // asserted: free memory is positive and no larger than the total.
    ProcMeminfoReader$ProcMeminfo info =
        com.google.android.instantapps.supervisor.memory.ProcMeminfoReader.read();
    assertTrue(info.memFree > 0 && info.memTotal >= info.memFree);
  }
}
