package com.google.android.instantapps.supervisor.logging;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

import unnamed.FlushController;

public final class LogFlushTaskService_MembersInjector implements MembersInjector<LogFlushTaskService> {

  @Override
  public void injectMembers(LogFlushTaskService instance) {
    // Members are injected through the static inject methods.
  }
  /**
   * Assigns the field directly, so LogFlushTaskService must keep baseLoggingContext non-private.
   */
  public static void injectBaseLoggingContext(LogFlushTaskService instance, BaseLoggingContext baseLoggingContext) {
    instance.loggingContext = baseLoggingContext;
  }

  /** The logs' flush controller; the service's logging context is one. */
  public static void injectFlushController(LogFlushTaskService instance, FlushController flushController) {
    instance.flushController = flushController;
  }
}
