/*
 * Hygiene step that logs, then synchronously removes recently unused instant apps through the
 * injected cleanup strategy.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.supervisor.cleanup.AppCleanupStrategy;

import javax.inject.Inject;

/**
 * A step for removing recently unused instant apps.
 */
public class AppCleanupStep extends HygieneStep {
  private final AppCleanupStrategy appCleanupStrategy;

  @Inject
  public AppCleanupStep(AppCleanupStrategy appCleanupStrategy) {
    this.appCleanupStrategy = appCleanupStrategy;
  }

  @Override
  public void execute(HygieneContext context) throws Exception {
    context.logger.i("Remove recently unused instant apps");
    // Runs inline, so the step's future is already complete when execute returns; any exception
    // thrown here propagates out of execute.
    appCleanupStrategy.removeUnusedInstantApps();
  }
}
