/*
 * Fills the two injected fields of an existing StorageTransferService from providers held since
 * construction. injectMembers asks each provider for a value on every call, then assigns
 * instantAppsApi before baseLoggingContext; the static helpers assign a single field directly, so
 * those fields must be reachable from this package.
 */
package com.google.android.instantapps.supervisor.storagetransfer;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StorageTransferService_MembersInjector implements MembersInjector<StorageTransferService> {
  @Override
  public void injectMembers(StorageTransferService instance) {
    // A provider may hand out a new or a shared object each time; this class caches neither value.
    injectInstantAppsApi(instance, instantAppsApiProvider.get());
    injectBaseLoggingContext(instance, baseLoggingContextProvider.get());
  }

  public static void injectInstantAppsApi(StorageTransferService instance, InstantAppsApi instantAppsApi) {
    instance.instantAppsApi = instantAppsApi;
  }

  public static void injectBaseLoggingContext(StorageTransferService instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }

  private final Provider<InstantAppsApi> instantAppsApiProvider;

  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  public StorageTransferService_MembersInjector(Provider<InstantAppsApi> instantAppsApiProvider, Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.instantAppsApiProvider = instantAppsApiProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }
}
