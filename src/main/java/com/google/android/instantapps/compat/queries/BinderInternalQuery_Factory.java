/*
 * Dagger factory for BinderInternalQuery: create always returns one shared factory, while get
 * builds a new query on every call.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link BinderInternalQuery}. */
public final class BinderInternalQuery_Factory implements Factory<BinderInternalQuery> {
  private static final BinderInternalQuery_Factory INSTANCE = new BinderInternalQuery_Factory();

  @Override
  public BinderInternalQuery get() {
    return new BinderInternalQuery();
  }

  public static Factory<BinderInternalQuery> create() {
    return INSTANCE;
  }
}
