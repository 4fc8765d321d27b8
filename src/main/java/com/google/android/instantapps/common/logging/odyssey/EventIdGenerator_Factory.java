/*
 * Builds a new EventIdGenerator on each get call from the provided Context; each new instance
 * reads the saved block end and reserves a further block in its constructor.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventIdGenerator_Factory implements Factory<EventIdGenerator> {
  private final Provider<Context> contextProvider;

  public EventIdGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventIdGenerator get() {
    return new EventIdGenerator(contextProvider.get());
  }

  public static Factory<EventIdGenerator> create(Provider<Context> contextProvider) {
    return new EventIdGenerator_Factory(contextProvider);
  }
}
