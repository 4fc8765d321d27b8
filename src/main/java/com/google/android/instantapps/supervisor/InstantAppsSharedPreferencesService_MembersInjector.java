/*
 * Sets the delegate field of an InstantAppsSharedPreferencesService from a provider: injectMembers
 * pulls a SharedPreferencesServiceDelegate from the provider and hands it to the static
 * injectDelegate, which writes it straight onto the service.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.loading.SharedPreferencesServiceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstantAppsSharedPreferencesService_MembersInjector
    implements MembersInjector<InstantAppsSharedPreferencesService> {
  private final Provider<SharedPreferencesServiceDelegate> delegateProvider;

  public InstantAppsSharedPreferencesService_MembersInjector(
      Provider<SharedPreferencesServiceDelegate> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static MembersInjector<InstantAppsSharedPreferencesService> create(
      Provider<SharedPreferencesServiceDelegate> delegateProvider) {
    return new InstantAppsSharedPreferencesService_MembersInjector(delegateProvider);
  }

  @Override
  public void injectMembers(InstantAppsSharedPreferencesService instance) {
    // Each injection calls get() again, so whether several services share one delegate depends on
    // how the provider is scoped.
    injectDelegate(instance, delegateProvider.get());
  }

  public static void injectDelegate(
      InstantAppsSharedPreferencesService service, SharedPreferencesServiceDelegate delegate) {
    service.delegate = delegate;
  }
}
