package com.google.android.instantapps.supervisor.isolatedservice;

import android.content.Context;
import android.os.IBinder;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.ReflectionProxyCreator;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.BinderImplType;
import unnamed.Inject;
import unnamed.InterfaceType;
import unnamed.ReflectionException;
import unnamed.StringPairProtoMessage;

/** Class that handles forwarding IPC calls to the framework. */
public class IPCForwarder {

  private static final Logger logger = new Logger("IPCForwarder");

  private final ReflectionUtils reflectionUtils;
  private final ReflectionProxyCreator reflectionProxyCreator;
  private final ServiceManagerHelper serviceManagerHelper;
  private final Lazy<Config> configLazy;
  /**
   * Both maps are the framework's own static maps, fetched once by reflection. Editing them
   * changes what the framework returns for later service lookups.
   */
  private Map<String, IBinder> serviceCache;
  private Map<String, Object> systemServiceFetchers;

  /**
   * requireNonNull throws NullPointerException if the field holds null. Once a non-null map is
   * found it is reused without another reflective read.
   */
  private Map<String, IBinder> getServiceCache() {
    if (serviceCache == null) {
      // See ServiceManager.
      serviceCache =
          Objects.requireNonNull(
              (Map<String, IBinder>)
                  ReflectionUtils.getStaticFieldValueByClassName(
                      "android.os.ServiceManager", "sCache"));
    }
    return serviceCache;
  }

  private Map<String, Object> getSystemServiceFetchers() {
    if (systemServiceFetchers == null) {
      // See SystemServiceRegistry.
      systemServiceFetchers =
          Objects.requireNonNull(
              (Map<String, Object>)
                  ReflectionUtils.getStaticFieldValueByClassName(
                      "android.app.SystemServiceRegistry", "SYSTEM_SERVICE_FETCHERS"));
    }
    return systemServiceFetchers;
  }

  /**
   * Sets the given binder as the display manager binder of the framework's DisplayManagerGlobal
   * when the service is the display service.
   *
   * @param name Service name
   * @param binder IBinder reflection proxy to set in framework for this service
   */
  private void maybeReplaceDisplayService(String name, IBinder binder) {
    // Only the display service needs this. Any other name returns without touching
    // DisplayManagerGlobal.
    if (!Context.DISPLAY_SERVICE.equals(name)) {
      return;
    }

    try {
      Class<?> displayManagerGlobalClass =
          ReflectionUtils.classForName("android.hardware.display.DisplayManagerGlobal");
      Object displayManagerGlobal =
          ReflectionUtils.invokeMethodByName(displayManagerGlobalClass, null, "getInstance");
      // DisplayManagerGlobal keeps its own binder in mDm, which replacing the service cache does
      // not reach. A failure is only logged, so forwarding setup continues with the old display
      // binder.
      ReflectionUtils.setFieldValue(
          displayManagerGlobalClass, "mDm", displayManagerGlobal, binder);
    } catch (Exception e) {
      logger.error(e, "Unable to initialize DisplayManager");
    }
  }

  /**
   * Removes the system service fetchers of the null interface services that are not allowed by
   * the given service proxies, so that callers get a null binder interface for them.
   */
  private void removeServiceInterfacesForDisallowedServices(ServiceProxyConfig[] serviceProxies) {
    // Build a set of all of the services that have been whitelisted
    Set<String> allowedServices = new HashSet<>(serviceProxies.length);
    for (ServiceProxyConfig serviceProxyConfig : serviceProxies) {
      // An unknown version number becomes UNRECOGNIZED and still counts as allowed. Only
      // NULL_BINDER entries are left out.
      BinderImplType implType = BinderImplType.forNumber(serviceProxyConfig.version);
      if (implType == null) {
        implType = BinderImplType.UNRECOGNIZED;
      }
      if (implType == BinderImplType.NULL_BINDER) {
        continue;
      }
      allowedServices.add(serviceProxyConfig.serviceName);
    }

    Map<String, Object> systemServiceFetchers = getSystemServiceFetchers();
    String[] nullInterfaceServices = getNullInterfaceServices();
    for (String service : nullInterfaceServices) {
      if (allowedServices.contains(service)) {
        continue;
      }

      // With the fetcher gone, getSystemService has nothing to build the manager from, so callers
      // receive null for that name. Services not in getNullInterfaceServices keep their fetchers.
      systemServiceFetchers.remove(service);
    }
  }

