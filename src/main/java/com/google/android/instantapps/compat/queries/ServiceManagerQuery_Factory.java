/*
 * Returns one shared factory instance that holds no state and makes a new ServiceManagerQuery on
 * every get().
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link ServiceManagerQuery}. */
public final class ServiceManagerQuery_Factory implements Factory<ServiceManagerQuery> {
  private static final ServiceManagerQuery_Factory INSTANCE = new ServiceManagerQuery_Factory();

  @Override
  public ServiceManagerQuery get() {
    return new ServiceManagerQuery();
  }

  public static Factory<ServiceManagerQuery> create() {
    return INSTANCE;
  }
}
