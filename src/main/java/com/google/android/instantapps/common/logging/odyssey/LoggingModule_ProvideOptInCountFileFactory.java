/*
 * Dagger factory that supplies the opt-in count SharedPreferences. On each get() it calls
 * LoggingModule.provideOptInCountFile with a Context taken from its provider.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvideOptInCountFileFactory implements Factory<SharedPreferences> {
  private final LoggingModule module;

  private final Provider<Context> contextProvider;

  public LoggingModule_ProvideOptInCountFileFactory(LoggingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // If the module returns null, this throws NullPointerException with the message below, so null
    // is never injected.
    return Preconditions.checkNotNull(
        module.provideOptInCountFile(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory on each call; no instance is shared.
   */
  public static LoggingModule_ProvideOptInCountFileFactory create(LoggingModule module, Provider<Context> contextProvider) {
    return new LoggingModule_ProvideOptInCountFileFactory(module, contextProvider);
  }
}
