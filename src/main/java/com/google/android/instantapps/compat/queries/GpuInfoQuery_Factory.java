/*
 * Shares one stateless factory instance across all callers, and each call to get() builds a fresh
 * GpuInfoQuery.
 */
package com.google.android.instantapps.compat.queries;

import dagger.internal.Factory;

/** A {@link Factory} for {@link GpuInfoQuery}. */
public final class GpuInfoQuery_Factory implements Factory<GpuInfoQuery> {
  private static final GpuInfoQuery_Factory INSTANCE = new GpuInfoQuery_Factory();

  @Override
  public GpuInfoQuery get() {
    return new GpuInfoQuery();
  }

  public static Factory<GpuInfoQuery> create() {
    return INSTANCE;
  }
}
