/*
 * Uses reflection on android.os.Environment to collect the values of its static fields and the
 * results of its public static no-argument methods. Each result is keyed by name in a TreeMap, so
 * the output is sorted and does not depend on reflection order. Every value passes through
 * toValue, and a member that throws is logged and left out.
 */
package com.google.android.instantapps.compat.queries;

import android.os.Environment;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.compat.common.DevicePropertyQuery;
import com.google.android.instantapps.compat.properties.EnvironmentConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Query for {@link Environment}: the values of its static fields and the return values of its
 * public static methods that take no arguments.
 */
public class EnvironmentQuery implements DevicePropertyQuery<EnvironmentConfig> {

  private static final Logger logger = new Logger("EnvironmentQuery");

  @Inject
  public EnvironmentQuery() {}

  @Override
  public EnvironmentConfig execute() {
    Map<String, Object> fields = new TreeMap<>();
    for (Field field : Environment.class.getDeclaredFields()) {
      // Private static fields are included too, since setAccessible opens them. Instance fields
      // are skipped because there is no instance to read from.
      if (Modifier.isStatic(field.getModifiers())) {
        try {
          field.setAccessible(true);
          fields.put(field.getName(), toValue(field.get(null)));
        } catch (Exception e) {
          logger.w(e, "Could not read Environment field %s", field.getName());
        }
      }
    }
    Map<String, Object> methods = new TreeMap<>();
    for (Method method : Environment.class.getDeclaredMethods()) {
      int modifiers = method.getModifiers();
      // Void methods give nothing to record, and methods with parameters cannot be called without
      // arguments, so both are skipped.
      if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers)
          && method.getParameterTypes().length == 0 && method.getReturnType() != void.class) {
        try {
          // This really calls the method on the device, so any side effect it has happens during
          // the query.
          methods.put(method.getName(), toValue(method.invoke(null)));
        } catch (Exception e) {
          logger.w(e, "Could not call Environment method %s", method.getName());
        }
      }
    }
    return new EnvironmentConfig(fields, methods);
  }

  /** Strings, numbers and booleans stay as they are; anything else is reported as text. */
  private static Object toValue(Object value) {
    if (value instanceof String || value instanceof Number || value instanceof Boolean) {
      return value;
    }
    // Null becomes the string "null", and any other object becomes its toString text.
    return String.valueOf(value);
  }
}
