/*
 * Supplies the blocking WhApiService stub by taking a channel from channelProvider and handing it
 * to the module's provideWhApiServiceBlockingStub.
 */
package com.google.android.instantapps.backend.whapi;

import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.grpc.ManagedChannel;

import javax.inject.Provider;

public final class WhApiClientModule_ProvideWhApiServiceBlockingStubFactory
    implements Factory<WhApiServiceGrpc.WhApiServiceBlockingStub> {
  private final WhApiClientModule module;

  private final Provider<ManagedChannel> channelProvider;

  public WhApiClientModule_ProvideWhApiServiceBlockingStubFactory(
      WhApiClientModule module, Provider<ManagedChannel> channelProvider) {
    this.module = module;
    this.channelProvider = channelProvider;
  }

  @Override
  public WhApiServiceGrpc.WhApiServiceBlockingStub get() {
    // Each get() asks channelProvider anew; when that provider is the channel factory, every stub
    // sits on its own new channel. A null from the module fails the check with the message shown.
    return Preconditions.checkNotNull(
        module.provideWhApiServiceBlockingStub(channelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WhApiServiceGrpc.WhApiServiceBlockingStub> create(
      WhApiClientModule module, Provider<ManagedChannel> channelProvider) {
    return new WhApiClientModule_ProvideWhApiServiceBlockingStubFactory(module, channelProvider);
  }
}
