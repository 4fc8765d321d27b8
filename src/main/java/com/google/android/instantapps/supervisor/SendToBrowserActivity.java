/*
 * Screen with no layout of its own that, on creation, loads the app component, records a logging
 * flag and hands off to InstantAppLauncher3 to show a dialog or open the browser.
 */
package com.google.android.instantapps.supervisor;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import unnamed.ComponentProvider;
import unnamed.ComponentHolder;
import unnamed.ServiceInitializer;
import unnamed.InstantAppLauncher3;
import unnamed.Injected;

public class SendToBrowserActivity extends Activity {
  @Injected
  BaseLoggingContext loggingContext;
  private static final Logger logger = new Logger("SendToBrowserActivity");

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ServiceInitializer.initialize(this);
    Object obj = ComponentHolder.getComponent(this);
    // The injected field is filled by hand from the component before the flag is set on it.
    this.loggingContext = ((ComponentProvider) obj).baseLoggingContext();
    this.loggingContext.setFlag(618);
    InstantAppLauncher3.showDialogOrLaunchBrowser(this, false, 
      null, false);
  }
}
