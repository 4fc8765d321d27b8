/*
 * Turns the static GcmNetworkManager.getInstance lookup into an injectable instance method, so
 * another provider can be substituted.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;

import javax.inject.Inject;

/**
 * Injectable class that wraps {@link GcmNetworkManager}.
 */
public class GcmNetworkManagerProvider {
  @Inject
  public GcmNetworkManagerProvider() {}

  public GcmNetworkManager get(Context context) {
    return GcmNetworkManager.getInstance(context);
  }
}
