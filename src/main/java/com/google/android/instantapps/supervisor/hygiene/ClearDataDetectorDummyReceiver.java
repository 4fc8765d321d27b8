/*
 * Rejects every delivered broadcast by throwing a RuntimeException from onReceive, so the receiver
 * does no handling of its own.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ClearDataDetectorDummyReceiver extends BroadcastReceiver {

  @Override
  public final void onReceive(Context context, Intent intent) {
    throw new RuntimeException("Cannot be used");
  }
}
