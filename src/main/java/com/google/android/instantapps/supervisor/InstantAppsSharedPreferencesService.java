/*
 * Hosts the supervisor's shared-preferences delegate in a Service. The delegate field is filled by
 * component injection during onCreate(), and the service returns no binder to bind callers.
 */
package com.google.android.instantapps.supervisor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.instantapps.common.loading.SharedPreferencesServiceDelegate;

import unnamed.ServiceInjector;

/**
 * The supervisor's shared-preferences service. Its body is the delegate that the component injects
 * (InstantAppsSharedPreferencesService_MembersInjector); the delegate offers no binder, so none is
 * bound.
 */
public class InstantAppsSharedPreferencesService extends Service {
  SharedPreferencesServiceDelegate delegate;

  @Override
  public void onCreate() {
    super.onCreate();
    ServiceInjector.inject(this);
    // delegate stays null until this line has run.
    SupervisorState.getSupervisorAppComponent(this).inject(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means bind requests connect but never get an interface to call.
    return null;
  }
}
