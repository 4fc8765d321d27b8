package com.google.android.instantapps.supervisor.reflect;

import android.os.IBinder;

import com.google.android.instantapps.common.Logger;

import java.util.Locale;
import java.util.Objects;

import unnamed.Inject;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

/**
 * Uses hidden ServiceManager APIs to look up system services and to build proxies for them.
 */
public class ServiceManagerHelper {

  static {
    new Logger("ServiceManagerHelper");
  }

  private final ReflectionUtils reflectionUtils;

  /**
   * Calls the hidden ServiceManager.getService(name).
   */
  public final IBinder getServiceBinder(String name) {
    try {
      // ServiceManager is a hidden API, so it is reached only through reflection.
      Class<?> clazz = reflectionUtils.classForName("android.os.ServiceManager");
      return (IBinder)
          reflectionUtils.invokeDeclaredMethod(
              clazz, null, "getService", new Class<?>[] {String.class}, new Object[] {name});
    } catch (Exception e) {
      // ReflectionException is thrown undeclared by ReflectionUtils.
      if (!(e instanceof ReflectionException)) {
        // Only ReflectionException is wrapped; other unchecked exceptions, including rebuilt ones,
        // pass through unchanged.
        throw e;
      }
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the proxy for the service registered as |proxyClassName|, built from the
   * |name|$Stub$Proxy class, or null if no such service is registered.
   */
  public final Object createProxy(String name, String proxyClassName) {
    // The binder is looked up under proxyClassName, while name selects the proxy class. An
    // unregistered service yields a null binder and thus a null result.
    IBinder service = getServiceBinder(proxyClassName);
    return service == null ? null : createProxyForBinder(name, proxyClassName, service);
  }

  /**
   * Returns a |name|$Stub$Proxy instance wrapping |binderObj|. For the "activity" service the
   * default activity manager is returned instead.
   */
  public final Object createProxyForBinder(String name, String proxyClassName, IBinder binderObj) {
    // Checked before the "activity" shortcut, so an empty name fails even for that service.
    Preconditions2.checkArgument(!name.isEmpty());
    try {
      if (proxyClassName.equals("activity")) {
        // binderObj is ignored here; the shared default activity manager is returned.
        return getActivityManager();
      }
      // For name a.b.IFoo this loads a.b.IFoo$Stub$Proxy, which is built from its one-IBinder
      // constructor.
      Class<?> clazz = Class.forName(name + "$Stub$Proxy");
      Class<?>[] innerArgTypes = new Class<?>[] {IBinder.class};
      return ReflectionUtils.newInstance(clazz, innerArgTypes, binderObj);
    } catch (Exception e) {
      throw new RuntimeException(
          String.format(Locale.ENGLISH, "Creating %s$Stub$Proxy object failed", name), e);
    }
  }

  private static Object activityManager;
  /**
   * @return android.app.ActivityManagerNative.getDefault()
   */
  public final synchronized Object getActivityManager() {
    // Cached in a static field after the first success. A null result throws NullPointerException
    // unwrapped and leaves the cache empty for a retry.
    if (activityManager == null) {
      try {
        activityManager = Objects.requireNonNull(reflectionUtils.invokeMethodByClassName(
            "android.app.ActivityManagerNative", null, "getDefault"));
      } catch (Exception e) {
        // ReflectionException is thrown undeclared by ReflectionUtils.
        if (!(e instanceof ReflectionException)) {
          throw e;
        }
        throw new RuntimeException(e);
      }
    }
    return activityManager;
  }

  @Inject
  public ServiceManagerHelper (ReflectionUtils reflectionUtils) {
    this.reflectionUtils = reflectionUtils;
  }
}
