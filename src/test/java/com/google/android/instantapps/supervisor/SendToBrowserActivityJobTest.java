/*
 * Creates SendToBrowserActivity with a view intent for a link. It checks that the activity starts
 * an implicit intent for the same link, in the browsable category and with an extra asking not to
 * launch an instant app, and then finishes.
 */
package com.google.android.instantapps.supervisor;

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

/** With the kill switch on, a link reaching SendToBrowserActivity opens in a browser. */
@RunWith(RobolectricTestRunner.class)
public class SendToBrowserActivityJobTest {
  @Test
  public void opensLinkInBrowser() {
    Uri link = Uri.parse("https://example.com/path");
    // Only create() runs, so both the redirect and finish() have to happen in onCreate.
    Activity activity = Robolectric.buildActivity(
        SendToBrowserActivity.class, new Intent(Intent.ACTION_VIEW, link)).create().get();

    Intent out = shadowOf(activity).getNextStartedActivity();
    assertEquals(link, out.getData());
    // A null component leaves the choice of handler to intent resolution instead of naming an
    // activity.
    assertEquals(null, out.getComponent());
    assertTrue(out.hasCategory(Intent.CATEGORY_BROWSABLE));
    assertTrue(out.getBooleanExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", false));
    assertTrue(activity.isFinishing());
  }
}
