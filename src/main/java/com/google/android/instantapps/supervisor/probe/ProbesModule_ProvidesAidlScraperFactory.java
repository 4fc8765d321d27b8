/*
 * Supplies AidlScraper instances by calling providesAidlScraper on the stored ProbesModule each
 * time get() runs.
 */
package com.google.android.instantapps.supervisor.probe;

import com.google.android.instantapps.supervisor.probe.probes.aidl.AidlScraper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProbesModule_ProvidesAidlScraperFactory implements Factory<AidlScraper> {
  private final ProbesModule module;

  public ProbesModule_ProvidesAidlScraperFactory(ProbesModule module) {  
    this.module = module;
  }

  @Override
  public AidlScraper get() {  
    // A null from the module throws here instead of reaching the coordinator's constructor.
    return Preconditions.checkNotNull(
        module.providesAidlScraper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AidlScraper> create(ProbesModule module) {  
    return new ProbesModule_ProvidesAidlScraperFactory(module);
  }
}
