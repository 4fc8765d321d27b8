/*
 * Dagger factory for AppTaskUtility that hands out one shared factory instance.
 */
package com.google.android.instantapps.supervisor.apptask;

import dagger.internal.Factory;

public final class AppTaskUtility_Factory implements Factory<AppTaskUtility> {
  private static final AppTaskUtility_Factory INSTANCE = new AppTaskUtility_Factory();

  @Override
  public AppTaskUtility get() {
    // Creates a new utility on each call; only the factory itself is shared.
    return new AppTaskUtility();
  }

  public static Factory<AppTaskUtility> create() {
    return INSTANCE;
  }
}
