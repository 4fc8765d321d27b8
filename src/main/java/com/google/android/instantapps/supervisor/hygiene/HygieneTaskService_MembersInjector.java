/*
 * Static setters that fill four package-level fields of HygieneTaskService, each by plain
 * assignment with no null check. injectMembers is empty, so an instance given only to it gets no
 * fields set.
 */
package com.google.android.instantapps.supervisor.hygiene;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import dagger.MembersInjector;

public final class HygieneTaskService_MembersInjector implements MembersInjector<HygieneTaskService> {

  @Override
  public void injectMembers(HygieneTaskService instance) {
    // Members are injected through the static inject methods.
  }

  /**
   * Stores the flag object, not a Long value taken from it.
   */
  public static void injectHygienePeriodMsFlag(
      HygieneTaskService instance, SafePhenotypeFlag<Long> hygienePeriodMsFlag) {
    instance.hygienePeriodMsFlag = hygienePeriodMsFlag;
  }

  public static void injectBaseLoggingContext(
      HygieneTaskService instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }

  /**
   * Supplies the factory that builds the hygiene step chain for the service.
   */
  public static void injectHygieneProcessFactory(
      HygieneTaskService instance, HygieneProcessFactory hygieneProcessFactory) {
    instance.hygieneProcessFactory = hygieneProcessFactory;
  }

  public static void injectNetworkManagerProvider(
      HygieneTaskService instance, GcmNetworkManagerProvider networkManagerProvider) {
    instance.networkManagerProvider = networkManagerProvider;
  }
}
