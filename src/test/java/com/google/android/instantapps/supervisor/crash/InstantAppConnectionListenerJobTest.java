/*
 * Checks the crash path through the app's own component. A UrlHandler launch is created and
 * started, and the component's lifecycle listener is then told of a crash and of the app's info
 * for the same uid. After the main looper runs, the launch must be finishing and the next started
 * activity must be the crash dialog of type CRASH. The listener is fetched from SupervisorState's
 * component, so the test drives the listener the running app uses rather than a fresh one.
 */
package com.google.android.instantapps.supervisor.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ApplicationErrorReport;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import com.google.android.instantapps.supervisor.SupervisorState;
import com.google.android.instantapps.supervisor.UrlHandler;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A crash reported to the started app's listener is broadcast locally, tears down the running
 * UrlHandler and opens the dialog.
 */
@RunWith(RobolectricTestRunner.class)
// The app's component is static: a sandbox of its own starts it with this test's Application.
@Config(instrumentedPackages = "com.google.android.instantapps.supervisor.crash")
public class InstantAppConnectionListenerJobTest {

  @Test
  public void crashTearsDownTheLaunchAndShowsDialog() {
    Application app = RuntimeEnvironment.getApplication();
    // Lollipop, as in the launch test, so the link is not sent to the browser; started, UrlHandler
    // listens for crashes (the launch itself begins on resume).
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
    System.setProperty("debug.instantapps.ignore_kill", "true");
    Activity launch = Robolectric.buildActivity(UrlHandler.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/item"))).create().start().get();
    // Idling runs what start() posted. The launch must still be alive here, so that the later
    // isFinishing check can only pass because of the crash.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(launch.isFinishing());

    // The cast assumes the component hands out an InstantAppConnectionListener as its lifecycle
    // listener; a ClassCastException here means that binding changed.
    InstantAppConnectionListener listener = (InstantAppConnectionListener)
        SupervisorState.getSupervisorAppComponent(app).appLifeCycleListener();
    // The crash comes before reportAppInfo because the CRASH dialog is only chosen when crash info
    // is already stored for that uid. With the nativeCrash and anr flags false and nothing stored,
    // no dialog opens.
    listener.onProcessCrashed(10007, true, new ApplicationErrorReport.CrashInfo(new RuntimeException()));
    listener.reportAppInfo(null, new AppTitleAndIcon("Game", null), 10007, false, false);
    // A second idle delivers the work the listener posted, including the teardown of the launch
    // and the dialog start, before the assertions read the result.
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(launch.isFinishing());
    // getNextStartedActivity returns null when nothing was started, so a missing dialog fails on
    // the next line with a NullPointerException rather than an assertion message.
    Intent dialog = shadowOf(app).getNextStartedActivity();
    assertEquals(InstantAppCrashActivity.class.getName(), dialog.getComponent().getClassName());
    assertEquals("CRASH", dialog.getStringExtra("InstantAppCrashActivity.dialogType"));
  }
}
