package com.google.android.instantapps.supervisor.common;

import android.support.annotation.NonNull;

import com.google.android.instantapps.util.Preconditions;

import unnamed.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

/**
 * A map of "subcomponents" that allows components to be attached to sub components so other
 * components can access them.
 */
public class SubComponentMap {

  /**
   * Process-wide and static. Entries are never removed or replaced, and every access locks on this
   * map.
   */
  private static final Map<Class<?>, Object> subComponents = new HashMap<>();

  /**
   * Sets a sub component.
   *
   * @param klass The class of the sub component.
   * @param component The sub component itself. Should not be null.
   */
  public static <T> void setComponent(Class<T> klass, @NonNull T component) {
    synchronized (subComponents) {
      // Each class may be registered only once; a second call throws IllegalStateException.
      Preconditions.checkState(!subComponents.containsKey(klass));
      subComponents.put(klass, component);
      // Entry points find it by its type through ServiceRegistry (ServiceLocator).
      ServiceRegistry.register(klass, component);
    }
  }

  /**
   * Gets the sub component for a given class.
   *
   * @throws NullPointerException upon not found.
   */
  @SuppressWarnings("unchecked")
  public static <T> T getComponent(Class<T> klass) {
    synchronized (subComponents) {
      // Throws NullPointerException if nothing has been registered for klass.
      return (T) Preconditions.checkNotNull(subComponents.get(klass));
    }
  }
}
