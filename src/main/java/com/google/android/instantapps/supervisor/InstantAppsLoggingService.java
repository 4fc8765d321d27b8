/*
 * Hosts the supervisor's logging delegate in an Android Service. The delegate field is filled by
 * component injection in onCreate(), and binding yields no binder.
 */
package com.google.android.instantapps.supervisor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.instantapps.common.logging.service.LoggingServiceDelegate;

import unnamed.ServiceInjector;

/**
 * The supervisor's logging service. Its body is the delegate that the component injects
 * (InstantAppsLoggingService_MembersInjector); the delegate offers no binder, so none is bound.
 */
public class InstantAppsLoggingService extends Service {
  LoggingServiceDelegate delegate;

  @Override
  public void onCreate() {
    super.onCreate();
    ServiceInjector.inject(this);
    // Injection happens after super.onCreate(), so delegate is null until onCreate() has run.
    SupervisorState.getSupervisorAppComponent(this).inject(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // With a null binder, a bindService caller's connection never receives an interface.
    return null;
  }
}
