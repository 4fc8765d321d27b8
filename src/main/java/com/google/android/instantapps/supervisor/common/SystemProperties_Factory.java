/*
 * Dagger factory for SystemProperties, which has no dependencies. create() hands out one lazily
 * created shared factory, while get() returns a new SystemProperties each time.
 */
package com.google.android.instantapps.supervisor.common;

import dagger.internal.Factory;

public final class SystemProperties_Factory implements Factory<SystemProperties> {
  @Override
  public SystemProperties get() {
    return new SystemProperties();
  }

  public static Factory<SystemProperties> create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final SystemProperties_Factory INSTANCE = new SystemProperties_Factory();
  }
}
