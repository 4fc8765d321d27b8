/*
 * Stateless Dagger factory: create() returns one shared instance, and each get() builds a new
 * GlobalDisplayManagerQuery, which has no dependencies.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link GlobalDisplayManagerQuery}. */
public final class GlobalDisplayManagerQuery_Factory implements Factory<GlobalDisplayManagerQuery> {
  private static final GlobalDisplayManagerQuery_Factory INSTANCE = new GlobalDisplayManagerQuery_Factory();

  @Override
  public GlobalDisplayManagerQuery get() {
    return new GlobalDisplayManagerQuery();
  }

  public static Factory<GlobalDisplayManagerQuery> create() {
    return INSTANCE;
  }
}
