/*
 * Forwards package added and removed broadcasts to one PackageChangeReceiver. createIntentFilter()
 * supplies the filter this receiver is registered with, and onReceive() passes every matching
 * broadcast straight through.
 */
package com.google.android.instantapps.supervisor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import java.util.concurrent.ExecutorService;

import unnamed.PackageChangeReceiver;
import unnamed.StorageTransferWorker;

/**
 * Registered while instant apps run (SupervisorAppModule): an instant app installed or removed as
 * a regular app. The handling is PackageChangeReceiver's, the fuller version of this receiver.
 */
public class AppInstallListener extends BroadcastReceiver {
  AppRemover appRemover;
  ProcessRecordManagerImpl processRecordManager;
  BaseLoggingContext baseLoggingContext;
  StorageTransferWorker storageTransferWorker;
  ExecutorService executor;
  SharedPreferences confirmedApps;

  private final PackageChangeReceiver receiver = new PackageChangeReceiver();

  public static IntentFilter createIntentFilter() {
    // Both actions share one filter, so a single registration covers installs and removals.
    IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
    filter.addAction("android.intent.action.PACKAGE_REMOVED");
    // These broadcasts carry the package as a package: URI. A filter with no data scheme matches
    // only intents without data, so it would never match them.
    filter.addDataScheme("package");
    return filter;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // All handling belongs to the receiver created along with this listener, with the same context
    // and intent.
    receiver.onReceive(context, intent);
  }
}
