/*
 * Dagger factory that builds a HygieneSchedulingHelper through its constructor, then injects the
 * network manager provider field a second time.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HygieneSchedulingHelper_Factory implements Factory<HygieneSchedulingHelper> {
  private Provider<BaseLoggingContext> baseLoggingContextProvider;

  private Provider<GcmNetworkManagerProvider> networkManagerProvider;

  public HygieneSchedulingHelper_Factory(Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<GcmNetworkManagerProvider> networkManagerProvider) {
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public HygieneSchedulingHelper get() {  
    HygieneSchedulingHelper instance = newHygieneSchedulingHelper(baseLoggingContextProvider.get(), networkManagerProvider.get());
    // A second get() result overwrites the field set by the constructor, so the helper keeps this
    // later object. With an unscoped provider, the two may be different instances.
    HygieneSchedulingHelper_MembersInjector.injectNetworkManagerProvider(instance, networkManagerProvider.get());
    return instance;
  }

  /**
   * Static constructor bridge with no field injection; the result keeps the provider passed in.
   */
  public static HygieneSchedulingHelper newHygieneSchedulingHelper(BaseLoggingContext baseLoggingContext,
      GcmNetworkManagerProvider networkManagerProvider) {  
    return new HygieneSchedulingHelper(baseLoggingContext, networkManagerProvider);
  }
}
