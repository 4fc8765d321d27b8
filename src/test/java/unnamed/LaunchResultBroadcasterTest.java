/*
 * Drives LaunchResultBroadcaster with the Robolectric application and reads the broadcasts it
 * sends back from the application's shadow. Each launch is a LaunchData2 with a fixed token,
 * logging proxy, app package, second token and empty extras. Only the caller package differs, and
 * events are logged with type 2504. The tests check which callers receive a broadcast and the
 * result code it carries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch result reaches only a first-party caller: 0 for a launch, -100 for a failure. */
@RunWith(RobolectricTestRunner.class)
public class LaunchResultBroadcasterTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final LaunchResultBroadcaster broadcaster = new LaunchResultBroadcaster(app);
  /**
   * Every method of this proxy returns null; it stands only as the context argument of
   * LaunchData2.
   */
  private final LoggingContext context = (LoggingContext) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[] {LoggingContext.class}, (p, m, a) -> null);

  private LaunchData2 launch(String caller) {
    return new LaunchData2("token", context, "com.example.app", caller, "itoken", Bundle.EMPTY);
  }

  /**
   * getBroadcastIntents lists every broadcast the application has sent so far, in order, so index
   * 0 is the launch result and index 1 the failure.
   */
  private List<Intent> sent() {
    return shadowOf(app).getBroadcastIntents();
  }

  @Test
  public void launchedAndFailedResultsGoToAllowedCaller() {
    // Logging type 2504, flushing for the same caller, then logging a throwable must give exactly
    // two broadcasts: code 0 for the launch and -100 for the throwable.
    broadcaster.logEventWithType(launch("com.android.vending"), 2504);
    broadcaster.flush(launch("com.android.vending"));
    broadcaster.logThrowable(new RuntimeException("boom"));
    assertEquals(2, sent().size());
    Intent launched = sent().get(0);
    assertEquals("com.google.android.instantapps.intent.action.LAUNCH_RESULT", launched.getAction());
    // An intent with a package set is delivered only to that package.
    assertEquals("com.android.vending", launched.getPackage());
    // The getter default of 1 matches neither expected code, so a missing extra fails the
    // assertion.
    assertEquals(0, launched.getIntExtra("com.android.vending.instantapps.extra.RESULT_CODE", 1));
    assertEquals(-100, sent().get(1).getIntExtra("com.android.vending.instantapps.extra.RESULT_CODE", 1));
  }

  @Test
  public void otherCallersHearNothing() {
    broadcaster.logEventWithType(launch("com.example.browser"), 2504);
    // A null caller is covered as well; neither call may send anything.
    broadcaster.logEventWithType(launch(null), 2504);
    assertTrue(sent().isEmpty());
  }
}
