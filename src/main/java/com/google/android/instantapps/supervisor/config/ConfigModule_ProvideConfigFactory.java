/*
 * Dagger factory for the Config binding: each get() calls module.provideConfig() again, and this
 * factory keeps no copy.
 */
package com.google.android.instantapps.supervisor.config;

import com.google.android.instantapps.supervisor.proto.nano.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvideConfigFactory implements Factory<Config> {
  private final ConfigModule module;

  public ConfigModule_ProvideConfigFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    // A null from the module is rejected with an exception carrying this message.
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config> create(ConfigModule module) {
    return new ConfigModule_ProvideConfigFactory(module);
  }
}
