/*
 * Supplies ImplicitIntentUtil objects for injection, building each one from a Context taken from
 * the wrapped provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler.util;

import android.content.Context;

import javax.inject.Provider;

public final class ImplicitIntentUtil_Factory implements
    Provider<ImplicitIntentUtil> {
  private final Provider<Context> contextProvider;

  public ImplicitIntentUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImplicitIntentUtil get() {
    // Asks the context provider again on every call and wraps the result in a new
    // ImplicitIntentUtil, so nothing is cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static ImplicitIntentUtil_Factory create(Provider<Context> contextProvider) {
    return new ImplicitIntentUtil_Factory(contextProvider);
  }

  public static ImplicitIntentUtil newInstance(Context context) {
    return new ImplicitIntentUtil(context);
  }
}
