/*
 * An Android Service that offers no interface to clients that bind to it.
 */
package com.google.android.instantapps.supervisor.windowtoken;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class InstantAppWindowTokenService extends Service {

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means binding clients never receive a binder to call.
    return null;
  }
}
