/*
 * Starts ScreeningActivity with a view intent that carries a link and a package-name extra. It
 * checks that the next activity started is UrlHandler with the same action, data and extra.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A link opened through the screening entry is handed, action, data and extras, to UrlHandler. */
@RunWith(RobolectricTestRunner.class)
public class ScreeningActivityJobTest {
  @Test
  public void forwardsLinkToUrlHandler() {
    Uri link = Uri.parse("https://example.com/item");
    Intent in = new Intent(Intent.ACTION_VIEW, link)
        .putExtra("android.intent.extra.PACKAGE_NAME", "com.example.app");
    // setup() runs the lifecycle through resume, and the forwarded intent is read right after, so
    // the forwarding must happen during that sequence.
    Activity activity = Robolectric.buildActivity(ScreeningActivity.class, in).setup().get();

    Intent out = shadowOf(activity).getNextStartedActivity();
    assertEquals(UrlHandler.class.getName(), out.getComponent().getClassName());
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals(link, out.getData());
    assertEquals("com.example.app", out.getStringExtra("android.intent.extra.PACKAGE_NAME"));
  }
}
