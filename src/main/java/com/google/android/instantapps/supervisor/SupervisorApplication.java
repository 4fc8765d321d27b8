package com.google.android.instantapps.supervisor;

import android.app.Application;

import com.google.android.instantapps.common.init.ProcessInitializer;

/**
 * The process start: builds the supervisor's component (SupervisorState) and sets up crash
 * handling and the flag sync through ProcessInitializer.
 */
public final class SupervisorApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    ProcessInitializer.initialize(this);
  }
}
