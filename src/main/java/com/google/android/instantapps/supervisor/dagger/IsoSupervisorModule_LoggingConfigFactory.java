/*
 * Returns the module's LoggingConfig.create() result on every get(), with no caching here. If the
 * module returns null, a NullPointerException is raised carrying the shown message.
 */
package com.google.android.instantapps.supervisor.dagger;

import com.google.android.instantapps.supervisor.syscall.LoggingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IsoSupervisorModule_LoggingConfigFactory implements Factory<LoggingConfig> {
  private final IsoSupervisorModule module;

  public IsoSupervisorModule_LoggingConfigFactory(IsoSupervisorModule module) {
    this.module = module;
  }

  @Override
  public LoggingConfig get() {
    return Preconditions.checkNotNull(module.loggingConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoggingConfig> create(IsoSupervisorModule module) {
    return new IsoSupervisorModule_LoggingConfigFactory(module);
  }
}
