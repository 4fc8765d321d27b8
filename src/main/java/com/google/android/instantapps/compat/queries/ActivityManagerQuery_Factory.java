/*
 * Dagger factory for ActivityManagerQuery: create always returns one shared factory, while get
 * builds a new query on every call, since the query takes no dependencies.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link ActivityManagerQuery}. */
public final class ActivityManagerQuery_Factory implements Factory<ActivityManagerQuery> {
  private static final ActivityManagerQuery_Factory INSTANCE = new ActivityManagerQuery_Factory();

  @Override
  public ActivityManagerQuery get() {
    return new ActivityManagerQuery();
  }

  public static Factory<ActivityManagerQuery> create() {
    return INSTANCE;
  }
}
