package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J1: UrlHandler, built from the component's bindings, takes an https link. On M+ (sdk 35) its
 * deferred task, the WebView kill switch, is ready, so the launch is aborted and the link goes to
 * the browser, marked not to come back to the supervisor.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlHandlerJobTest {
  @Test
  public void linkFallsBackToBrowser() {
    Uri link = Uri.parse("https://example.com/item");
    Activity activity = Robolectric.buildActivity(UrlHandler.class,
        new Intent(Intent.ACTION_VIEW, link)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    Intent out = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, out.getAction());
    assertEquals(link, out.getData());
    assertTrue(out.hasCategory(Intent.CATEGORY_BROWSABLE));
    assertTrue(out.getBooleanExtra("com.google.android.gms.instantapps.DO_NOT_LAUNCH_INSTANT_APP", false));
    assertTrue(activity.isFinishing());
  }
}
