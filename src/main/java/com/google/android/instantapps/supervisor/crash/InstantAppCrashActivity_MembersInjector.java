/*
 * Assigns a LocalBroadcastManager to an InstantAppCrashActivity's field. The instance method
 * leaves the activity untouched, so the manager is set only through the static
 * injectLocalBroadcastManager.
 */
package com.google.android.instantapps.supervisor.crash;

import android.support.v4.content.LocalBroadcastManager;

import dagger.MembersInjector;

public final class InstantAppCrashActivity_MembersInjector implements MembersInjector<InstantAppCrashActivity> {

  @Override
  public void injectMembers(InstantAppCrashActivity instance) {
    // Members are injected through the static inject methods.
  }
  public static void injectLocalBroadcastManager(InstantAppCrashActivity instance, LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }
}
