package com.google.android.instantapps.supervisor.ui.settings;

import com.google.android.instantapps.common.gms.UrlConnectionFactory;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;

import dagger.MembersInjector;

/**
 * Each method assigns one field directly and stores null as given, so the fields must be reachable
 * from this package.
 */
public final class AppInfoFragment_MembersInjector
    implements MembersInjector<AppInfoFragment> {
  public static void injectUrlConnectionFactory(
      AppInfoFragment instance, UrlConnectionFactory urlConnectionFactory) {
    instance.urlConnectionFactory = urlConnectionFactory;
  }

  public static void injectAppRemover(
      AppInfoFragment instance, AppRemover appRemover) {
    instance.appRemover = appRemover;
  }
}
