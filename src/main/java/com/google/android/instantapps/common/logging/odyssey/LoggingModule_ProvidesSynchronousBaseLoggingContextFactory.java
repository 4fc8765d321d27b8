/*
 * Supplies a BaseLoggingContext by taking the one from its provider and passing it through
 * LoggingModule.providesSynchronousBaseLoggingContext, so the injected context is whatever that
 * module method returns for its input. The static proxy applies the same module method to a
 * context the caller already holds, bypassing the provider.
 */
package com.google.android.instantapps.common.logging.odyssey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggingModule_ProvidesSynchronousBaseLoggingContextFactory
    implements Factory<BaseLoggingContext> {
  private Provider<BaseLoggingContext> baseLoggingContextProvider;

  private LoggingModule module;

  public LoggingModule_ProvidesSynchronousBaseLoggingContextFactory(
      LoggingModule module, Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.module = module;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  @Override
  public BaseLoggingContext get() {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNull(
        module.providesSynchronousBaseLoggingContext(baseLoggingContextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Proxies {@link LoggingModule#providesSynchronousBaseLoggingContext}.
   */
  public static BaseLoggingContext proxyProvidesSynchronousBaseLoggingContext(
      LoggingModule instance, BaseLoggingContext context) {
    return instance.providesSynchronousBaseLoggingContext(context);
  }
}
