/*
 * Callable that asks ResultResolver, built from the LaunchPolicy's context, to resolve the calling
 * package name held in SpeedBumpSignals. No other signal field is read here.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResolveSignalsTask implements Callable {
    public final LaunchPolicy controller;
    public final SpeedBumpSignals signals;

    public ResolveSignalsTask(LaunchPolicy launchPolicy, SpeedBumpSignals speedBumpSignals) {
        this.controller = launchPolicy;
        this.signals = speedBumpSignals;
    }

    @Override
    public final Object call() {
        LaunchPolicy launchPolicy = this.controller;
        SpeedBumpSignals speedBumpSignals = this.signals;
        // Both fields are read when call runs, not at construction, so any later change to
        // signals.callingPackageName is seen.
        return ResultResolver.of(launchPolicy.context).resolve(speedBumpSignals.callingPackageName);
    }
}
