package com.google.android.instantapps.supervisor.probe;

/**
 * A coordinator that checks for and runs any outstanding probes as requested by
 * {@link #executePendingProbes()}
 */
public interface ProbeRunCoordinator {
    /**
     * The simple implementation returns at once and runs the probes on a background thread.
     */
    void executePendingProbes();
}
