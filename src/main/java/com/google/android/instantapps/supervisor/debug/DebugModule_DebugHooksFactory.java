/*
 * Supplies DebugHooks by delegating each get() to DebugModule.debugHooks(); create() simply wraps
 * the constructor.
 */
package com.google.android.instantapps.supervisor.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugModule_DebugHooksFactory implements Factory<DebugHooks> {
  private final DebugModule module;

  public DebugModule_DebugHooksFactory(DebugModule module) {
    this.module = module;
  }

  @Override
  public DebugHooks get() {
    // A null from the module fails here with a NullPointerException rather than reaching the code
    // that asked for the hooks.
    return Preconditions.checkNotNull(
        module.debugHooks(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugHooks> create(DebugModule module) {
    return new DebugModule_DebugHooksFactory(module);
  }
}
