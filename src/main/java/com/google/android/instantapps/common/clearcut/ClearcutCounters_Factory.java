/*
 * Builds ClearcutCounters for Dagger and passes it the Counters provider wrapped in a Lazy, so the
 * Counters object is only fetched when a ClearcutCounters method first needs it.
 */
package com.google.android.instantapps.common.clearcut;

import com.google.android.gms.clearcut.Counters;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearcutCounters_Factory implements Factory<ClearcutCounters> {
  private final Provider<Counters> countersProvider;

  public ClearcutCounters_Factory(Provider<Counters> countersProvider) {
    this.countersProvider = countersProvider;
  }

  @Override
  public ClearcutCounters get() {
    // DoubleCheck.lazy calls the provider at most once per Lazy, and each get() makes a new
    // ClearcutCounters with its own Lazy.
    return new ClearcutCounters(DoubleCheck.lazy(countersProvider));
  }

  public static Factory<ClearcutCounters> create(Provider<Counters> countersProvider) {
    return new ClearcutCounters_Factory(countersProvider);
  }
}
