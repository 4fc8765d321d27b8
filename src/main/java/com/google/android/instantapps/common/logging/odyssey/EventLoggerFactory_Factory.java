/*
 * Dagger provider for EventLoggerFactory: each get pulls a Context and builds a new factory, which
 * also runs its GservicesValue initialization again.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLoggerFactory_Factory implements Factory<EventLoggerFactory> {
  private final Provider<Context> contextProvider;

  public EventLoggerFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLoggerFactory get() {
    return new EventLoggerFactory(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is resolved until get.
   */
  public static Factory<EventLoggerFactory> create(Provider<Context> contextProvider) {
    return new EventLoggerFactory_Factory(contextProvider);
  }
}
