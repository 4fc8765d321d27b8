/*
 * Dagger factory for ActivityThreadQuery: create always returns one shared factory, while get
 * builds a new query on every call.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link ActivityThreadQuery}. */
public final class ActivityThreadQuery_Factory implements Factory<ActivityThreadQuery> {
  private static final ActivityThreadQuery_Factory INSTANCE = new ActivityThreadQuery_Factory();

  @Override
  public ActivityThreadQuery get() {
    return new ActivityThreadQuery();
  }

  public static Factory<ActivityThreadQuery> create() {
    return INSTANCE;
  }
}
