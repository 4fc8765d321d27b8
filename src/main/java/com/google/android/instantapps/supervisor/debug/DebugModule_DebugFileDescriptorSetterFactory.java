/*
 * Supplies a DebugFileDescriptorSetter by asking the bound DebugModule for one on each get() call;
 * create() is a shorthand for the constructor.
 */
package com.google.android.instantapps.supervisor.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugModule_DebugFileDescriptorSetterFactory implements
    Factory<DebugFileDescriptorSetter> {
  private final DebugModule module;

  public DebugModule_DebugFileDescriptorSetterFactory(DebugModule module) {
    this.module = module;
  }

  @Override
  public DebugFileDescriptorSetter get() {
    // Each call invokes the module method again, and a null result throws a NullPointerException
    // with the message below instead of being returned.
    return Preconditions.checkNotNull(
        module.debugFileDescriptorSetter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DebugFileDescriptorSetter> create(DebugModule module) {
    return new DebugModule_DebugFileDescriptorSetterFactory(module);
  }
}
