/*
 * Hands every caller the same stateless factory, whose get() builds a new LoadedApkQuery each
 * time.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link LoadedApkQuery}. */
public final class LoadedApkQuery_Factory implements Factory<LoadedApkQuery> {
  private static final LoadedApkQuery_Factory INSTANCE = new LoadedApkQuery_Factory();

  @Override
  public LoadedApkQuery get() {
    return new LoadedApkQuery();
  }

  public static Factory<LoadedApkQuery> create() {
    return INSTANCE;
  }
}
