/*
 * Supplies an Integer for Dagger by calling LoggingModule.provideSupervisorVersionCode with the
 * Context its provider returns, on every get() call.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvideSupervisorVersionCodeFactory implements Factory<Integer> {
  private final LoggingModule module;

  private final Provider<Context> contextProvider;

  public LoggingModule_ProvideSupervisorVersionCodeFactory(
      LoggingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // Rejects a null result with this message, because the Integer is injected where a non-null
    // value is required.
    return Preconditions.checkNotNull(
        module.provideSupervisorVersionCode(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      LoggingModule module, Provider<Context> contextProvider) {
    return new LoggingModule_ProvideSupervisorVersionCodeFactory(module, contextProvider);
  }
}
