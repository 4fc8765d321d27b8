/*
 * Supplies the intent filter for the Gservices-changed broadcast, under which the inherited
 * receiver behaviour is registered.
 */
package com.google.android.instantapps.supervisor.receiver;

import android.content.IntentFilter;

import unnamed.ConfigChangeReceiver;

/**
 * Registered while instant apps run (SupervisorAppModule): a Gservices change ends the supervisor
 * process, so that it restarts with the new settings (ConfigChangeReceiver).
 */
public class GServicesChangeListener extends ConfigChangeReceiver {
  public static IntentFilter createIntentFilter() {
    // Matches on the action alone, with no category or data added, so every broadcast with this
    // action is delivered.
    return new IntentFilter("com.google.gservices.intent.action.GSERVICES_CHANGED");
  }
}
