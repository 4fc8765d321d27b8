/*
 * Relays an incoming crash broadcast into this process's LocalBroadcastManager. Each onReceive()
 * first injects the receiver's manager field, then re-sends a copy of the intent locally.
 */
package com.google.android.instantapps.supervisor.crash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import javax.inject.Inject;

import unnamed.ActivityInjector2;
import unnamed.ServiceLocator;

/**
 * Receives the crash notice of an instant app (action
 * "com.google.android.instantapps.supervisor.AppCrash", with the app in the
 * "com.google.android.instantapps.supervisor.InstantAppPackageName" extra) and hands it on to the
 * receivers registered in this process, as InstantAppConnectionListener does for the crashes it
 * sees itself.
 */
public class CrashNotificationReceiver extends BroadcastReceiver {
  @Inject LocalBroadcastManager localBroadcastManager;

  @Override
  public void onReceive(Context context, Intent intent) {
    // Injection runs on every broadcast because the system can create a new receiver instance for
    // each one. Without it, localBroadcastManager would be null on the next line.
    ActivityInjector2.inject(context);
    ((CrashComponent) ServiceLocator.getService(CrashComponent.class)).inject(this);
    // The copy keeps the action and extras but drops the component that addressed this receiver.
    // The incoming intent itself is left unchanged.
    localBroadcastManager.sendBroadcast(new Intent(intent).setComponent(null));
  }
}
