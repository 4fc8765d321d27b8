/*
 * Fills the logging context field of a SendToBrowserActivity. injectMembers asks the provider for
 * a value on each call and hands it to the static injector, which can also be called directly with
 * an existing context.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendToBrowserActivity_MembersInjector implements MembersInjector<SendToBrowserActivity> {
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  public SendToBrowserActivity_MembersInjector(Provider<BaseLoggingContext> baseLoggingContextProvider) {
    this.baseLoggingContextProvider = baseLoggingContextProvider;
  }

  public static MembersInjector<SendToBrowserActivity> create(
      Provider<BaseLoggingContext> baseLoggingContextProvider) {
    return new SendToBrowserActivity_MembersInjector(baseLoggingContextProvider);
  }

  @Override
  public void injectMembers(SendToBrowserActivity instance) {
    injectBaseLoggingContext(instance, baseLoggingContextProvider.get());
  }

  public static void injectBaseLoggingContext(SendToBrowserActivity instance, BaseLoggingContext baseLoggingContext) {
    // The field is written directly, so it cannot be private in the activity class.
    instance.loggingContext = baseLoggingContext;
  }
}
