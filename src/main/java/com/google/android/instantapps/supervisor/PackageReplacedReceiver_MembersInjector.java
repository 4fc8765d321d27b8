/*
 * Fills two fields of PackageReplacedReceiver through static methods. injectMembers assigns
 * nothing itself, so each static method must be called for its field to be set.
 */
package com.google.android.instantapps.supervisor;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import unnamed.HygieneScheduler;

import dagger.MembersInjector;

public final class PackageReplacedReceiver_MembersInjector
    implements MembersInjector<PackageReplacedReceiver> {
  @Override
  public void injectMembers(PackageReplacedReceiver instance) {
    // Fields are set through the static inject methods.
  }

  public static void injectHygieneHelper(
      PackageReplacedReceiver instance, HygieneScheduler hygieneHelper) {
    // The HygieneScheduler is stored in the field named startupTask.
    instance.startupTask = hygieneHelper;
  }

  public static void injectBaseLoggingContext(
      PackageReplacedReceiver instance, BaseLoggingContext baseLoggingContext) {
    instance.loggingContext = baseLoggingContext;
  }
}
