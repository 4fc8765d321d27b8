package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountSettingsFragment;
import unnamed.AppInfoFragment;
import unnamed.AppPermissionsFragment;

/**
 * J4: the started settings screen shows account settings, and an app's info from what is stored;
 * a tap on a permission row's switch revokes that group.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityJobTest {
  private static final String ACTION = "com.google.android.instantapps.supervisor.action.";

  private Object shown(Intent intent) {
    SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
  }

  @Test
  public void showsAccountSettingsAndStoredAppInfo() {
    assertTrue(shown(new Intent(ACTION + "MAIN_SETTINGS")) instanceof AccountSettingsFragment);
    RuntimeEnvironment.getApplication().getSharedPreferences("instant_apps_api", 0).edit()
        .putInt("perm:app.pkg:android.permission.CAMERA", 0).commit();
    AppInfoFragment info = (AppInfoFragment) shown(
        new Intent(ACTION + "APP_INFO").putExtra("packageName", "app.pkg"));
    assertEquals("Camera", info.permissionsText.getText().toString());
    assertTrue(info.permissionsRow.isEnabled());
  }

  @Test
  public void tapOnAPermissionSwitchRevokesTheGroup() {
    RuntimeEnvironment.getApplication().getSharedPreferences("instant_apps_api", 0).edit()
        .putInt("perm:app.pkg:android.permission.CAMERA", 0).commit();
    AppPermissionsFragment permissions = (AppPermissionsFragment) shown(
        new Intent(ACTION + "APP_PERMISSIONS").putExtra("packageName", "app.pkg"));
    View groupSwitch = permissions.permissionList.getChildAt(0).findViewById(R.id.group_switch);
    int[] at = new int[2];
    groupSwitch.getLocationInWindow(at);
    View window = groupSwitch.getRootView();
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 5, at[1] + 5, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(-1, RuntimeEnvironment.getApplication().getSharedPreferences("instant_apps_api", 0)
        .getInt("perm:app.pkg:android.permission.CAMERA", 0));
  }
}
