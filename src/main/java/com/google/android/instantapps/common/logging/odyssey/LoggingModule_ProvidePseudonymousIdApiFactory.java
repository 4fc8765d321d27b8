/*
 * Supplies the PseudonymousIdApi that LoggingModule.providePseudonymousIdApi returns. That method
 * takes no arguments, so the factory holds only the module and no providers.
 */
package com.google.android.instantapps.common.logging.odyssey;

import com.google.android.gms.pseudonymous.PseudonymousIdApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingModule_ProvidePseudonymousIdApiFactory
    implements Factory<PseudonymousIdApi> {
  private final LoggingModule module;

  public LoggingModule_ProvidePseudonymousIdApiFactory(LoggingModule module) {
    this.module = module;
  }

  @Override
  public PseudonymousIdApi get() {
    // Each get() calls the module again, and a null result throws with this message.
    return Preconditions.checkNotNull(
        module.providePseudonymousIdApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PseudonymousIdApi> create(LoggingModule module) {
    return new LoggingModule_ProvidePseudonymousIdApiFactory(module);
  }
}
