/*
 * Builds SpeedbumpWithEmbeddedOptInController instances for Dagger by pulling each constructor
 * dependency from its Provider. The constructor and create() only store the three providers, so
 * nothing is resolved until get(). Each get() call constructs a new controller from whatever the
 * providers return at that moment. Any sharing of the helper, logging context or preferences
 * therefore comes from the providers, not from this factory.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedbumpWithEmbeddedOptInController_Factory
    implements Factory<SpeedbumpWithEmbeddedOptInController> {
  private final Provider<GmsApiHelper> gmsApiHelperProvider;
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SpeedbumpWithEmbeddedOptInController_Factory(
      Provider<GmsApiHelper> gmsApiHelperProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gmsApiHelperProvider = gmsApiHelperProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SpeedbumpWithEmbeddedOptInController get() {
    // Argument order must match the controller constructor (helper, logging context, preferences);
    // swapping providers of different types would not compile, but the preferences provider
    // decides which file the impersonated-account key is written to.
    return new SpeedbumpWithEmbeddedOptInController(
        gmsApiHelperProvider.get(),
        baseLoggingContextProvider.get(),
        sharedPreferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor, but hands back the instance typed as Factory for
   * callers that only need that interface.
   */
  public static Factory<SpeedbumpWithEmbeddedOptInController> create(
      Provider<GmsApiHelper> gmsApiHelperProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SpeedbumpWithEmbeddedOptInController_Factory(
        gmsApiHelperProvider, baseLoggingContextProvider, sharedPreferencesProvider);
  }
}
