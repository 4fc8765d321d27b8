/*
 * getCallEnforcement sorts a settings call by its method, GET_ or PUT_ followed by the table, and
 * by the key. handleCall answers android_id with a value that is stable for each package and
 * different between packages.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.pm.PackageInfo;
import com.google.android.instantapps.supervisor.ipc.common.AndroidIdManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings an instant app may read (0), is refused (1), is silently ignored on (2), or gets its own android_id (3). */
@RunWith(RobolectricTestRunner.class)
public class SettingsProviderWhitelistTest {
  private final SettingsProviderWhitelist whitelist =
      new SettingsProviderWhitelist(new AndroidIdManager(RuntimeEnvironment.getApplication()));

  @Test
  public void readsByList() {
    assertEquals(0, whitelist.getCallEnforcement("GET_secure", "accessibility_enabled", null, null));
    assertEquals(0, whitelist.getCallEnforcement("GET_system", "time_12_24", null, null));
    // An unknown key is refused in the global table but ignored in the system table, so the table
    // changes the answer for the same key.
    assertEquals(1, whitelist.getCallEnforcement("GET_global", "unknown_setting", null, null));
    assertEquals(2, whitelist.getCallEnforcement("GET_system", "unknown_setting", null, null));
    // A write is refused even for a key that can be read.
    assertEquals(1, whitelist.getCallEnforcement("PUT_system", "time_12_24", null, null));
  }

  @Test
  public void androidIdIsPerApp() {
    assertEquals(3, whitelist.getCallEnforcement("GET_secure", "android_id", null, null));
    PackageInfo a = new PackageInfo();
    a.packageName = "com.a";
    PackageInfo b = new PackageInfo();
    b.packageName = "com.b";
    // The value comes back under "value" in the returned Bundle. It is compared across repeated
    // calls for one package and across two packages.
    String idA = whitelist.handleCall("GET_secure", "android_id", a).getString("value");
    assertEquals(idA, whitelist.handleCall("GET_secure", "android_id", a).getString("value"));
    assertNotEquals(idA, whitelist.handleCall("GET_secure", "android_id", b).getString("value"));
  }
}
