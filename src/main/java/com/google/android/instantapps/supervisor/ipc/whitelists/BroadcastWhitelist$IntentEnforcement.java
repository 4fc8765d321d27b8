/*
 * Immutable pairing of a broadcast decision code with the intent to deliver. The intent is null in
 * the shared denied and ignored results that BroadcastWhitelist builds.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import android.content.Intent;

public class BroadcastWhitelist$IntentEnforcement
{
  private final Intent intent;
  private final int enforcement;

  public int getEnforcement()
  {
    return this.enforcement;
  }

  public Intent getIntent()
  {
    return this.intent;
  }

  public BroadcastWhitelist$IntentEnforcement(@BroadcastWhitelist$Enforcement int enforcement, Intent intent)
  {
    this.enforcement = enforcement;
    this.intent = intent;
  }
}
