/*
 * Schedules hygiene by passing the context, plus the stored logging context and GCM network
 * manager provider, to HygieneTaskService.scheduleIfNeeded.
 */
package com.google.android.instantapps.supervisor.hygiene;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Inject;

/**
 * Helper class to schedule hygiene.
 */
public class HygieneSchedulingHelper {

  private final BaseLoggingContext baseLoggingContext;
  /**
   * Injected both through the constructor and as a field, so it is non-final and the field
   * injection may replace the constructor value.
   */
  @Inject
  GcmNetworkManagerProvider networkManagerProvider;

  @Inject
  public HygieneSchedulingHelper(
      BaseLoggingContext baseLoggingContext,
      GcmNetworkManagerProvider networkManagerProvider) {
    this.baseLoggingContext = baseLoggingContext;
    this.networkManagerProvider = networkManagerProvider;
  }

  public void schedule(Context context) {
    HygieneTaskService.scheduleIfNeeded(context, baseLoggingContext, networkManagerProvider);
  }
}
