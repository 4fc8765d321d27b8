package com.google.android.instantapps.supervisor.ui.optin.singledialog;

import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.MembersInjector;

public final class SetupDialogActivity_MembersInjector
    implements MembersInjector<SetupDialogActivity> {
  /**
   * Plain field assignment that stores its argument, null included, without checks.
   */
  public static void injectOptInPolicy(
      SetupDialogActivity instance, OptInPolicy optInPolicy) {
    instance.optInPolicy = optInPolicy;
  }

  public static void injectBaseLoggingContext(
      SetupDialogActivity instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }
}
