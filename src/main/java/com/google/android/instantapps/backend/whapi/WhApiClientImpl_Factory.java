/*
 * Builds a WhApiClientImpl for injection by pulling one value from each of four providers on every
 * get() call. Nothing is cached here, so each get() produces a new client, and the context, stub,
 * executor and AndroidIdProvider it receives are whatever those providers hand out at that moment.
 * create() is a static shorthand for the constructor.
 */
package com.google.android.instantapps.backend.whapi;

import android.content.Context;

import com.google.internal.play.atoms.api.v1.nano.WhApiServiceGrpc;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class WhApiClientImpl_Factory implements Factory<WhApiClientImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<WhApiServiceGrpc.WhApiServiceBlockingStub> whApiServiceGrpcProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Despite its name, this holds a provider of AndroidIdProvider objects, not of an ID value.
   */
  private final Provider<AndroidIdProvider> androidIdProvider;

  public WhApiClientImpl_Factory(
      Provider<Context> contextProvider,
      Provider<WhApiServiceGrpc.WhApiServiceBlockingStub> whApiServiceGrpcProvider,
      Provider<Executor> executorProvider,
      Provider<AndroidIdProvider> androidIdProvider) {
    this.contextProvider = contextProvider;
    this.whApiServiceGrpcProvider = whApiServiceGrpcProvider;
    this.executorProvider = executorProvider;
    this.androidIdProvider = androidIdProvider;
  }

  @Override
  public WhApiClientImpl get() {
    // Argument order must match the WhApiClientImpl constructor: context, stub, executor, ID
    // provider.
    return new WhApiClientImpl(
        contextProvider.get(),
        whApiServiceGrpcProvider.get(),
        executorProvider.get(),
        androidIdProvider.get());
  }

  public static Factory<WhApiClientImpl> create(
      Provider<Context> contextProvider,
      Provider<WhApiServiceGrpc.WhApiServiceBlockingStub> whApiServiceGrpcProvider,
      Provider<Executor> executorProvider,
      Provider<AndroidIdProvider> androidIdProvider) {
    return new WhApiClientImpl_Factory(
        contextProvider, whApiServiceGrpcProvider, executorProvider, androidIdProvider);
  }
}
