/*
 * Dagger factory for AppThreadTransactionParser. get() asks the ReflectionUtils provider for a
 * value on every call and returns a new parser each time, never a cached one; create() only wraps
 * the provider.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.appthread;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppThreadTransactionParser_Factory implements Factory<AppThreadTransactionParser> {
  private final Provider<ReflectionUtils> reflectionUtilsProvider;

  public AppThreadTransactionParser_Factory(Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public AppThreadTransactionParser get() {
    return new AppThreadTransactionParser(reflectionUtilsProvider.get());
  }

  public static AppThreadTransactionParser_Factory create(
      Provider<ReflectionUtils> reflectionUtilsProvider) {
    return new AppThreadTransactionParser_Factory(reflectionUtilsProvider);
  }
}
