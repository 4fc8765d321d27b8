/*
 * Supplies SmokeTestRunner instances by calling providesSmokeTestRunner on the stored ProbesModule
 * each time get() runs.
 */
package com.google.android.instantapps.supervisor.probe;

import com.google.android.instantapps.supervisor.probe.probes.smoke.SmokeTestRunner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProbesModule_ProvidesSmokeTestRunnerFactory implements Factory<SmokeTestRunner> {
  private final ProbesModule module;

  public ProbesModule_ProvidesSmokeTestRunnerFactory(ProbesModule module) {  
    this.module = module;
  }

  @Override
  public SmokeTestRunner get() {  
    // A null from the module throws here, so the coordinator never receives a null runner.
    return Preconditions.checkNotNull(
        module.providesSmokeTestRunner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmokeTestRunner> create(ProbesModule module) {  
    return new ProbesModule_ProvidesSmokeTestRunnerFactory(module);
  }
}
