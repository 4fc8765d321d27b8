package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

public final class OptInChimeraActivity_MembersInjector
    implements MembersInjector<OptInChimeraActivity> {
  /**
   * Plain field assignment, so the field must be writable from this package and a null is stored
   * as given.
   */
  public static void injectOptInPolicy(
      OptInChimeraActivity instance, OptInPolicy optInPolicy) {
    instance.optInPolicy = optInPolicy;
  }

  public static void injectBaseLoggingContext(
      OptInChimeraActivity instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }
}
