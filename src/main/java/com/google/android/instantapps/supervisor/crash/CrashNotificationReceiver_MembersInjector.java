/*
 * Assigns a LocalBroadcastManager to a CrashNotificationReceiver's field. The instance method
 * leaves the receiver untouched, so the manager is set only through the static
 * injectLocalBroadcastManager.
 */
package com.google.android.instantapps.supervisor.crash;

import android.support.v4.content.LocalBroadcastManager;

import dagger.MembersInjector;

public final class CrashNotificationReceiver_MembersInjector implements MembersInjector<CrashNotificationReceiver> {

  @Override
  public void injectMembers(CrashNotificationReceiver instance) {
    // Members are injected through the static inject methods.
  }
  public static void injectLocalBroadcastManager(CrashNotificationReceiver instance, LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
