/*
 * Wraps Java reflection so that hidden platform classes, fields and methods can be reached,
 * calling setAccessible before private members are used. Lookup and access failures become
 * ReflectionException, which many methods rethrow through sneakyThrow so callers need not declare
 * it, while others declare it. Lookups by class name go through classForName. When a reflectively
 * invoked target throws, the failure goes through wrapInvocationException, which may rethrow
 * selected runtime causes as fresh instances of their own class. A lazily loaded
 * IServiceConnection class is cached in a static field shared by all instances.
 */
package com.google.android.instantapps.supervisor.reflect;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.NetworkOnMainThreadException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import unnamed.Inject;
import unnamed.ReflectionException;

/**
 * Utility class for reflection operations.
 */
public class ReflectionUtils {

  @Inject
  public ReflectionUtils() {}

  /**
   * Class.forName loads and initializes the class through the caller's class loader; a missing
   * class surfaces as an undeclared ReflectionException instead of the checked
   * ClassNotFoundException.
   */
  public static final Class<?> classForName(String qualifiedClassName) {
    try {
      return Class.forName(qualifiedClassName);
    } catch (ClassNotFoundException e) {
      throw sneakyThrow(new ReflectionException(e));
    }
  }

  public static final Object newInstance(
      Class<?> cls, Class<?>[] constructorParamTypes, Object... initArgs)
      throws ReflectionException {
    try {
      // getDeclaredConstructor searches only cls itself, never superclasses, and the parameter
      // types must match the declaration exactly; setAccessible lets private constructors be
      // called.
      Constructor<?> initializer = cls.getDeclaredConstructor(constructorParamTypes);
      initializer.setAccessible(true);
      return initializer.newInstance(initArgs);
    } catch (NoSuchMethodException e) {
      throw new ReflectionException(e);
    } catch (IllegalAccessException e) {
      throw new ReflectionException(e);
    } catch (InstantiationException e) {
      throw new ReflectionException(e);
    } catch (InvocationTargetException e) {
      // If the constructor itself threw, wrapInvocationException may throw a rebuilt runtime
      // exception from inside this call; otherwise the ReflectionException it returns is thrown
      // here.
      throw wrapInvocationException(e);
    }
  }

  /**
   * Create a new instance of the provided class, using the default (no params) constructor.
   */
  public static final Object newDefaultInstance(Class<?> cls) throws ReflectionException {
    try {
      // Requires a zero-argument constructor declared in cls; an abstract class fails with
      // InstantiationException, which is reported as ReflectionException.
      Constructor<?> initializer = cls.getDeclaredConstructor();
      initializer.setAccessible(true);
      return initializer.newInstance();
    } catch (NoSuchMethodException e) {
      throw new ReflectionException(e);
    } catch (IllegalAccessException e) {
      throw new ReflectionException(e);
    } catch (InstantiationException e) {
      throw new ReflectionException(e);
    } catch (InvocationTargetException e) {
      throw wrapInvocationException(e);
    }
  }

  public static final Object newInstanceByName(
      String className, Class<?>[] constructorParamTypes, Object... initArgs)
      throws ReflectionException {
    return newInstance(classForName(className), constructorParamTypes, initArgs);
  }

  public static final Object newDefaultInstanceByName(String className) throws ReflectionException {
    return newDefaultInstance(classForName(className));
  }

  public static final Field findField(Object object, String fieldName) {
    Class<?> clazz = object.getClass();
    // Walks from the runtime class up to Object, and the first match wins, so a subclass field
    // shadows a same-named superclass field; getSuperclass returning null after Object ends the
    // loop.
    while (clazz != null) {
      try {
        Field field = clazz.getDeclaredField(fieldName);
        field.setAccessible(true);
        return field;
      } catch (NoSuchFieldException e) {
        clazz = clazz.getSuperclass();
      }
    }
    throw sneakyThrow(new ReflectionException(
        new NoSuchFieldException(
            "Field " + fieldName + " not found in " + object.getClass())));
  }

  public static final Method findMethod(Object object, String methodName,
      Class<?>... parameterTypes) {
    // Walks superclasses like findField. The parameter types must match the declaration exactly.
    // Most callers hand the class itself, some an instance of it.
    Class<?> clazz = object instanceof Class ? (Class<?>) object : object.getClass();
    // Same walk as findField, starting at the class chosen above, so inherited private methods are
    // found as well.
    while (clazz != null) {
      try {
        Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method;
      } catch (NoSuchMethodException e) {
        clazz = clazz.getSuperclass();
      }
    }
    throw sneakyThrow(new ReflectionException(
        new NoSuchMethodException(
            "Method "
                + methodName
                + " with parameters "
                + Arrays.asList(parameterTypes)
                + " not found in "
                + object.getClass())));
  }

