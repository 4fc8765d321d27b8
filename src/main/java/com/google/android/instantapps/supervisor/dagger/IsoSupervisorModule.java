/*
 * Declares Dagger bindings that the generated IsoSupervisorModule_* factories call on each
 * request. Some bindings feed one another: gmsApiHelper takes an Executor, which this module binds
 * to the main looper. The two listener bindings expose the InstantAppConnectionListener they are
 * given under two interfaces.
 */
package com.google.android.instantapps.supervisor.dagger;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.supervisor.UrlHandler;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppConnectionListener;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ReflectiveException;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.util.Preconditions;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * A module that provides basic implementations to the Supervisor.
 */
@Module
public class IsoSupervisorModule {

  /**
   * The Lazy is resolved at once with get(), so InstantAppsApi is created when the helper is
   * built. The constructor takes the executor before the API, which is the reverse of this
   * method's parameter order.
   */
  @Provides
  GmsApiHelper gmsApiHelper(Context applicationContext,
      Lazy<InstantAppsApi> instantAppsApi, Executor uiThreadExecutor) {
    return new GmsApiHelper(applicationContext, uiThreadExecutor, instantAppsApi.get());
  }

  @Provides
  LoggingConfig loggingConfig() {
    return LoggingConfig.create();
  }

  /**
   * Files directory of the application Context, exposed as a plain File binding.
   */
  @Provides
  File providesApplicationContextFilesDir(Context applicationContext) {
    return applicationContext.getFilesDir();
  }

  @Provides
  Executor providesUIThreadExecutor() {
    // Each call makes a new Handler on the main Looper. The method reference turns
    // Executor.execute(r) into handler.post(r), so tasks run on the main thread in the order they
    // are posted.
    return new Handler(Looper.getMainLooper())::post;
  }

  @Provides
  AppConnectionListener providesAppConnectionListener(InstantAppConnectionListener builder) {
    // Returns the object it receives unchanged, so AppConnectionListener resolves to whatever
    // InstantAppConnectionListener the graph supplies; providesAppLifeCycleListener does the same
    // for AppLifeCycleListener.
    return builder;
  }

  @Provides
  AppLifeCycleListener providesAppLifeCycleListener(InstantAppConnectionListener builder) {
    return builder;
  }

  @Provides
  IBinder providesServiceManagerBinder(ReflectionUtils reflectionUtils) {
    // A null list of parameter types selects the no-argument getContextObject. Its result is cast
    // to IBinder and passed through checkNotNull before it is returned.
    try {
      // Static call of BinderInternal.getContextObject(), so no receiver object is passed
      return Preconditions.checkNotNull(
          (IBinder) reflectionUtils.invokeMethodOnObjectWithParamTypes(
              reflectionUtils.classForName("com.android.internal.os.BinderInternal"),
              null,
              "getContextObject",
              null));
    } catch (ReflectiveException e) {
      // Wrapping keeps the reflective cause attached and turns the failure into an unchecked
      // exception that reaches whatever requested the IBinder.
      throw new RuntimeException("Unable to retrieve the service manager native binder", e);
    }
  }

  @Provides
  Class<?> providesUrlHandlerclass() {
    // Supplies the Class object itself, not an instance, so any Class<?> injection point receives
    // UrlHandler.class.
    return UrlHandler.class;
  }
}
