/*
 * Wakeful broadcast receiver that sets a logging stage and then runs the scheduled hygiene tasks.
 * It sets one flag before the hygiene run and another after it, so seeing the second flag means
 * the run returned normally.
 */
package com.google.android.instantapps.supervisor;

import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.HygieneScheduler;
import unnamed.ActivityInjector2;
import unnamed.WakefulReceiver;
import unnamed.Inject;

/**
 * Receives package replaced signals and runs the scheduled hygiene tasks.
 */
public class PackageReplacedReceiver extends WakefulReceiver {

  @Inject LoggingContext loggingContext;
  @Inject HygieneScheduler startupTask;

  static {
    new Logger("PackageReplacedReceiver");
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Like ExperimentUpdateReceiver, this looks up its dependencies on every broadcast and keeps
    // no once-only guard.
    ActivityInjector2.inject(context);
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(context);
    loggingContext = component.getLoggingContext();
    startupTask = component.getHygieneScheduler();
    loggingContext.setStage(3110);
    loggingContext.setFlag(1317);

    startupTask.runScheduledHygiene();

    intent.getAction();
    // This is reached only if runScheduledHygiene returns without throwing.
    loggingContext.setFlag(1318);
  }
}
