/*
 * Bound service that hands out a window token binder. onCreate builds the binder once from the
 * component's provider, and onBind returns that same instance to every qualifying bind. onBind
 * returns a binder only when the intent action matches and the flag check passes, logging a flag
 * when it does. Any other bind gets null.
 */
package com.google.android.instantapps.supervisor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

import javax.inject.Provider;

import unnamed.AppComponent;
import unnamed.SupervisorComponentHolder;
import unnamed.ActivityInjector2;
import unnamed.Inject;
import unnamed.ProxyHandlerProvider;
import unnamed.WindowTokenServiceStub;

/**
 * Returns the window token service binder to apps that bind with
 * "com.google.android.instantapps.windowtoken.service.BIND_INSTANT_APP_WINDOW_TOKEN_SERVICE",
 * unless the phenotype flag turns the binding off.
 */
public final class InstantAppWindowTokenService extends Service {
  @Inject Provider tokenServiceProvider;
  @Inject SafePhenotypeFlag<Boolean> tokenEnabledFlag;
  @Inject LoggingContext loggingContext;

  private WindowTokenServiceStub windowToken;

  static {
    new Logger("IAWindowTokenService");
  }

  public InstantAppWindowTokenService() {}

  @Override
  public final void onCreate() {
    super.onCreate();
    ActivityInjector2.inject(this);
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(this);
    tokenServiceProvider = component.windowTokenServiceProvider;
    tokenEnabledFlag = (SafePhenotypeFlag) component.windowTokenEnabledFlagProvider.get();
    loggingContext = component.getLoggingContext();
    // The binder is created once per service instance here, so all clients share one stub.
    windowToken = ((ProxyHandlerProvider) tokenServiceProvider).get();
  }

  @Override
  public final IBinder onBind(Intent intent) {
    // Both conditions must hold. An intent with a different action gets null whatever the flag
    // says.
    if (!tokenEnabledFlag.get()
        && "com.google.android.instantapps.windowtoken.service.BIND_INSTANT_APP_WINDOW_TOKEN_SERVICE"
            .equals(intent.getAction())) {
      loggingContext.setFlag(5002);
      return windowToken;
    }
    return null;
  }
}
