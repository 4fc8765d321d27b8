/*
 * Stateless Dagger factory: create() always returns the one shared factory, and get() builds a new
 * EnvironmentQuery each time.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link EnvironmentQuery}. */
public final class EnvironmentQuery_Factory implements Factory<EnvironmentQuery> {
  private static final EnvironmentQuery_Factory INSTANCE = new EnvironmentQuery_Factory();

  @Override
  public EnvironmentQuery get() {
    return new EnvironmentQuery();
  }

  public static Factory<EnvironmentQuery> create() {
    return INSTANCE;
  }
}
