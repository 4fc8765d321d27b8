/*
 * Service whose binder is built once in onCreate from an injected provider and then returned by
 * each onBind call.
 */
package com.google.android.instantapps.supervisor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Provider;

import unnamed.Inject;
import unnamed.InstantAppUsageBinder;
import unnamed.ServiceInjector;
import unnamed.SupervisorComponent;

public final class InstantAppUsageService
  extends Service
{
  private InstantAppUsageBinder binder;
  @Inject
  public Provider binderProvider;
  
  public final IBinder onBind(Intent paramIntent)
  {
    return binder;
  }
  
  public final void onCreate()
  {
    super.onCreate();
    // Both injection calls must run before binderProvider is read below, since that field is only
    // filled by injection.
    ServiceInjector.inject(this);
    SupervisorComponent.forService(this).inject(this);
    binder = ((InstantAppUsageBinder)binderProvider.get());
  }
}
