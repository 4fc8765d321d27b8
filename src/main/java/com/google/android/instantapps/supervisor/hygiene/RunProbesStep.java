/*
 * Hands each hygiene pass to the probe coordinator so that pending probes run.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.supervisor.probe.ProbeRunCoordinator;

import javax.inject.Inject;

/**
 * A {@link HygieneStep} which runs any pending probes.
 */
public class RunProbesStep extends HygieneStep {

  private final ProbeRunCoordinator probeRunCoordinator;

  @Inject
  public RunProbesStep(ProbeRunCoordinator probeRunCoordinator) {
    this.probeRunCoordinator = probeRunCoordinator;
  }

  @Override
  public void execute(HygieneContext hygieneContext) throws Exception {
    // The hygiene context is not used, and any exception from the coordinator propagates out of
    // execute.
    probeRunCoordinator.executePendingProbes();
  }
}
