/*
 * Supplies BinderWrapperFactory objects for system services that get a proxy, along with an
 * ActivityManagerProxyHandler, an ActivityThreadUtil and a set of service names from the config.
 * Most methods either return an injected, service-specific factory as is or build a ProxyCreator
 * from a ServiceManagerHelper, a MethodInvocationStubFactory, a per-service handler factory and
 * two strings. Config-driven services take the same ProxyCreator path in a loop over config.b, and
 * a second loop over that list collects the b values of entries whose f flag is false. The class
 * holds no fields, so each call depends only on its arguments.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;

import com.google.android.instantapps.supervisor.ipc.ServiceProxyHandlers;
import com.google.android.instantapps.supervisor.ipc.base.MethodInvocationStubFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioFlingerProxy$AudioFlingerProxyFactory;
import com.google.android.instantapps.supervisor.ipc.proxies.audio.AudioPolicyProxy$AudioPolicyProxyFactory;
import com.google.android.instantapps.supervisor.proto.nano.Config;
import com.google.android.instantapps.supervisor.proto.nano.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.reflect.ActivityThreadUtil;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ServicesModule {
  /**
   * Pass-through providers like this one return the injected factory unchanged, so how it is built
   * and shared is decided wherever it is bound, not here.
   */
  BinderWrapperFactory providesAudioFlingerFactory(
      AudioFlingerProxy$AudioFlingerProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory providesCameraFactory(CameraProxy$CameraProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory provideAudioPolicyProxyFactory(
      AudioPolicyProxy$AudioPolicyProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory provideSensorProxyFactory(SensorProxy$SensorProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory provideMediaSessionProxyFactory(
      ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStubFactory methodInvocationStubFactory,
      MediaSessionProxyHandlerFactory mediaSessionProxyHandlerFactory) {
    // ProxyCreator takes the handler factory third, then an interface name, then a service name
    // string; every ProxyCreator in this class keeps that order, and swapping the two strings
    // would still compile.
    return new ProxyCreator(
        serviceManagerHelper,
        methodInvocationStubFactory,
        mediaSessionProxyHandlerFactory,
        "android.media.session.ISessionManager",
        "media_session");
  }

  BinderWrapperFactory provideMediaPlayerProxyFactory(
      MediaPlayerProxy$MediaPlayerProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory providesInputMethodProxyFactory(
      InputMethodProxy$InputMethodProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory providesInputManagerProxyFactory(
      InputManagerProxy$InputManagerProxyFactory factory) {
    return factory;
  }

  BinderWrapperFactory providesNotificationManagerProxyFactory(
      ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStubFactory methodInvocationStubFactory,
      NotificationProxyHandlerFactory notificationProxyHandlerFactory) {
    return new ProxyCreator(
        serviceManagerHelper,
        methodInvocationStubFactory,
        notificationProxyHandlerFactory,
        "android.app.INotificationManager",
        "notification");
  }

  BinderWrapperFactory providesPowerManagerProxyFactory(
      ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStubFactory methodInvocationStubFactory,
      PowerProxyHandlerFactory powerProxyHandlerFactory) {
    return new ProxyCreator(
        serviceManagerHelper,
        methodInvocationStubFactory,
        powerProxyHandlerFactory,
        "android.os.IPowerManager",
        "power");
  }

  BinderWrapperFactory providesMountServiceServiceProxyFactory(
      ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStubFactory methodInvocationStubFactory,
      MountServiceProxyHandlerFactory mountServiceProxyHandlerFactory) {
    return new ProxyCreator(
        serviceManagerHelper,
        methodInvocationStubFactory,
        mountServiceProxyHandlerFactory,
        "android.os.storage.IMountService",
        "mount");
  }

  BinderWrapperFactory providesBatteryStatsServiceProxyFactory(
      BatteryStatsProxy$BatteryStatsProxyFactory batteryStatsProxyFactory) {
    return batteryStatsProxyFactory;
  }

  BinderWrapperFactory providesAccessibilityManagerProxyFactory(
      ServiceManagerHelper serviceManagerHelper,
      IAccessibilityManagerProxyHandlerFactory iAccessibilityManagerProxyHandlerFactory,
      MethodInvocationStubFactory methodInvocationStubFactory) {
    // The handler factory comes before the stub factory in this parameter list, yet ProxyCreator
    // still receives the stub factory second, so callers must follow this method's order, not the
    // constructor's.
    return new ProxyCreator(
        serviceManagerHelper,
        methodInvocationStubFactory,
        iAccessibilityManagerProxyHandlerFactory,
        "android.view.accessibility.IAccessibilityManager",
        "accessibility");
  }

  BinderWrapperFactory providesSurfaceFlingerProxyFactory(
      ServiceManagerHelper serviceManagerHelper) {
    // No ProxyCreator or handler is built for this service: create() passes the "SurfaceFlinger"
    // name from getServiceName() to serviceManagerHelper.a and returns that IBinder directly.
    return new BinderWrapperFactory() {
      @Override
      public IBinder create() {
        return serviceManagerHelper.a(getServiceName());
      }

      @Override
      public String getServiceName() {
        return "SurfaceFlinger";
      }
    };
  }

  BinderWrapperFactory providesTelephonyRegistryProxyFactory(
      ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStubFactory methodInvocationStubFactory,
      TelephonyRegistryProxyHandlerFactory telephonyRegistryProxyHandlerFactory) {
    return new ProxyCreator(
        serviceManagerHelper,
        methodInvocationStubFactory,
        telephonyRegistryProxyHandlerFactory,
        "com.android.internal.telephony.ITelephonyRegistry",
        "telephony.registry");
  }

  /**
   * Creates a proxy creator for every service proxy listed in the config.
   */
  Set providesBinderWrapperFactoriesFromConfig(
      ServiceManagerHelper serviceManagerHelper,
      MethodInvocationStubFactory methodInvocationStubFactory,
      ProxyMethodHandlerFactory proxyMethodHandlerFactory,
      Config config) {
    // Each call makes a fresh HashSet and returns it without an unmodifiable wrapper; an empty
    // config.b yields an empty set.
    Set binderWrapperFactories = new HashSet();
    for (ServiceProxyConfig serviceProxyConfig : config.b) {
      // Each entry gets its own handler from forConfig, and its a and b fields fill the two string
      // slots that the fixed providers above fill with an interface name and a service name.
      BinderWrapperFactory binderWrapperFactory =
          new ProxyCreator(
              serviceManagerHelper,
              methodInvocationStubFactory,
              proxyMethodHandlerFactory.forConfig(serviceProxyConfig),
              serviceProxyConfig.a,
              serviceProxyConfig.b);
      binderWrapperFactories.add(binderWrapperFactory);
    }

    return binderWrapperFactories;
  }

  ActivityManagerProxyHandler providesActivityManagerProxyHandler(
      ServiceProxyHandlers handlers) {
    // The handler is looked up by a class-name string key; an entry of another type makes the cast
    // throw ClassCastException, while a null result passes through the cast unchanged.
    return (ActivityManagerProxyHandler) handlers
        .getHandler("com.google.android.instantapps.supervisor.ipc.proxies.ActivityManagerProxyHandler");
  }

  /**
   * Provides an unmodifiable set containing the {@link ServiceProxyConfig#b service names} of all
   * configured services whose proxied binder is null.
   */
  Set providesServicesWithNullBinder(Config config) {
    // Walks the same config.b list as providesBinderWrapperFactoriesFromConfig; repeated b values
    // collapse to one entry, and an empty list gives an empty set.
    Set serviceNamesWithNullBinder = new HashSet();
    for (ServiceProxyConfig serviceProxyConfig : config.b) {
      if (!serviceProxyConfig.f) {
        serviceNamesWithNullBinder.add(serviceProxyConfig.b);
      }
    }

    // Callers get a read-only view, so add or remove on the result throws
    // UnsupportedOperationException.
    return Collections.unmodifiableSet(serviceNamesWithNullBinder);
  }

  /*
   * The reflection wrapper for ActivityThreads.
   */
  ActivityThreadUtil providesActivityThreadUtil(ReflectionUtils reflectionUtils) {
    // Each call builds a new ActivityThreadUtil from the supplied ReflectionUtils.
    return new ActivityThreadUtil(reflectionUtils);
  }
}
