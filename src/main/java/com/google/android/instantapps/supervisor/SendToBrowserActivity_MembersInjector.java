package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

public final class SendToBrowserActivity_MembersInjector implements MembersInjector<SendToBrowserActivity> {
  /**
   * Assigns the field directly, so it must stay non-private.
   */
  public static void injectBaseLoggingContext(SendToBrowserActivity instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }
}
