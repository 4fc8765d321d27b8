package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AccountSettingsFragment;
import unnamed.AppInfoFragment;

/** J4: the started settings screen shows account settings, and an app's info from what is stored. */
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
}
