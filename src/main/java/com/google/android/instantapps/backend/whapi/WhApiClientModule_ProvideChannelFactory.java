/*
 * Supplies ManagedChannel by delegating to provideChannel on each get() without caching, so each
 * call builds a new channel; a null result fails the not-null check with the given message.
 */
package com.google.android.instantapps.backend.whapi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

public final class WhApiClientModule_ProvideChannelFactory implements Factory<ManagedChannel> {
  private final WhApiClientModule module;

  public WhApiClientModule_ProvideChannelFactory(WhApiClientModule module) {
    this.module = module;
  }

  @Override
  public ManagedChannel get() {
    return Preconditions.checkNotNull(
        module.provideChannel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManagedChannel> create(WhApiClientModule module) {
    return new WhApiClientModule_ProvideChannelFactory(module);
  }
}
