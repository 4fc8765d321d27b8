/*
 * Sets up injection for this activity, then forwards a copy of the incoming intent to UrlHandler
 * in this app. If that activity cannot be found, it logs event 617 through the injected logging
 * context and calls zzzw.a with this activity and false.
 */
package com.google.android.instantapps.supervisor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import unnamed.Inject;
import unnamed.InstantAppsInjector;
import unnamed.SupervisorApp;

/** The supervisor screening activity; forwards its intent to {@link UrlHandler}. */
public class ScreeningActivity extends Activity {

  private static Logger LOGGER = new Logger("ScreeningActivity");

  @Inject public BaseLoggingContext loggingContext;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    InstantAppsInjector.setUp(this);
    SupervisorApp.getSupervisorAppComponent(this).inject(this);
    // Copying the intent keeps its action, data and extras while the target component is replaced.
    Intent intent = new Intent(getIntent());
    intent.setComponent(new ComponentName(getApplicationContext(), UrlHandler.class));
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      loggingContext.logEvent(617);
      zzzw.a(this, false);
    }
  }
}
