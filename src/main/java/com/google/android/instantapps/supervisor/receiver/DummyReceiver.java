package com.google.android.instantapps.supervisor.receiver;

import android.app.PendingIntent;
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

  /** A broadcast to this receiver: a notification tap that does nothing. */
  public static PendingIntent createPendingIntent(Context context) {
    return PendingIntent.getBroadcast(context, -1, new Intent(context, DummyReceiver.class),
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
}
