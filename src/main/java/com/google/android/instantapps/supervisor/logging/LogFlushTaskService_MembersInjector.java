package com.google.android.instantapps.supervisor.logging;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

public final class LogFlushTaskService_MembersInjector implements MembersInjector<LogFlushTaskService> {
  /**
   * Assigns the field directly, so LogFlushTaskService must keep baseLoggingContext non-private.
   */
  public static void injectBaseLoggingContext(LogFlushTaskService instance, BaseLoggingContext baseLoggingContext) {
    instance.loggingContext = baseLoggingContext;
  }
}
