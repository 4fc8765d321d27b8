/*
 * Runs the scheduled hygiene tasks whenever this receiver gets a broadcast. On the first broadcast
 * it fills its fields from the app component, then starts a child logging context and runs the
 * tasks.
 */
package com.google.android.instantapps.supervisor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import unnamed.AppComponent;
import unnamed.HygieneScheduler;
import unnamed.ActivityInjector2;
import unnamed.Inject;
import unnamed.SupervisorComponentHolder;

/**
 * A generic "wake up" receiver that runs the scheduled hygiene tasks.
 */
public class BootReceiver extends BroadcastReceiver {

  @Inject HygieneScheduler startupTask;
  @Inject BaseLoggingContext loggingContext;
  private boolean initialized;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The flag makes injection and component lookup happen once per receiver instance; later
    // broadcasts reuse the stored fields.
    if (!initialized) {
      initialized = true;
      ActivityInjector2.inject(context);
      AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(context);
      startupTask = component.getHygieneScheduler();
      loggingContext = component.getBaseLoggingContext();
    }
    loggingContext.child().setStage(3109);
    startupTask.runScheduledHygiene();
  }
}
