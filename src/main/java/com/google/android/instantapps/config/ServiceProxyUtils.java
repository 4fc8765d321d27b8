package com.google.android.instantapps.config;

import android.support.v4.util.ArrayMap;

import com.google.android.instantapps.supervisor.proto.nano.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.nano.ValueType;
import com.google.android.instantapps.util.Preconditions;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Utilities for looking up service config. */
public class ServiceProxyUtils {
  /** Value type that matches any class. */
  private static final int TYPE_OBJECT = 16;

  /**
   * Indexed by ValueType.type. For example, type 5 gives "int", which equals int.class.getName().
   * Slot 16 is TYPE_OBJECT and stays null because typeMatches returns before any lookup. A type
   * past the end of the array throws ArrayIndexOutOfBoundsException.
   */
  private static final String[] TYPE_CLASS_NAMES = new String[] {
      null, "boolean", "byte", "char", "short", "int",
      "float", "double", "long", "java.lang.String", "java.lang.CharSequence",
      "java.util.List", "java.util.Map", "android.os.IBinder", "java.lang.Exception",
      "android.os.Bundle", null};

  /**
   * Gets a map of all methods on a class which match the handler method criteria
   *
   * <p>see {@link #isHandlerMethod(Method)} In case of multiple matching methods, they are listed
   * in an arbitrary order.
   *
   * @return a map from method names to the list of methods with that name matching the criteria
   */
  public static ArrayMap<String, List<Method>> getHandlerMethods(Class<?> clazz) {
    ArrayMap<String, List<Method>> methods = new ArrayMap<>();
    // getMethods returns only public methods, inherited ones included.
    for (Method method : clazz.getMethods()) {
      if (isHandlerMethod(method)) {
        List<Method> overloads = methods.get(method.getName());
        if (overloads == null) {
          overloads = new ArrayList<>();
          methods.put(method.getName(), overloads);
        }
        // A list is created only here, and a method is added to it at once, so no list stored in
        // the map is ever empty.
        overloads.add(method);
      }
    }
    return methods;
  }

  /**
   * Gets a map of specified methods on a class which match the handler method criteria
   *
   * <p>see {@link #isHandlerMethod(Method)}. In case of multiple matching methods, the
   * first matching method is used.
   *
   * @param clazz Class from which to derive methods
   * @return a map from method names to matching methods
   */
  public static ArrayMap<String, Method> getUniqueHandlerMethods(
      Class<?> clazz, Collection<ProxyMethod> proxyMethods) {
    ArrayMap<String, List<Method>> indexedMethods = getHandlerMethods(clazz);
    ArrayMap<String, Method> methods = new ArrayMap<>(indexedMethods.size());
    for (ProxyMethod proxyMethod : proxyMethods) {
      // Throws when the class has no handler method with that name.
      List<Method> handlerMethods = Preconditions.checkNotNull(
          indexedMethods.get(proxyMethod.methodName), "Handler method not found: %s",
          proxyMethod.methodName);
      boolean matchFound = false;
      for (Method method : handlerMethods) {
        if (checkHandlerParameters(method, proxyMethod)) {
          // The map is keyed by name, so a later ProxyMethod with the same name replaces an
          // earlier entry. Among overloads, the first in getMethods order that matches is kept.
          methods.put(method.getName(), method);
          matchFound = true;
          break;
        }
      }
      Preconditions.checkArgument(
          matchFound,
          "Handler method %s did not match expected parameter types",
          handlerMethods.get(0).getName());
    }
    return methods;
  }

  /**
   * Checks whether a method is conventional for a handler method.
   *
   * <p>Any method that has at least one argument, and which has a {@link ProxyInvocationHandler}
   * as the first argument, is eligible for use as a handler method.
   *
   * @param method the method to check
   * @return {@code true} if the method meets the criteria
   */
  public static boolean isHandlerMethod(Method method) {
    // This uses exact class equality. A first parameter declared as a subclass or interface of
    // ProxyInvocationHandler does not qualify.
    return method.getParameterTypes().length > 0
        && method.getParameterTypes()[0].equals(ProxyInvocationHandler.class);
  }

  /**
   * Checks a handler method against a proxy method.
   *
   * <p>In addition to the guarantee from {@link #isHandlerMethod(Method)}, this method will check a
   * provided {@link ProxyMethod}, returning true only if the number of parameters matches (proxy
   * parameters, plus one for {@link ProxyInvocationHandler}), and the types match.
   */
  public static boolean checkHandlerParameters(Method method, ProxyMethod proxyMethod) {
    Class<?>[] parameterTypes = method.getParameterTypes();
    // Once the length check passes, the array has at least one element, so index 0 exists. For
    // example, two proxy params need a method with exactly three parameters.
    if (parameterTypes.length != proxyMethod.param.length + 1
        || !parameterTypes[0].equals(ProxyInvocationHandler.class)) {
      return false;
    }
    for (int i = 0; i < proxyMethod.param.length; i++) {
      // The index is offset by one to skip the leading ProxyInvocationHandler argument.
      if (!typeMatches(parameterTypes[i + 1], proxyMethod.param[i].type)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks whether the parameters of a method line up with the expected params of a ProxyMethod.
   */
  public static boolean checkParameters(Method method, ProxyMethod proxyMethod) {
    Class<?>[] parameterTypes = method.getParameterTypes();
    // Only a prefix is checked, so the method may have extra trailing parameters.
    if (parameterTypes.length < proxyMethod.param.length) {
      return false;
    }
    for (int i = 0; i < proxyMethod.param.length; i++) {
      if (!typeMatches(parameterTypes[i], proxyMethod.param[i].type)) {
        return false;
      }
    }
    return true;
  }

  /** Checks a class against a value type. */
  public static boolean typeMatches(Class<?> entry, ValueType valueType) {
    Class<?> clazz = entry;
    // Both sides must agree on being an array. Only one level is unwrapped, so int[][] leaves
    // int[], whose name "[I" never equals "int".
    if (clazz.isArray()) {
      if (!valueType.array) {
        return false;
      }
      clazz = clazz.getComponentType();
    } else {
      if (valueType.array) {
        return false;
      }
    }
    // Matches any class, but only after the array check above has passed.
    if (valueType.type == TYPE_OBJECT) {
      return true;
    }
    return clazz.getName().replace('$', '.').equals(typeToBaseString(valueType));
  }

  /** Gets a string representation of a value type. */
  public static String typeToString(ValueType valueType) {
    String name = typeToBaseString(valueType);
    if (valueType.array) {
      return name + "[]";
    }
    return name;
  }

  /** Gets a string representation of a value's base type. */
  public static String typeToBaseString(ValueType valueType) {
    String name;
    if (valueType.className != null && !valueType.className.isEmpty()) {
      name = valueType.className;
      // Nested-class '$' separators come out as '.'.
      if (name.contains("$")) {
        name = name.replace('$', '.');
      }
    } else {
      name = TYPE_CLASS_NAMES[valueType.type];
    }
    return name;
  }
}
