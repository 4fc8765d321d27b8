/*
 * Supplies a Boolean for Dagger by fetching a DevManagerStatus from its provider and handing it to
 * LoggingModule.provideIsDevmanInstalled. The result is boxed with Boolean.valueOf and, unlike the
 * Integer factories, is not checked for null.
 */
package com.google.android.instantapps.common.logging.odyssey;

import com.google.android.instantapps.common.DevManagerStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingModule_ProvideIsDevmanInstalledFactory implements Factory<Boolean> {
  private final LoggingModule module;

  private final Provider<DevManagerStatus> devManagerStatusProvider;

  public LoggingModule_ProvideIsDevmanInstalledFactory(
      LoggingModule module, Provider<DevManagerStatus> devManagerStatusProvider) {
    this.module = module;
    this.devManagerStatusProvider = devManagerStatusProvider;
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(
        module.provideIsDevmanInstalled(devManagerStatusProvider.get()));
  }

  public static Factory<Boolean> create(
      LoggingModule module, Provider<DevManagerStatus> devManagerStatusProvider) {
    return new LoggingModule_ProvideIsDevmanInstalledFactory(module, devManagerStatusProvider);
  }

  /** Proxies {@link LoggingModule#provideIsDevmanInstalled}. */
  public static boolean proxyProvideIsDevmanInstalled(
      LoggingModule instance, DevManagerStatus devManagerStatus) {
    // Lets a caller run the module method directly with a status it already holds, without going
    // through the provider.
    return instance.provideIsDevmanInstalled(devManagerStatus);
  }
}
