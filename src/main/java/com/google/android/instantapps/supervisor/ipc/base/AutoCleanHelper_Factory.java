/*
 * Provider that builds a new AutoCleanHelper on each get() call, pulling a ProcessRecordManager
 * from the wrapped provider each time; create wraps a provider, and newInstance constructs a
 * helper directly without one.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;

import javax.inject.Provider;

public final class AutoCleanHelper_Factory implements Provider {
  private final Provider processRecordManagerProvider;

  public AutoCleanHelper_Factory(Provider processRecordManagerProvider) {
    this.processRecordManagerProvider = processRecordManagerProvider;
  }

  @Override
  public AutoCleanHelper get() {
    // The cast relies on the provider yielding a ProcessRecordManager; any other type fails here
    // with ClassCastException.
    return newInstance((ProcessRecordManager) processRecordManagerProvider.get());
  }

  public static AutoCleanHelper_Factory create(Provider processRecordManagerProvider) {
    return new AutoCleanHelper_Factory(processRecordManagerProvider);
  }

  public static AutoCleanHelper newInstance(ProcessRecordManager processRecordManager) {
    return new AutoCleanHelper(processRecordManager);
  }
}
