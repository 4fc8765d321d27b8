/*
 * Supplies the DebugOverlay used for debug logging in the UI by calling DebugModule.debugOverlay()
 * on every get(); create() wraps the constructor.
 */
package com.google.android.instantapps.supervisor.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugModule_DebugOverlayFactory implements Factory<DebugOverlay> {
  private final DebugModule module;

  public DebugModule_DebugOverlayFactory(DebugModule module) {
    this.module = module;
  }

  @Override
  public DebugOverlay get() {
    // Null results are rejected here, so consumers of DebugOverlay never receive null from this
    // factory.
    return Preconditions.checkNotNull(
        module.debugOverlay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugOverlay> create(DebugModule module) {
    return new DebugModule_DebugOverlayFactory(module);
  }
}
