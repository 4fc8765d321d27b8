/*
 * Dagger factory that makes a new ComponentCallbackLogger on every get(), handing it the
 * BaseLoggingContext the provider returns at that moment.
 */
package com.google.android.instantapps.supervisor.memory;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentCallbackLogger_Factory implements Factory<ComponentCallbackLogger> {
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  public ComponentCallbackLogger_Factory(Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  @Override
  public ComponentCallbackLogger get() {
    return new ComponentCallbackLogger(baseLoggingContextProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no logging context is fetched until the first get().
   */
  public static Factory<ComponentCallbackLogger> create(Provider<BaseLoggingContext> baseLoggingContextProvider) {
    return new ComponentCallbackLogger_Factory(baseLoggingContextProvider);
  }
}
