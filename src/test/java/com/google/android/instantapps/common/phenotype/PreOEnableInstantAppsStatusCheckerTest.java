/*
 * Checks isFeatureSwitchOff of PreOEnableInstantAppsStatusChecker with a fixed clock and a device
 * patch level set five days earlier. Only the enable flag and the maximum patch age in days vary
 * between calls.
 */
package com.google.android.instantapps.common.phenotype;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import com.google.android.instantapps.common.Clock;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The kill switch: instant apps are off when the flag is off or the patch level is too old. */
@RunWith(RobolectricTestRunner.class)
public class PreOEnableInstantAppsStatusCheckerTest {
  private static boolean isOff(boolean enabled, int maxPatchAgeDays) {
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SECURITY_PATCH", "2020-01-05");
    Clock clock = new Clock() {
      @Override
      public long currentTimeMillis() {
        return 1578614400000L; // 2020-01-10 UTC, five days after the patch level.
      }
    };
    // The network criteria get an empty disabled-network list.
    return new PreOEnableInstantAppsStatusChecker(clock, () -> enabled, () -> maxPatchAgeDays,
        null, new NetworkCriteria(RuntimeEnvironment.getApplication(), Collections::emptyList))
        .isFeatureSwitchOff();
  }

  @Test
  public void offWhenDisabledOrPatchTooOld() {
    // A limit of 0 leaves the switch on, so 0 means no limit; the five-day age is within 30 days
    // but over 3.
    assertFalse(isOff(true, 0));
    assertFalse(isOff(true, 30));
    assertTrue(isOff(true, 3));
    assertTrue(isOff(false, 30));
  }
}