  /**
   * Unlike findField, this looks only at fields declared in clazz itself; object is ignored for
   * static fields and may be null for them.
   */
  public static final Object getFieldValue(Class<?> clazz, String fieldName, Object object) {
    try {
      Field field = clazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      return field.get(object);
    } catch (IllegalAccessException e) {
      throw sneakyThrow(new ReflectionException(e));
    } catch (NoSuchFieldException e) {
      throw sneakyThrow(new ReflectionException(e));
    }
  }

  public static final Class<?> getFieldType(Class<?> clazz, String fieldName)
      throws ReflectionException {
    try {
      // Only the declared type is read, so no setAccessible call is needed here.
      return clazz.getDeclaredField(fieldName).getType();
    } catch (NoSuchFieldException e) {
      throw new ReflectionException(e);
    }
  }

  public static final Object getFieldValueByClassName(
      String className, String fieldName, Object object) {
    return getFieldValue(classForName(className), fieldName, object);
  }

  public static final Object getStaticFieldValueByClassName(String className, String fieldName) {
    return getStaticFieldValue(classForName(className), fieldName);
  }

  /** getStaticFieldValueByClassName, declaring the ReflectionException it throws. */
  public static final Object getStaticField(String className, String fieldName)
      throws ReflectionException {
    return getStaticFieldValueByClassName(className, fieldName);
  }

  public static final Object getStaticFieldValue(Class<?> clazz, String fieldName) {
    try {
      Field field = clazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      // The null receiver works only for static fields; for an instance field, Field.get throws
      // NullPointerException, which is not caught here.
      return field.get(null);
    } catch (NoSuchFieldException e) {
      throw sneakyThrow(new ReflectionException(e));
    } catch (IllegalAccessException e) {
      throw sneakyThrow(new ReflectionException(e));
    }
  }

  public static final Object invokeMethod(Object object, Method method, Object... parameters) {
    try {
      // Setting accessibility on every call means Method objects from findSingleMethodByName,
      // which are not made accessible, can still be invoked. A wrong argument count or type makes
      // Method.invoke throw IllegalArgumentException, which passes through unwrapped.
      method.setAccessible(true);
      return method.invoke(object, parameters);
    } catch (IllegalAccessException e) {
      throw sneakyThrow(new ReflectionException(e));
    } catch (InvocationTargetException e) {
      throw sneakyThrow(wrapInvocationException(e));
    }
  }

  public static final Object invokeMethodByName(
      Class<?> clazz, Object object, String methodName, Object... parameters) {
    // Matches by name alone, so an overloaded name fails in findSingleMethodByName even when the
    // parameters would pick one method.
    return invokeMethod(object, findSingleMethodByName(clazz, methodName), parameters);
  }

  public static final Object invokeDeclaredMethod(Class<?> clazz, Object object, String methodName,
      Class<?>[] paramTypes, Object... params) {
    try {
      // Unlike invokeMethodByName, the exact parameter types choose among overloads, but only
      // methods declared in clazz itself are searched.
      Method method = clazz.getDeclaredMethod(methodName, paramTypes);
      method.setAccessible(true);
      return method.invoke(object, params);
    } catch (InvocationTargetException e) {
      throw sneakyThrow(wrapInvocationException(e));
    } catch (NoSuchMethodException e) {
      throw sneakyThrow(new ReflectionException(e));
    } catch (IllegalAccessException e) {
      throw sneakyThrow(new ReflectionException(e));
    }
  }

  /** invokeDeclaredMethod, declaring the checked failure that its callers catch. */
  public final Object invokeMethodOnObjectWithParamTypes(Class<?> clazz, Object object,
      String methodName, Class<?>[] paramTypes, Object... params) throws ReflectiveException {
    return invokeDeclaredMethod(clazz, object, methodName, paramTypes, params);
  }

  public static final Object invokeMethodByClassName(
      String className, Object object, String methodName, Object... parameters) {
    // ActivityThreadUtil uses this with a null object to call the static
    // ActivityThread.currentActivityThread().
    return invokeMethodByName(classForName(className), object, methodName, parameters);
  }

  public static final Object invokeStaticMethod(Class<?> clazz, String methodName,
      Object... params) {
    return invokeMethodByName(clazz, null, methodName, params);
  }

  public static final Method getDeclaredMethod(
      Class<?> clazz, String methodName, Class<?>... paramTypes) {
    try {
      Method method = clazz.getDeclaredMethod(methodName, paramTypes);
      method.setAccessible(true);
      return method;
    } catch (NoSuchMethodException e) {
      throw sneakyThrow(new ReflectionException(methodName + " not found in class " + clazz, e));
    }
  }

  /**
   * Find a single method by name for the given class. Throws an IllegalArgumentException if the
   * specified method name is ambiguous.
   */
  public static final Method findSingleMethodByName(Class<?> clazz, String methodName) {
    Method foundMethod = null;
    // Scans only methods declared in clazz and ignores parameter types; for example, two overloads
    // with the same name raise IllegalArgumentException, and an inherited method is reported as
    // not found.
    for (Method method : clazz.getDeclaredMethods()) {
      if (methodName.equals(method.getName())) {
        if (foundMethod != null) {
          throw new IllegalArgumentException(
              "Multiple matching methods found for " + methodName + " in class " + clazz);
        }
        foundMethod = method;
      }
    }
    if (foundMethod == null) {
      throw new IllegalArgumentException(
          "Unable to find: " + methodName + " for class: " + clazz);
    }
    return foundMethod;
  }