  /**
   * Injects a reflection proxy into the Activity Manager's global singleton.
   *
   * @param proxy ActivityManager proxy implementation that should replace the current activity
   *     manager
   */
  private void setActivityManagerProxy(Object proxy) {
    Class<?> activityManagerNativeClass =
        ReflectionUtils.classForName("android.app.ActivityManagerNative");
    Object defaultSingleton =
        ReflectionUtils.getStaticFieldValue(activityManagerNativeClass, "gDefault");

    // Throws NullPointerException when gDefault is null.
    defaultSingleton = Objects.requireNonNull(defaultSingleton);
    setSingletonObjectReference(defaultSingleton, proxy);
  }

  /**
   * Injects a new value directly into the given {@code android.util.Singleton} object.
   *
   * @param singletonObject The android.util.Singleton object (instance) to mutate.
   * @param newValue The new object value to use for the singleton.
   */
  private void setSingletonObjectReference(Object singletonObject, Object newValue) {
    // Holds the same monitor as Singleton's synchronized get, so no reader sees mInstance partway
    // through the update.
    synchronized (singletonObject) {
      Class<?> singletonClass = ReflectionUtils.classForName("android.util.Singleton");
      ReflectionUtils.setFieldValue(singletonClass, "mInstance", singletonObject, newValue);
    }
  }

  /**
   * Clears the internal ServiceManager's cache entry keyed to a given serviceName and return the
   * old cache value.
   *
   * @param serviceName Name of service to clear from the internal service manager cache.
   * @param filterNullInterface True if the service's system service fetcher should be removed too.
   */
  public IBinder clearServiceBinder(String serviceName, boolean filterNullInterface) {
    // Returns null if the name was not cached. The fetcher is removed only when
    // filterNullInterface is true.
    IBinder previousValue = getServiceCache().remove(serviceName);
    if (filterNullInterface) {
      getSystemServiceFetchers().remove(serviceName);
    }
    return previousValue;
  }

  /**
   * If it exists, creates a reflection proxy from a system service, replaces the cached system
   * service, and return an IBinder to the proxy.
   *
   * @param classnameList List of class names that the reflection proxy should implement
   * @param serviceName Name of the system service to replace
   * @param previousValue Service cache in which the reflection proxy is stored
   * @return Reflection proxy, or null if the system service does not exist
   */
  public IBinder replaceReflectionProxy(
      List<String> classnameList, String serviceName, Map<String, IBinder> previousValue) {

    // Get the Android system service that we are trying to replace
    IBinder systemService = serviceManagerHelper.getServiceBinder(serviceName);
    // No proxy is created here, so the cache keeps no entry for this name after
    // setupIPCForwardingToBinder has cleared it.
    if (systemService == null) {
      // System service may not exist on the device, in which case we do not need a proxy
      return null;
    }

    // Replace system service with a proxy that forwards all calls to the caller process
    IBinder reflectionBinder =
        reflectionProxyCreator.createReflectionProxy(systemService, classnameList);
    // DisplayManagerGlobal and the cache end up holding the same proxy.
    maybeReplaceDisplayService(serviceName, reflectionBinder);
    previousValue.put(serviceName, reflectionBinder);
    return reflectionBinder;
  }

