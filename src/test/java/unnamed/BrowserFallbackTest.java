/*
 * Runs InstantAppLauncher3.showDialogOrLaunchBrowser against a Robolectric activity and checks the
 * single intent it starts, along with whether the activity finishes. The incoming intent carries
 * the link and also a key_fallbackIntent extra for a different URL. Comparing the started intent's
 * data with the link therefore shows which of the two was opened.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link goes to a browser, never back to an instant app; a foreign fallback is refused. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFallbackTest {
  @Test
  public void opensTheLinkItselfInABrowser() {
    Uri link = Uri.parse("https://example.com/a");
    // The fallback extra points at another host on purpose: if the launcher opened it instead of
    // the link, out.getData() would not equal link.
    Intent in = new Intent(Intent.ACTION_VIEW, link)
        .putExtra("key_fallbackIntent", new Intent(Intent.ACTION_VIEW, Uri.parse("https://evil.com/")));
    Activity activity = Robolectric.buildActivity(Activity.class, in).create().get();

    InstantAppLauncher3.showDialogOrLaunchBrowser(activity, true, null, true);

    // getNextStartedActivity gives the first intent the activity started that has not been read
    // yet; if nothing was started it is null and the next line throws.
    Intent out = shadowOf(activity).getNextStartedActivity();
    assertEquals(link, out.getData());
    assertTrue(out.hasCategory(Intent.CATEGORY_BROWSABLE));
    // The getter defaults (false here, 0 below) differ from the expected values, so a missing
    // extra fails the test instead of passing by accident.
    assertTrue(out.getBooleanExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", false));
    assertEquals(1, out.getIntExtra("com.google.android.gms.instantapps.BROWSER_LAUNCH_REASON", 0));
    assertTrue(activity.isFinishing());
  }
}
