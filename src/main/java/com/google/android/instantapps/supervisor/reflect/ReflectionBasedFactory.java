package com.google.android.instantapps.supervisor.reflect;

import android.os.Trace;
import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Objects;

import unnamed.Bindings;
import unnamed.BindingMap;
import unnamed.Inject;
import unnamed.Key;
import unnamed.Keys;
import unnamed.Qualifier;
import unnamed.ReflectionException;

/**
 * Creates objects through their {@code @Inject} constructors. The constructor arguments come from
 * the no-argument methods of a given object, bound by their return type and qualifier annotation.
 */
public class ReflectionBasedFactory<T, U> {
  private final Bindings bindings;

  /**
   * Initialize the factory by registering the results of all public zero argument instance methods
   * on an object as bindings.
   */
  public ReflectionBasedFactory(Object instance, Class<?> clazz) {
    // Every traced step of building the bindings falls inside this section, which is closed after
    // the loop.
    Trace.beginSection("Create ReflectionBasedFactory for " + clazz.getSimpleName());
    bindings = new BindingMap(new LinkedHashMap<>());

    // getMethods also returns public methods inherited from superclasses and Object, such as
    // toString and hashCode. Those are invoked and bound as well.
    for (Method method : clazz.getMethods()) {
      if (method.getReturnType() == null
          || method.getReturnType() == Void.class
          || method.getReturnType() == void.class
          || method.getParameterTypes().length != 0
          || Modifier.isStatic(method.getModifiers())) {
        continue;
      }
      try {
        // A method failing with ReflectionException is logged and skipped. Any other runtime
        // exception aborts construction. This includes exceptions rebuilt by
        // wrapInvocationException and the NullPointerException from a null result.
        Object binding = ReflectionUtils.invokeMethod(instance, method);
        // The qualifier comes from the method's own annotations; with none, the binding is
        // unqualified.
        Key key = findQualifier(method.getDeclaredAnnotations());
        bindings.put(
            method.getReturnType(),
            key,
            Objects.requireNonNull(binding));
      } catch (Exception e) {
        // ReflectionException is thrown undeclared by ReflectionUtils.
        if (!(e instanceof ReflectionException)) {
          throw e;
        }
        Log.e("RBFactory", "Exception invoking method " + method + "; skipping...", e);
      }
    }

    Trace.endSection();
  }

  /** Binds the methods of type {@code clazz} as implemented by {@code instance}. */
  public ReflectionBasedFactory(U instance, Class<T> clazz, ReflectionUtils reflectionUtils) {
    this(instance, clazz);
  }

  /**
   * Creates an object through the single public {@code @Inject} constructor of the given type,
   * taking its arguments from the bindings, or through the no-argument constructor if there is no
   * such constructor.
   *
   * @param typeToBuild The type to build up.
   * @param <T> The type of the object to build up.
   */
  public final <T> T createInstance(Class<T> typeToBuild) {
    try {
      Constructor<T> toCall = null;
      // getConstructors returns only public constructors. At most one may carry @Inject, otherwise
      // IllegalArgumentException is thrown.
      for (Constructor<?> constructor : typeToBuild.getConstructors()) {
        if (!constructor.isAnnotationPresent(Inject.class)
            || !Modifier.isPublic(constructor.getModifiers())
            || Modifier.isAbstract(constructor.getModifiers())) {
          continue;
        }
        if (toCall != null) {
          throw new IllegalArgumentException("Multiple @Inject constructors found");
        }
        @SuppressWarnings("unchecked") // The constructors of Class<T> all build a T.
        Constructor<T> result = (Constructor<T>) constructor;
        toCall = result;
      }

      // newDefaultInstance makes the no-argument constructor accessible, so a non-public one is
      // accepted here.
      if (toCall == null) {
        // If there is no constructor to use, fallback to zero argument empty constructor.
        @SuppressWarnings("unchecked") // The default constructor of Class<T> builds a T.
        T instance = (T) ReflectionUtils.newDefaultInstance(typeToBuild);
        return instance;
      } else {
        Class<?>[] parameterTypes = toCall.getParameterTypes();
        Object[] parameters = new Object[parameterTypes.length];

        Annotation[][] annotations = toCall.getParameterAnnotations();
        for (int i = 0; i < parameterTypes.length; i++) {
          Key key = findQualifier(annotations[i]);
          parameters[i] = bindings.get(parameterTypes[i], key);

          // A qualified parameter whose key has a default falls back to the unqualified binding of
          // the same type.
          if (parameters[i] == null && key.hasDefault()) {
            parameters[i] = bindings.get(parameterTypes[i], Keys.NONE);
          }

          // Every parameter must resolve; the first missing type aborts creation before any
          // constructor runs.
          if (parameters[i] == null) {
            throw new ReflectionException(
                new InstantiationException(
                    "Couldn't instantiate "
                        + typeToBuild.getName()
                        + "; no binding found for "
                        + "constructor parameter of type "
                        + parameterTypes[i]));
          }
        }

        try {
          // A constructor failure arrives as an InvocationTargetException and ends up wrapped a
          // second time.
          return toCall.newInstance(parameters);
        } catch (ReflectiveOperationException e) {
          throw new ReflectionException("Couldn't instantiate " + typeToBuild.getName(),
              new InvocationTargetException(e));
        }
      }
    } catch (ReflectionException e) {
      // Rethrown undeclared; the return type only lets callers write throw.
      throw sneakyThrow(e);
    }
  }

  /**
   * Reduce an annotation to a key in the binding, returning {@code Keys.NONE} if no matching
   * annotation is found.
   */
  private static Key findQualifier(Annotation[] annotations) {
    Key resolved = Keys.NONE;
    for (Annotation annotation : annotations) {
      // Only annotations meta-annotated with @Qualifier count, and the first one found wins.
      if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
        resolved = Key.of(annotation);
        break;
      }
    }
    return resolved;
  }

  /**
   * @see #createInstance(Class)
   */
  public final Object createInstanceByName(String typeToBuild) {
    return createInstance(ReflectionUtils.classForName(typeToBuild));
  }

  /** Rethrows the given exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is unchecked under erasure, so a checked exception escapes without a throws clause.
    throw (T) thrown;
  }
}
