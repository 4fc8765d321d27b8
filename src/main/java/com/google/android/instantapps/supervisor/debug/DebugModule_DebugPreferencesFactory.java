/*
 * Supplies DebugPreferences by calling DebugModule.debugPreferences() on every get(), so any reuse
 * of one instance is up to the module; create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugModule_DebugPreferencesFactory implements Factory<DebugPreferences> {
  private final DebugModule module;

  public DebugModule_DebugPreferencesFactory(DebugModule module) {
    this.module = module;
  }

  @Override
  public DebugPreferences get() {
    // Throws a NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        module.debugPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugPreferences> create(DebugModule module) {
    return new DebugModule_DebugPreferencesFactory(module);
  }
}
