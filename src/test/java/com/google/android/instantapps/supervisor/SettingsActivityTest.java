/*
 * Checks how SettingsActivity routes by intent action under a flag. Each call builds the activity
 * without creating it, injects a flag supplier and a do-nothing logging proxy, and delivers the
 * intent through newIntent. If the activity finishes, shown() returns the class name of the
 * activity it started; otherwise it returns the fragment under the activity's tag.
 */
package com.google.android.instantapps.supervisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AccountSettingsFragment;
import unnamed.AppInfoFragment;
import unnamed.AppPermissionsFragment;

/** The intent's action picks the settings screen; the Play flag sends the rest to the Play Store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
  private static final String ACTION = "com.google.android.instantapps.supervisor.action.";

  private Object shown(boolean playSettings, String action) {
    ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class);
    SettingsActivity activity = controller.get();
    // Both fields are set before the intent is delivered, so the routing sees the flag that was
    // passed in.
    activity.phenotypeFlag = () -> playSettings;
    activity.loggingContext = (BaseLoggingContext) Proxy.newProxyInstance(
        BaseLoggingContext.class.getClassLoader(), new Class<?>[] {BaseLoggingContext.class}, (p, m, a) -> null);
    controller.newIntent(new Intent(action));
    // A finishing activity has forwarded instead of showing a screen, so the explicit class name
    // of the started intent is returned.
    if (activity.isFinishing()) {
      return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
    // Runs pending fragment transactions synchronously so that the tagged fragment can be found.
    activity.getSupportFragmentManager().executePendingTransactions();
    return activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
  }

  @Test
  public void actionChoosesScreen() {
    assertTrue(shown(true, ACTION + "APP_INFO") instanceof AppInfoFragment);
    assertTrue(shown(true, ACTION + "APP_PERMISSIONS") instanceof AppPermissionsFragment);
    assertTrue(shown(false, ACTION + "MAIN_SETTINGS") instanceof AccountSettingsFragment);
    // A null action falls back to account settings even with the flag true.
    assertTrue(shown(true, null) instanceof AccountSettingsFragment);
    // With the flag true, only MAIN_SETTINGS is forwarded, to a settings activity in another
    // package.
    assertEquals("com.google.android.finsky.instantapps.SettingsActivity", shown(true, ACTION + "MAIN_SETTINGS"));
  }
}
