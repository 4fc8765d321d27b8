/*
 * Dagger factory that hands out one shared factory instance, while each get() call builds a new
 * Clock.
 */
package com.google.android.instantapps.common;

import dagger.internal.Factory;

public final class Clock_Factory implements Factory<Clock> {
  private static final Clock_Factory INSTANCE = new Clock_Factory();

  @Override
  public Clock get() {
    return new Clock();
  }

  public static Factory<Clock> create() {
    return INSTANCE;
  }
}