  /**
   * Routes the service manager through {@code binder} and replaces the cached system services
   * with reflection proxies.
   *
   * @param binder Binder that should be used for the service manager
   * @param filterNullInterface True if the system service fetchers of disallowed services should
   *     be removed.
   */
  public void setupIPCForwardingToBinder(IBinder binder, boolean filterNullInterface) {
    // A missing or dead binder is rejected before any framework state changes.
    if (binder == null || !binder.isBinderAlive()) {
      throw new IllegalArgumentException("Invalid binder specified.");
    }

    Class<?> serviceManagerNativeClass =
        ReflectionUtils.classForName("android.os.ServiceManagerNative");
    Object serviceManager =
        ReflectionUtils.invokeDeclaredMethod(
            serviceManagerNativeClass,
            null,
            "asInterface",
            new Class<?>[] {IBinder.class},
            new Object[] {binder});
    if (serviceManager == null) {
      throw new NullPointerException("serviceManager was null");
    }

    // Setup system service proxying for the Android SDK
    ReflectionUtils.setStaticFieldValueByClassName(
        "android.os.ServiceManager", "sServiceManager", serviceManager);

    // Since we cached all of the services for faster lookup, we need to
    // replace them with our system service connections
    Map<String, IBinder> serviceCache = getServiceCache();
    // Runs after sServiceManager is replaced, so every binder cached from here on comes through
    // the new service manager.
    serviceCache.clear();

    // Replace each service with a reflection proxy
    Config config = configLazy.get();
    IBinder systemServiceActivityManager = null;
    List<String> classnames = new ArrayList<>();
    for (ServiceProxyConfig serviceProxyConfig : (List<ServiceProxyConfig>) config.serviceProxies) {
      InterfaceType interfaceType = InterfaceType.forNumber(serviceProxyConfig.flags);
      if (interfaceType == null) {
        interfaceType = InterfaceType.UNRECOGNIZED;
      }
      // Only AIDL entries whose version is DEFAULT_BLACKLIST or DEFAULT_WHITELIST get a proxy. All
      // others stay out of the freshly cleared cache.
      if (interfaceType != InterfaceType.AIDL) {
        continue;
      }

      BinderImplType implType = BinderImplType.forNumber(serviceProxyConfig.version);
      if (implType == null) {
        implType = BinderImplType.UNRECOGNIZED;
      }
      if (implType != BinderImplType.DEFAULT_BLACKLIST
          && (BinderImplType.forNumber(serviceProxyConfig.version) != BinderImplType.DEFAULT_WHITELIST)) {
        continue;
      }

      // The list is reused for each entry. It holds the interface name first, then the second
      // string of every aidlMethods pair.
      classnames.clear();
      classnames.add(serviceProxyConfig.packageName);
      for (StringPairProtoMessage method : (List<StringPairProtoMessage>) serviceProxyConfig.aidlMethods) {
        classnames.add(method.second_);
      }

      IBinder reflectionProxy =
          replaceReflectionProxy(classnames, serviceProxyConfig.serviceName, serviceCache);

      // If several entries name IActivityManager, the last one wins. A null proxy for an absent
      // service overwrites any earlier one.
      if ("android.app.IActivityManager".equals(serviceProxyConfig.packageName)) {
        systemServiceActivityManager = reflectionProxy;
      }
    }

    // graphicsstats is proxied even when no config entry lists it.
    replaceReflectionProxy(
        Collections.singletonList("android.view.IGraphicsStats"), "graphicsstats", serviceCache);

    if (filterNullInterface) {
      removeServiceInterfacesForDisallowedServices(((List<ServiceProxyConfig>) config.serviceProxies).toArray(new ServiceProxyConfig[0]));
    }

    // sServiceManager and the service cache are already replaced when this throws, so the process
    // is left partly switched over.
    if (systemServiceActivityManager == null) {
      throw new IllegalStateException("No activity manager proxy configured");
    }

    // Attach activity manager hooks
    setActivityManagerProxy(systemServiceActivityManager);

    // Receives null when the config produced no proxy for "package".
    ReflectionUtils.setStaticFieldValueByClassName(
        "android.app.ActivityThread", "sPackageManager", serviceCache.get("package"));
  }

  @Inject
  public IPCForwarder(
      ServiceManagerHelper serviceManagerHelper,
      ReflectionUtils reflectionUtils,
      ReflectionProxyCreator reflectionProxyCreator,
      Lazy<Config> configLazy) {
    this.reflectionUtils = reflectionUtils;
    this.reflectionProxyCreator = reflectionProxyCreator;
    this.serviceManagerHelper = serviceManagerHelper;
    this.configLazy = configLazy;
  }

  /**
   * Returns a new array on each call. These services lose their fetchers unless a config entry
   * other than NULL_BINDER allows them.
   */
  static String[] getNullInterfaceServices() {
    return new String[] {
      "account",
      "activity",
      "alarm",
      "appops",
      "clipboard",
      "connectivity",
      "device_policy",
      Context.DROPBOX_SERVICE,
      Context.FINGERPRINT_SERVICE,
      Context.INPUT_METHOD_SERVICE,
      Context.INPUT_SERVICE,
      Context.JOB_SCHEDULER_SERVICE,
      Context.LOCATION_SERVICE,
      Context.MEDIA_PROJECTION_SERVICE,
      Context.MIDI_SERVICE,
      "netstats",
      Context.POWER_SERVICE,
      Context.PRINT_SERVICE,
      Context.SHORTCUT_SERVICE,
      Context.TEXT_SERVICES_MANAGER_SERVICE,
      Context.UI_MODE_SERVICE,
      Context.USAGE_STATS_SERVICE,
      Context.USB_SERVICE,
      Context.USER_SERVICE,
      Context.VIBRATOR_SERVICE,
      Context.WIFI_P2P_SERVICE,
      Context.WIFI_SERVICE,
    };
  }
}
