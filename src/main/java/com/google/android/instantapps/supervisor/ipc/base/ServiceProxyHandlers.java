/*
 * Builds, once at construction from the service proxy entries in Config, the objects those entries
 * name: a handler per interface name and a transform per custom parameter type. AIDL entries list
 * their methods in nativeMethods and NATIVE entries in extras; for each method, parameters whose
 * position decodes to CUSTOM or CUSTOM_PARCEL get an instance created by class name through
 * ReflectionBasedFactory. Instances are kept in three maps keyed by name and fetched through the
 * getters. Any other interface type aborts construction.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.text.TextUtils;

import com.google.android.instantapps.config.api.ServiceProxyParameterTransform;
import com.google.android.instantapps.config.api.TransformParcelHandler;
import com.google.android.instantapps.supervisor.proto.AidlServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.Config;
import com.google.android.instantapps.supervisor.proto.NativeServiceProxyMethod;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.proto.ServiceProxyMethodParameter;
import com.google.android.instantapps.supervisor.reflect.ReflectionBasedFactory;

import java.util.Iterator;
import java.util.Map;

import unnamed.ArrayMap2;
import unnamed.CallerKeyType;
import unnamed.Inject;
import unnamed.InterfaceType;
import unnamed.Preconditions2;
import unnamed.ReflectionException;

public class ServiceProxyHandlers {
  /**
   * Keyed by parameter typeName; one ServiceProxyParameterTransform per distinct CUSTOM type name.
   */
  private final Map parameterTransformMap = new ArrayMap2();
  /**
   * Same keying for CUSTOM_PARCEL parameters, holding TransformParcelHandler instances.
   */
  private final Map parameterTransformParcelMap = new ArrayMap2();
  /**
   * Keyed by interfaceName, holding whatever object ReflectionBasedFactory built for that name.
   */
  private final Map handlerMap = new ArrayMap2();

  @Inject
  public ServiceProxyHandlers(ReflectionBasedFactory factory, Config config) {
    try {
      for (ServiceProxyConfig proxyConfig : (Iterable<ServiceProxyConfig>) config.serviceProxies) {
        processHandlerClass(factory, proxyConfig.interfaceName);
        InterfaceType flag = InterfaceType.UNKNOWN_TYPE;
        // An unmapped flags value becomes UNRECOGNIZED and, like UNKNOWN_TYPE, lands in the
        // default branch.
        InterfaceType serviceType = InterfaceType.forNumber(proxyConfig.flags);
        if (serviceType == null) {
          serviceType = InterfaceType.UNRECOGNIZED;
        }
        switch (serviceType) {
          case AIDL:
            Iterator iterator;
            iterator = proxyConfig.nativeMethods.iterator();
            while (iterator.hasNext()) {
              AidlServiceProxyMethod proxyMethod = (AidlServiceProxyMethod) iterator.next();
              // A method without a ProxyMethod is read through ProxyMethod.DEFAULT_INSTANCE
              // instead of failing on null.
              ProxyMethod nativeMethod = proxyMethod.proxyMethod == null ? ProxyMethod.DEFAULT_INSTANCE : proxyMethod.proxyMethod;
              processTransformParams(factory, (ServiceProxyMethodParameter[]) nativeMethod.parameters.toArray(new ServiceProxyMethodParameter[0]));
            }
            break;
          case NATIVE:
            iterator = proxyConfig.extras.iterator();
            while (iterator.hasNext()) {
              NativeServiceProxyMethod proxyMethod = (NativeServiceProxyMethod) iterator.next();
              ProxyMethod nativeMethod = proxyMethod.proxyMethod == null ? ProxyMethod.DEFAULT_INSTANCE : proxyMethod.proxyMethod;
              processTransformParams(factory, (ServiceProxyMethodParameter[]) nativeMethod.parameters.toArray(new ServiceProxyMethodParameter[0]));
            }
            break;
          default:
            InterfaceType type;
            if (InterfaceType.forNumber(proxyConfig.flags) == null) {
              type = InterfaceType.UNRECOGNIZED;
            } else {
              type = InterfaceType.forNumber(proxyConfig.flags);
            }
            int flags = type.getNumber();
            String name = proxyConfig.serviceName;
            int len = String.valueOf(name).length() + 45;
            StringBuilder sb = new StringBuilder(len);
            sb.append("Unknown service type ");
            sb.append(flags);
            sb.append(" for service ");
            sb.append(name);
            String message = sb.toString();
            // For example, flags naming neither AIDL nor NATIVE on service "foo" fail with
            // "Unknown service type <n> for service foo".
            throw new IllegalStateException(message);
        }
      }
    } catch (ReflectionException e) {
      // A reflection failure while building any instance aborts construction as
      // IllegalArgumentException, keeping the original as its cause.
      throw new IllegalArgumentException("Exception initializing service proxy handlers", e);
    }

  }

  /**
   * Registers transforms for one method's parameters; a null array is a no-op, and positions other
   * than CUSTOM and CUSTOM_PARCEL are skipped.
   */
  private void processTransformParams(
      ReflectionBasedFactory factory, ServiceProxyMethodParameter[] parameters) {
    if (parameters == null) {
      return;
    }
    for (ServiceProxyMethodParameter parameter : parameters) {
      CallerKeyType type = CallerKeyType.forNumber(parameter.position);
      if (type == null) {
        type = CallerKeyType.UNRECOGNIZED;
      }
      if (type == CallerKeyType.CUSTOM) {
        // A type name already registered is reused, so parameters naming the same class share one
        // instance and the first one created wins.
        if (parameterTransformMap.containsKey(parameter.typeName)) {
          continue;
        }
        Object transform = factory.createInstanceByName(parameter.typeName);
        String transformName = parameter.typeName;
        boolean isTransform = transform instanceof ServiceProxyParameterTransform;
        // The created object must implement the interface before it is stored; on failure nothing
        // is put in the map.
        Preconditions2.checkArgumentWithFormat(isTransform,
            "Transform %s %s does not implement ServiceProxyParamTransform", transformName,
            transform);
        parameterTransformMap.put(parameter.typeName, (ServiceProxyParameterTransform) transform);
      } else if (type == CallerKeyType.CUSTOM_PARCEL) {
        if (parameterTransformParcelMap.containsKey(parameter.typeName)) {
          continue;
        }
        Object transform = factory.createInstanceByName(parameter.typeName);
        String transformName = parameter.typeName;
        boolean isTransform = transform instanceof TransformParcelHandler;
        Preconditions2.checkArgumentWithFormat(isTransform,
            "Transform %s %s does not implement TransformParcelHandler", transformName, transform);
        parameterTransformParcelMap.put(parameter.typeName, (TransformParcelHandler) transform);
      }
    }
  }

  /**
   * Creates one handler per distinct non-empty interface name; null or empty names are skipped,
   * and repeats across entries keep the first instance.
   */
  private void processHandlerClass(
      ReflectionBasedFactory factory, String interfaceName) throws ReflectionException {
    if (!TextUtils.isEmpty(interfaceName) && !handlerMap.containsKey(interfaceName)) {
      Object handler = factory.createInstanceByName(interfaceName);
      handlerMap.put(interfaceName, handler);
    }

  }

  /**
   * Lookups return null for a name with no built instance; all three maps are filled only during
   * construction.
   */
  public Object getHandler(String interfaceName) {
    return handlerMap.get(interfaceName);
  }

  public ServiceProxyParameterTransform getParameterTransform(String typeName) {
    return (ServiceProxyParameterTransform) parameterTransformMap.get(typeName);
  }

  public TransformParcelHandler getParameterTransformParcel(String typeName) {
    return (TransformParcelHandler) parameterTransformParcelMap.get(typeName);
  }
}
