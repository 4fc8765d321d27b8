package com.google.android.instantapps.supervisor.process;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class can be used to handle broadcasts that should only be monitored while app processes
 * are running.
 */
public class ProcessScopedBroadcastManager implements RunningProcessesListener {
  private final AtomicBoolean broadcastReceiverRegistered = new AtomicBoolean();
  private final Context context;
  private final BroadcastReceiver broadcastReceiver;
  private final IntentFilter intentFilter;

  /**
   * It calls context.registerReceiver when an app process count goes from 0 to 1. It calls
   * context.unregisterReceiver when an app process count goes from 1 to 0.
   */
  public ProcessScopedBroadcastManager(
      Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
    this.context = context;
    this.broadcastReceiver = broadcastReceiver;
    this.intentFilter = intentFilter;
  }

  /**
   * The compareAndSet calls make this idempotent. Repeated positive counts register once, repeated
   * zeros unregister once, and a zero before any registration does nothing. Negative counts are
   * ignored.
   */
  @Override
  public void onRunningProcessCountChanged(int newRunningProcesses) {
    if (newRunningProcesses == 0) {
      if (broadcastReceiverRegistered.compareAndSet(true, false)) {
        context.unregisterReceiver(broadcastReceiver);
      }
    } else if (newRunningProcesses > 0) {
      if (broadcastReceiverRegistered.compareAndSet(false, true)) {
        context.registerReceiver(broadcastReceiver, intentFilter);
      }
    }
  }
}
