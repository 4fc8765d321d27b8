/*
 * Attaches the minigame to an anchor view, runs the main looper's pending work, then starts its
 * loop. It then asks for an exit while the game runs. After the looper runs again, the exit action
 * must have run and the anchor must have no touch listener left.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The loading minigame: an exit asked for while it runs stops it and hands the touches back. */
@RunWith(RobolectricTestRunner.class)
public class ScrubberViewTest {
  @Test
  public void exitWithNoRecentTouchStopsTheGameAndDetachesTheAnchor() {
    Context context = RuntimeEnvironment.getApplication();
    ScrubberView game = new ScrubberView(context, context.getSystemService(WindowManager.class),
        0f, 0f, 100f, 100f, 0);
    View anchor = new View(context);
    game.setAnchorView(anchor);
    // Runs the work that setAnchorView posted to the main looper before the loop starts.
    shadowOf(Looper.getMainLooper()).idle();
    game.startLoop();
    AtomicBoolean exited = new AtomicBoolean();
    game.runWhenSafe(() -> exited.set(true));
    // The exit action runs only from the looper, so it must be drained before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(exited.get());
    assertNull(shadowOf(anchor).getOnTouchListener());
  }
}
