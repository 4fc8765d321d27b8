/*
 * Creates KillSwitchImpl instances for Dagger from four providers, one for each KillSwitchImpl
 * constructor parameter. The providers are stored when the factory is built, and each one is
 * called once per get(). Every get() therefore builds a new KillSwitchImpl with freshly resolved
 * arguments.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.PreOEnableInstantAppsStatusChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KillSwitchImpl_Factory implements Factory<KillSwitchImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<PreOEnableInstantAppsStatusChecker> enableInstantAppsStatusCheckerProvider;

  public KillSwitchImpl_Factory(
      Provider<Context> contextProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<PreOEnableInstantAppsStatusChecker> enableInstantAppsStatusCheckerProvider) {
    this.contextProvider = contextProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.enableInstantAppsStatusCheckerProvider = enableInstantAppsStatusCheckerProvider;
  }

  /**
   * Nothing is cached: two calls return two distinct KillSwitchImpl objects. They may still share
   * whatever objects the providers return.
   */
  @Override
  public KillSwitchImpl get() {
    return new KillSwitchImpl(
        contextProvider.get(),
        baseLoggingContextProvider.get(),
        packageManagerProvider.get(),
        enableInstantAppsStatusCheckerProvider.get());
  }

  /**
   * Gives the same result as the constructor, with the arguments kept in the same order, and
   * returns the object typed as the Factory interface.
   */
  public static Factory<KillSwitchImpl> create(
      Provider<Context> contextProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<PreOEnableInstantAppsStatusChecker> enableInstantAppsStatusCheckerProvider) {
    return new KillSwitchImpl_Factory(
        contextProvider,
        baseLoggingContextProvider,
        packageManagerProvider,
        enableInstantAppsStatusCheckerProvider);
  }
}
