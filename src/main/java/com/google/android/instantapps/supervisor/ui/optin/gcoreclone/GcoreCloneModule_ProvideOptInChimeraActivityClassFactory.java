/*
 * Supplies the OptInChimeraActivity class object as a Dagger Factory. create() always returns one
 * shared instance, and get() calls the module's static provider, throwing NullPointerException
 * with the given message if that provider returns null.
 */
package com.google.android.instantapps.supervisor.ui.optin.gcoreclone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GcoreCloneModule_ProvideOptInChimeraActivityClassFactory
    implements Factory<Class<?>> {
  private static final GcoreCloneModule_ProvideOptInChimeraActivityClassFactory
      INSTANCE = new GcoreCloneModule_ProvideOptInChimeraActivityClassFactory();

  @Override
  public Class<?> get() {
    return Preconditions.checkNotNull(
        GcoreCloneModule.provideOptInChimeraActivityClass(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<?>> create() {
    return INSTANCE;
  }
}
