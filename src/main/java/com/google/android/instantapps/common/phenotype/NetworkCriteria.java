/*
 * Answers whether the device is on a blocked mobile network. It reads the active network from
 * ConnectivityManager and, when the subtype is unknown, asks TelephonyManager for the type. The
 * resulting number is then looked up in the flag's list of strings, which is read fresh on every
 * call.
 */
package com.google.android.instantapps.common.phenotype;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.List;

import javax.inject.Inject;

/**
 * Whether the device is on a mobile network over which instant apps are disabled. The flag holds
 * the disabled network types (TelephonyManager.NETWORK_TYPE_* values) as decimal strings.
 */
public class NetworkCriteria {
  private final Context context;
  private final SafePhenotypeFlag<List<String>> disabledMobileNetworks;

  @Inject
  NetworkCriteria(Context context, SafePhenotypeFlag<List<String>> disabledMobileNetworks) {
    this.context = context;
    this.disabledMobileNetworks = disabledMobileNetworks;
  }

  /** True when the active network is mobile and its type is on the disabled list. */
  public boolean isOnDisabledNetwork() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork =
        connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    // Wi-Fi, Ethernet, no connection and a missing connectivity service all count as not disabled.
    if (activeNetwork == null || activeNetwork.getType() != ConnectivityManager.TYPE_MOBILE) {
      return false;
    }
    int networkType = activeNetwork.getSubtype();
    // The subtype can be unknown, so the telephony service is asked instead. If that service is
    // absent, the type stays unknown and is looked up as such.
    if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      networkType = telephonyManager == null
          ? TelephonyManager.NETWORK_TYPE_UNKNOWN : telephonyManager.getNetworkType();
    }
    // The comparison is on text: type 5 matches only the entry "5", so entries must be plain
    // decimal with no padding or spaces.
    return disabledMobileNetworks.get().contains(String.valueOf(networkType));
  }
}
