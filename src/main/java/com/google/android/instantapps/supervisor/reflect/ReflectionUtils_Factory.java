/*
 * Supplies ReflectionUtils for Dagger through one shared factory whose get builds a new instance
 * on every call, so nothing is cached.
 */
package com.google.android.instantapps.supervisor.reflect;

import dagger.internal.Factory;

public final class ReflectionUtils_Factory
  implements Factory<ReflectionUtils>
{
  private static final ReflectionUtils_Factory INSTANCE = new ReflectionUtils_Factory();
  
  public final ReflectionUtils get()
  {
    return new ReflectionUtils();
  }
  
  public static Factory<ReflectionUtils> create()
  {
    return INSTANCE;
  }
}
