/*
 * Supplies LoggingServiceDelegate instances to Dagger: each get() call takes a BaseLoggingContext
 * from the held provider and builds a new delegate, so no instance is cached here.
 */
package com.google.android.instantapps.common.logging.service;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingServiceDelegate_Factory implements Factory<LoggingServiceDelegate> {
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  public LoggingServiceDelegate_Factory(Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  @Override
  public LoggingServiceDelegate get() {
    // The provider is called on every get(), so the delegate receives whatever scoping that
    // provider applies.
    return new LoggingServiceDelegate(baseLoggingContextProvider.get());
  }

  public static Factory<LoggingServiceDelegate> create(
      Provider<BaseLoggingContext> baseLoggingContextProvider) {
    return new LoggingServiceDelegate_Factory(baseLoggingContextProvider);
  }
}
