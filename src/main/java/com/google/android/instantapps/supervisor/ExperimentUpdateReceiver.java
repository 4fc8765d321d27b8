/*
 * Receives broadcasts and sets a logging stage for each one. Only intents with the phenotype
 * UPDATE action are forwarded to ExperimentUpdateService.startSync. Any other action is ignored
 * after the stage is set.
 */
package com.google.android.instantapps.supervisor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.ActivityInjector2;
import unnamed.Inject;

/**
 * A broadcast receiver for the "com.google.android.gms.phenotype.UPDATE" action.
 *
 * <p> It delegates the execution to {@link ExperimentUpdateService}.
 */
public final class ExperimentUpdateReceiver extends BroadcastReceiver {

  @Inject LoggingContext loggingContext;

  static {
    new Logger("ExperimentUpdateReceiver");
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Injection and component lookup run on every broadcast, because this receiver keeps no
    // initialized flag.
    ActivityInjector2.inject(context);
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(context);
    loggingContext = component.getLoggingContext();
    loggingContext.setStage(3106);
    if ("com.google.android.gms.phenotype.UPDATE".equals(intent.getAction())) {
      ExperimentUpdateService.startSync(context);
    }
  }
}
