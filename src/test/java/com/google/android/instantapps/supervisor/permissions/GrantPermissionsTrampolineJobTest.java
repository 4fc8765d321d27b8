/*
 * Starts GrantPermissionsTrampoline with a camera request for app.pkg after storing 0 for that
 * permission in the instant_apps_api preferences. After setup and an idle of the main looper, the
 * stored grant must appear among permissionResults.grantedPermissions. The activity must also have
 * asked the system for CAMERA and still be running while it waits for that answer.
 */
package com.google.android.instantapps.supervisor.permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The trampoline started on an instant app's camera request fetches the app's stored grants
 * through the API and first asks the system for the camera the supervisor lacks (the hand-off to
 * the Android permission UI).
 */
@RunWith(RobolectricTestRunner.class)
public class GrantPermissionsTrampolineJobTest {
  private static final String CAMERA = "android.permission.CAMERA";

  @Test
  public void requestFetchesStoredGrantsAndAsksSupervisorPermission() {
    Application app = RuntimeEnvironment.getApplication();
    app.getSharedPreferences("instant_apps_api", 0).edit().putInt("perm:app.pkg:" + CAMERA, 0).commit();
    Intent request = PermissionUtils.createPermissionsRequestIntent(app,
        new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {CAMERA}),
        "app.pkg", 10007);
    GrantPermissionsTrampoline t =
        Robolectric.buildActivity(GrantPermissionsTrampoline.class, request).setup().get();
    // Runs whatever the trampoline posted to the main looper during setup.
    shadowOf(Looper.getMainLooper()).idle();

    assertArrayEquals(new String[] {CAMERA}, t.permissionResults.grantedPermissions);
    assertArrayEquals(new String[] {CAMERA}, shadowOf(t).getLastRequestedPermission().requestedPermissions);
    assertFalse(t.isFinishing());
  }
}