  public static final Object asInterface(Class<?> sourceClazz, IBinder source){
    // Follows the AIDL layout, in which an interface class has a nested $Stub class with a static
    // asInterface(IBinder); an interface named a.b.IFoo yields a.b.IFoo$Stub.
    String stubClassName = sourceClazz.getName() + "$Stub";
    Class<?> stubClazz = classForName(stubClassName);
    Class<?>[] paramTypes = {IBinder.class};
    Method method =  getDeclaredMethod(stubClazz, "asInterface", paramTypes);
    // The receiver is null because asInterface is static.
    return invokeMethod(null, method, source);
  }

  public static final void setFieldValue(
      Class<?> clazz, String fieldName, Object object, Object value) {
    try {
      Field field = clazz.getDeclaredField(fieldName);
      field.setAccessible(true);
      field.set(object, value);
    } catch (NoSuchFieldException e) {
      throw sneakyThrow(new ReflectionException(e));
    } catch (IllegalAccessException e) {
      throw sneakyThrow(new ReflectionException(e));
    }
  }

  public static final void setStaticFieldValueByClassName (
      String className, String fieldName, Object value) {
    setStaticFieldValue(classForName(className), fieldName, value);
  }

  public static final void setStaticFieldValue(Class<?> clazz, String fieldName, Object newValue) {
    // The null object makes Field.set treat this as a static field write.
    setFieldValue(clazz, fieldName, null, newValue);
  }

  /**
   * Handles an InvocationTargetException whose cause is one of {@code SecurityException},
   * {@code BadParcelableException}, {@code IllegalArgumentException},
   * {@code NullPointerException}, {@code IllegalStateException},
   * {@code NetworkOnMainThreadException} or {@code UnsupportedOperationException} by throwing a new
   * instance of the cause's class, built with its no-argument constructor and having the
   * InvocationTargetException as its cause.
   *
   * <p>Otherwise, or if that instance could not be built, the InvocationTargetException is returned
   * wrapped in a {@code ReflectionException}.
   */
  private static ReflectionException wrapInvocationException(InvocationTargetException target) {
    Throwable cause = target.getCause();
    boolean isExpectedCauseException =
        (cause instanceof SecurityException
            || cause instanceof BadParcelableException
            || cause instanceof IllegalArgumentException
            || cause instanceof NullPointerException
            || cause instanceof IllegalStateException
            || cause instanceof NetworkOnMainThreadException
            || cause instanceof UnsupportedOperationException);

    // Example: a cause of IllegalStateException("x") leads to a new IllegalStateException() with
    // no message and target as its cause, so "x" is reachable only through getCause().getCause().
    if (cause instanceof RuntimeException && isExpectedCauseException) {
      RuntimeException rebuilt = null;
      try {
        // cause.getClass() rebuilds the exact subclass; if that subclass lacks a no-argument
        // constructor, NoSuchMethodException is caught below and the wrapped form is returned
        // instead.
        Constructor<?> rebuiltConstructor = cause.getClass().getDeclaredConstructor();
        rebuiltConstructor.setAccessible(true);
        rebuilt = (RuntimeException) rebuiltConstructor.newInstance();

        rebuilt.initCause(target);

      } catch (NoSuchMethodException
          | IllegalAccessException
          | InstantiationException
          | InvocationTargetException e) {
        // We couldn't rebuild nor throw the desired exception, so just pass it on.
      }
      // Thrown rather than returned because the return type is ReflectionException and the rebuilt
      // exception is a different class.
      if (rebuilt != null) {
        throw rebuilt;
      }
    }

    // The cause wasn't the desired variety or we couldn't rebuild the target exception, so
    // return the InvocationTargetException wrapped as a ReflectionException.
    return new ReflectionException(target);
  }

  /** Cached android.app.IServiceConnection class. */
  private static Class<?> serviceConnectionClass = null;

  /**
   * Loads the class through this class's own loader without initializing it. Only a successful
   * load is cached, so after a failure the next call tries again.
   */
  public synchronized final Class<?> getServiceConnectionClass() {
    if (serviceConnectionClass == null) {
      try {
        serviceConnectionClass =
            ReflectionUtils.class
                .getClassLoader()
                .loadClass("android.app.IServiceConnection");
      } catch (Exception e) {
        throw new RuntimeException("Failed to load IServiceConnection", e);
      }
    }
    return serviceConnectionClass;
  }

  /** Rethrows the given exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so any Throwable is thrown without a checked declaration; the
    // declared RuntimeException return type lets callers write "throw sneakyThrow(...)" so the
    // compiler sees the branch end. It never actually returns.
    throw (T) thrown;
  }
}
