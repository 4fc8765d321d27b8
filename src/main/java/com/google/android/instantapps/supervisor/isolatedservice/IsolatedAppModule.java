/*
 * Supplies the isolated side's dependencies. For debug preferences, the phenotype bundle and raw
 * configurations, one method creates a SettableFuture and a second returns the future it is given
 * unchanged as a ListenableFuture, so whoever completes the settable future feeds readers of the
 * listenable one. Debug preferences are then read synchronously from that future.
 */
package com.google.android.instantapps.supervisor.isolatedservice;

import android.os.Bundle;

import com.google.android.instantapps.common.phenotype.SafePhenotypeFlagFactory;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.Preconditions2;

/**
 * Module which provides the appropriate dependency mappings and classes to handle initializing
 * the isolated application side.
 */
public class IsolatedAppModule {

  public DebugPreferences providesDebugPreferences(
      ListenableFuture<DebugPreferences> debugPreferences) {
    // Requires the future to be done already, so get() returns without waiting. A failed future
    // surfaces as an IllegalStateException wrapping the ExecutionException.
    Preconditions2.checkArgument(debugPreferences.isDone());
    try {
      return debugPreferences.get();
    } catch (InterruptedException | ExecutionException e) {
      throw new IllegalStateException(e);
    }
  }

  public ListenableFuture<DebugPreferences> provideDebugPreferencesListenableFuture(
      SettableFuture<DebugPreferences> debugPreferences) {
    return debugPreferences;
  }

  public SettableFuture<DebugPreferences> provideDebugPreferencesSettableFuture() {
    return SettableFuture.create();
  }

  public Executor provideExecutor() {
    // A single worker thread, so tasks given to this executor run one at a time in submission
    // order.
    return Executors.newFixedThreadPool(1);
  }

  public ListenableFuture<Bundle> providePhenotypeBundleListenableFuture(
      SettableFuture<Bundle> phenotypeBundle) {
    return phenotypeBundle;
  }

  public SettableFuture<Bundle> providePhenotypeBundleSettableFuture() {
    return SettableFuture.create();
  }

  public ListenableFuture provideRawConfigurationsFuture(SettableFuture rawConfigurations) {
    return rawConfigurations;
  }

  public SettableFuture provideRawConfigurationsSettableFuture() {
    return SettableFuture.create();
  }

  public SafePhenotypeFlagFactory provideSafePhenotypeFlagFactory(
      ListenableFuture<Bundle> phenotypeBundleListenable) {
    return new IsolatedPhenotypeFlagFactory(phenotypeBundleListenable);
  }
}
