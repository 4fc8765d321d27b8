/*
 * Dagger factory that produces the user agent string for log uploads by delegating to
 * LoggingModule.provideUserAgentString.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Context is fetched from its provider on every get() call, and no result is cached.
 */
public final class LoggingModule_ProvideUserAgentStringFactory implements Factory<String> {
  private final LoggingModule module;

  private final Provider<Context> contextProvider;

  public LoggingModule_ProvideUserAgentStringFactory(
      LoggingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // checkNotNull throws NullPointerException with the message below if the module returns null,
    // so this binding never injects null.
    return Preconditions.checkNotNull(
        module.provideUserAgentString(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Declared to return the Factory interface. Each call builds a new instance around the given
   * module and provider.
   */
  public static Factory<String> create(
      LoggingModule module, Provider<Context> contextProvider) {
    return new LoggingModule_ProvideUserAgentStringFactory(module, contextProvider);
  }
}
