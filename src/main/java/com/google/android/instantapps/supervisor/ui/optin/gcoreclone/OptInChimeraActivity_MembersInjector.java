/*
 * Fills the two injected fields of an OptInChimeraActivity, putting the OptInPolicy into its
 * factory field and the BaseLoggingContext into loggingContext. The constructor or create() stores
 * the two providers. injectMembers takes one value from each provider and passes it to the
 * matching static setter. Callers can also use those setters directly to set one field without a
 * provider.
 */
package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptInChimeraActivity_MembersInjector
    implements MembersInjector<OptInChimeraActivity> {
  private final Provider<OptInPolicy> optInPolicyProvider;
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  public OptInChimeraActivity_MembersInjector(Provider<OptInPolicy> optInPolicyProvider, Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.optInPolicyProvider = optInPolicyProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  public static MembersInjector<OptInChimeraActivity> create(Provider<OptInPolicy> optInPolicyProvider, Provider<BaseLoggingContext> baseLoggingContextProvider) {
    return new OptInChimeraActivity_MembersInjector(optInPolicyProvider, baseLoggingContextProvider);
  }

  @Override
  public void injectMembers(OptInChimeraActivity instance) {
    // The policy is fetched and assigned before the logging context, so if the second provider
    // throws, factory is already set and loggingContext keeps its old value.
    injectOptInPolicy(instance, optInPolicyProvider.get());
    injectBaseLoggingContext(instance, baseLoggingContextProvider.get());
  }

  public static void injectOptInPolicy(
      OptInChimeraActivity instance, OptInPolicy optInPolicy) {
    instance.factory = optInPolicy;
  }

  public static void injectBaseLoggingContext(
      OptInChimeraActivity instance, BaseLoggingContext baseLoggingContext) {
    instance.loggingContext = baseLoggingContext;
  }
}
