/*
 * Dagger module that binds the LogFlushScheduler interface to SupervisorLogFlushScheduler, so a
 * request for the interface receives that class unchanged.
 */
package com.google.android.instantapps.supervisor.logging;

import com.google.android.instantapps.common.logging.odyssey.LogFlushScheduler;

import dagger.Module;
import dagger.Provides;

@Module
public class SupervisorLoggingModule {
  @Provides
  LogFlushScheduler provideLogFlushScheduler(SupervisorLogFlushScheduler logFlushScheduler) {
    return logFlushScheduler;
  }
}
