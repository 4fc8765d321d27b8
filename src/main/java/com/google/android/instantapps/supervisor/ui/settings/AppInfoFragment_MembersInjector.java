/*
 * Fills the two injected fields of an AppInfoFragment, its urlConnectionFactory and its
 * appRemover. The constructor or create() stores one provider per field. injectMembers takes one
 * value from each provider and passes it to the matching static setter. Those setters are public,
 * so a caller can set a single field directly without building an injector.
 */
package com.google.android.instantapps.supervisor.ui.settings;

import com.google.android.instantapps.common.gms.UrlConnectionFactory;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import dagger.MembersInjector;

import unnamed.AppInfoFragment;

import javax.inject.Provider;

public final class AppInfoFragment_MembersInjector
    implements MembersInjector<AppInfoFragment> {
  private final Provider<UrlConnectionFactory> urlConnectionFactoryProvider;
  private final Provider<AppRemover> appRemoverProvider;

  public AppInfoFragment_MembersInjector(Provider<UrlConnectionFactory> urlConnectionFactoryProvider, Provider<AppRemover> appRemoverProvider) {
    this.urlConnectionFactoryProvider = urlConnectionFactoryProvider;
    this.appRemoverProvider = appRemoverProvider;
  }

  public static MembersInjector<AppInfoFragment> create(Provider<UrlConnectionFactory> urlConnectionFactoryProvider, Provider<AppRemover> appRemoverProvider) {
    return new AppInfoFragment_MembersInjector(urlConnectionFactoryProvider, appRemoverProvider);
  }

  @Override
  public void injectMembers(AppInfoFragment instance) {
    // The connection factory is fetched and assigned before the remover, so if the second provider
    // throws, urlConnectionFactory is already set and appRemover keeps its old value.
    injectUrlConnectionFactory(instance, urlConnectionFactoryProvider.get());
    injectAppRemover(instance, appRemoverProvider.get());
  }

  public static void injectUrlConnectionFactory(
      AppInfoFragment instance, UrlConnectionFactory urlConnectionFactory) {
    instance.urlConnectionFactory = urlConnectionFactory;
  }

  public static void injectAppRemover(
      AppInfoFragment instance, AppRemover appRemover) {
    instance.appRemover = appRemover;
  }
}
