/*
 * Checks NetworkCriteria.isOnDisabledNetwork against active networks faked through Robolectric's
 * ConnectivityManager shadow, with Constants.DISABLED_NETWORKS as the flag's list. The answer
 * needs both a mobile type and a listed subtype: EDGE on mobile is disabled, LTE on mobile is not,
 * and an EDGE subtype on Wi-Fi is not either.
 */
package com.google.android.instantapps.common.phenotype;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Only a mobile network of a type on the flag's list is disabled. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCriteriaTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final NetworkCriteria criteria =
      new NetworkCriteria(context, () -> Arrays.asList(Constants.DISABLED_NETWORKS));

  /**
   * Makes a connected network of the given type and subtype the active one; each call replaces the
   * one before.
   */
  private void connect(int type, int subType) {
    shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
        .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, subType, true, NetworkInfo.State.CONNECTED));
  }

  @Test
  public void disabledOnListedMobileNetworkTypesOnly() {
    connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
    assertTrue(criteria.isOnDisabledNetwork());
    connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
    assertFalse(criteria.isOnDisabledNetwork());
    // The subtype alone does not count when the type is not mobile.
    connect(ConnectivityManager.TYPE_WIFI, TelephonyManager.NETWORK_TYPE_EDGE);
    assertFalse(criteria.isOnDisabledNetwork());
  }
}
