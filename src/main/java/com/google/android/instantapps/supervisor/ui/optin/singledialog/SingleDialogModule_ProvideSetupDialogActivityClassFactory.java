/*
 * Supplies the SetupDialogActivity class object as a Dagger Factory. create() always returns one
 * shared instance, and get() calls the module's static provider, throwing NullPointerException
 * with the given message if that provider returns null.
 */
package com.google.android.instantapps.supervisor.ui.optin.singledialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleDialogModule_ProvideSetupDialogActivityClassFactory
    implements Factory<Class<?>> {
  private static final SingleDialogModule_ProvideSetupDialogActivityClassFactory
      INSTANCE = new SingleDialogModule_ProvideSetupDialogActivityClassFactory();

  @Override
  public Class<?> get() {
    return Preconditions.checkNotNull(
        SingleDialogModule.provideSetupDialogActivityClass(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Class<?>> create() {
    return INSTANCE;
  }
}
