/*
 * Implements dagger's Factory for RunningNotification.Factory by pulling a Context,
 * PackageDataManager and SettingsRouter from the providers given at construction. No instance is
 * cached here: each get call asks all three providers again and builds a new
 * RunningNotification.Factory, so any sharing depends on how those providers are scoped. The
 * static create method only wraps the three providers in a new instance of this class.
 */
package com.google.android.instantapps.supervisor.ui;

import android.content.Context;

import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningNotification_Factory_Factory implements Factory<RunningNotification.Factory> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageDataManager> packageDataManagerProvider;

  private final Provider<SettingsRouter> settingsRouterProvider;

  public RunningNotification_Factory_Factory(
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<SettingsRouter> settingsRouterProvider) {
    this.contextProvider = contextProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
    this.settingsRouterProvider = settingsRouterProvider;
  }

  @Override
  public RunningNotification.Factory get() {
    return new RunningNotification.Factory(
        contextProvider.get(), packageDataManagerProvider.get(), settingsRouterProvider.get());
  }

  public static Factory<RunningNotification.Factory> create(
      Provider<Context> contextProvider,
      Provider<PackageDataManager> packageDataManagerProvider,
      Provider<SettingsRouter> settingsRouterProvider) {
    return new RunningNotification_Factory_Factory(
        contextProvider, packageDataManagerProvider, settingsRouterProvider);
  }
}
