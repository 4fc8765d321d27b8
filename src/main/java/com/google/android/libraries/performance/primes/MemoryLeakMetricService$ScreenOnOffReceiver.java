/*
 * Reacts to screen broadcasts by asking the shared metric service to report metrics. On screen-on
 * it reports only while the service's screenOn flag is set; any other action reports at once and
 * then schedules a delayed follow-up report.
 */
package com.google.android.libraries.performance.primes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.VisibleForTesting;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.MemoryLeakMetricService;
import unnamed.ReportRunnable;

/** Broadcast receiver for {@link Intent#ACTION_SCREEN_ON} and for {@link Intent#ACTION_SCREEN_OFF}. */
@VisibleForTesting
public final class MemoryLeakMetricService$ScreenOnOffReceiver extends BroadcastReceiver {
  public final MemoryLeakMetricService metricService;

  public MemoryLeakMetricService$ScreenOnOffReceiver(MemoryLeakMetricService metricService) {
    this.metricService = metricService;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
      if (metricService.screenOn.get()) {
        metricService.reportMetrics();
      }
    } else {
      metricService.reportMetrics();
      // The future is stored in the service's scheduledTask field; the ReportRunnable, given this
      // receiver and the context, runs once after five seconds on the service's executor.
      metricService.scheduledTask =
          ((ScheduledExecutorService) metricService.executorProvider.get())
              .schedule(new ReportRunnable(this, context), 5L, TimeUnit.SECONDS);
    }
  }
}
