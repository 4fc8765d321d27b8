/*
 * Checks KillSwitchImpl against Robolectric's package manager. With the feature switch reported
 * off, enforce() returns a task that disables UrlHandler and SettingsActivity and enables
 * SendToBrowserActivity when run. A second enforce() then returns null, and with the switch on,
 * enforce() returns null at once. Each kill switch is built fresh, with a do-nothing logging proxy
 * and a status checker whose only overridden answer is the given flag.
 */
package com.google.android.instantapps.supervisor;

import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
import static android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.PreOEnableInstantAppsStatusChecker;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** With the feature switched off, links go to SendToBrowserActivity instead of UrlHandler. */
@RunWith(RobolectricTestRunner.class)
public class KillSwitchImplTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final PackageManager pm = app.getPackageManager();

  private KillSwitchImpl killSwitch(boolean off) {
    // A dynamic proxy stands in for the logging context; every method returns null, so logging has
    // no effect here.
    BaseLoggingContext log = (BaseLoggingContext) Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {BaseLoggingContext.class}, (p, m, a) -> null);
    // Only isFeatureSwitchOff is overridden; the checker is constructed with null for all five of
    // its arguments.
    return new KillSwitchImpl(app, log, pm, new PreOEnableInstantAppsStatusChecker(null, null, null, null, null) {
      @Override
      public boolean isFeatureSwitchOff() {
        return off;
      }
    });
  }

  private int state(Class<?> component) {
    // Reads the enabled setting stored for this component of the app's own package.
    return pm.getComponentEnabledSetting(new ComponentName(app, component));
  }

  @Test
  public void switchOffSendsLinksToTheBrowser() {
    killSwitch(true).enforce().run();
    assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(UrlHandler.class));
    assertEquals(COMPONENT_ENABLED_STATE_DISABLED, state(SettingsActivity.class));
    assertEquals(COMPONENT_ENABLED_STATE_ENABLED, state(SendToBrowserActivity.class));
    // The package manager keeps the states set by the first run, so a fresh kill switch that sees
    // them already in place returns null from enforce().
    assertNull(killSwitch(true).enforce());
  }

  @Test
  public void switchOnChangesNothing() {
    assertNull(killSwitch(false).enforce());
  }
}
