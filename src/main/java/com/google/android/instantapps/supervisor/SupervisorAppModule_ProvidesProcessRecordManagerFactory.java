/*
 * Supplies a ProcessRecordManager on request by handing a ProcessRecordManagerImpl, taken from its
 * provider, to the module's providesProcessRecordManager method. Each call to get fetches from the
 * provider and calls the module again, so any sharing of one instance is decided by the provider
 * and the module, not here.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * {@link Factory} for creating {@link ProcessRecordManager} via {@link
 * SupervisorAppModule#providesProcessRecordManager(ProcessRecordManagerImpl)}
 *
 */
public final class SupervisorAppModule_ProvidesProcessRecordManagerFactory
    implements Factory<ProcessRecordManager> {
  private final SupervisorAppModule module;
  /**
   * Read only inside get, so no impl is requested until the first time a ProcessRecordManager is
   * asked for.
   */
  private final Provider<ProcessRecordManagerImpl> processRecordManagerProvider;

  public SupervisorAppModule_ProvidesProcessRecordManagerFactory(
      SupervisorAppModule module,
      Provider<ProcessRecordManagerImpl> processRecordManagerProvider) {
    this.module = module;
    this.processRecordManagerProvider = processRecordManagerProvider;
  }

  @Override
  public ProcessRecordManager get() {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // instead of passing null to a caller that expects a value.
    return Preconditions.checkNotNull(
        module.providesProcessRecordManager(processRecordManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a {@link SupervisorAppModule_ProvidesProcessRecordManagerFactory}.
   */
  public static Factory<ProcessRecordManager> create(
      SupervisorAppModule module,
      Provider<ProcessRecordManagerImpl> processRecordManagerProvider) {
    return new SupervisorAppModule_ProvidesProcessRecordManagerFactory(
        module, processRecordManagerProvider);
  }
}
