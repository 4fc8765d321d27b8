/*
 * Supplies the gRPC pieces: a channel to the configured backend host and port, a blocking stub
 * over a given channel, and WhApiClient bound to its single implementation.
 */
package com.google.android.instantapps.backend.whapi;

import com.google.android.instantapps.common.G;
import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;

/**
 * Dagger module for GRPC.
 */

public class WhApiClientModule {
    WhApiServiceGrpc.WhApiServiceBlockingStub provideWhApiServiceBlockingStub(ManagedChannel channel) {
        return WhApiServiceGrpc.newBlockingStub(channel);
    }

    /**
     * Builds a new channel on every call.
     */
    ManagedChannel provideChannel() {
        return OkHttpChannelBuilder.forAddress(G.backendHost.get(), G.backendPort.get()).build();
    }

    WhApiClient provideWhApiClient(WhApiClientImpl client) {
        return client;
    }
}
