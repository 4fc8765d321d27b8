package com.google.android.instantapps.supervisor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Broadcast receiver that ignores every broadcast it gets. */
public class DummyReceiver extends BroadcastReceiver {
  /**
   * Returns without acting, so a broadcast delivered here has no effect.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {}
}
