/*
 * Dagger factory for AndroidUtilSingletonQuery: create always returns one shared factory, while
 * get builds a new query on every call.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link AndroidUtilSingletonQuery}. */
public final class AndroidUtilSingletonQuery_Factory
    implements Factory<AndroidUtilSingletonQuery> {
  private static final AndroidUtilSingletonQuery_Factory INSTANCE =
      new AndroidUtilSingletonQuery_Factory();

  @Override
  public AndroidUtilSingletonQuery get() {
    return new AndroidUtilSingletonQuery();
  }

  public static Factory<AndroidUtilSingletonQuery> create() {
    return INSTANCE;
  }
}
