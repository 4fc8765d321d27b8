/*
 * Dagger factory for ConfigurationState, which takes no dependencies. create() returns one shared
 * factory, while each get() still builds a new ConfigurationState.
 */
package com.google.android.instantapps.supervisor.common;

import dagger.internal.Factory;

public final class ConfigurationState_Factory implements Factory<ConfigurationState> {
  @Override
  public ConfigurationState get() {
    return new ConfigurationState();
  }

  public static Factory<ConfigurationState> create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    static final ConfigurationState_Factory INSTANCE = new ConfigurationState_Factory();
  }
}
