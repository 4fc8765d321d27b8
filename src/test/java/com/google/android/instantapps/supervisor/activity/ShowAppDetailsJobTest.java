/*
 * Starts ShowAppDetails with package, campaign and referrer extras and checks the single intent it
 * started. The intent targets com.android.vending and carries a market details URI with id, then
 * pcampaignid from campaignId, then referrer. Its overlay extra is true, and matchesDetailsIntent
 * accepts it for the same package.
 */
package com.google.android.instantapps.supervisor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ShowAppDetails hands the app's details page to the Play Store as an overlay and finishes. */
@RunWith(RobolectricTestRunner.class)
public class ShowAppDetailsJobTest {
  @Test
  public void sendsMarketDetailsToPlayStore() {
    Intent in = new Intent().putExtra("packageName", "com.example.app")
        .putExtra("campaignId", "camp").putExtra("referrer", "ref");
    // Only create is run, so the started intent and the finishing state both come from onCreate.
    Activity activity = Robolectric.buildActivity(ShowAppDetails.class, in).create().get();

    Intent out = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.android.vending", out.getPackage());
    assertEquals("market://details?id=com.example.app&pcampaignid=camp&referrer=ref",
        out.getDataString());
    assertTrue(out.getBooleanExtra("overlay", false));
    assertTrue(ShowAppDetails.matchesDetailsIntent(out, "com.example.app"));
    assertTrue(activity.isFinishing());
  }
}
