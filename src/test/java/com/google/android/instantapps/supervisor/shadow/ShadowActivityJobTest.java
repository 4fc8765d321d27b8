/*
 * Builds the numbered placeholder activity and service directly through Robolectric and checks
 * that neither hosts an app. The activity passes the URI from its launch extra on to UrlHandler
 * and finishes during onCreate, and the service stops itself once it is created.
 */
package com.google.android.instantapps.supervisor.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A placeholder slot started directly, not through the swapped app thread, hosts nothing: the
 * activity slot hands its launch URI back to UrlHandler and finishes; the service slot stops itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ShadowActivityJobTest {
  @Test
  public void directStartRelaunchesUrlHandlerAndServiceStopsItself() {
    Uri uri = Uri.parse("https://example.com/app");
    // Only create() runs, so the redirect and the finish must both happen inside onCreate; the URI
    // travels as a Parcelable extra under the LaunchUri key.
    ShadowActivity1 slot = Robolectric.buildActivity(ShadowActivity1.class,
        new Intent().putExtra("com.google.android.instantapps.supervisor.LaunchUri", uri)).create().get();
    Intent relaunch = shadowOf(slot).getNextStartedActivity();
    assertEquals("com.google.android.instantapps.supervisor.UrlHandler", relaunch.getComponent().getClassName());
    // The relaunch carries the URI as its data, not as an extra.
    assertEquals(uri, relaunch.getData());
    assertTrue(slot.isFinishing());

    ShadowService1 service = Robolectric.buildService(ShadowService1.class).create().get();
    assertTrue(shadowOf(service).isStoppedBySelf());
  }
}
