/*
 * Creates a GmsApiHelper on every get() by forwarding to IsoSupervisorModule.gmsApiHelper. It
 * passes the current Context and Executor and a Lazy over the InstantAppsApi provider. If the
 * module returns null, a NullPointerException is raised with the shown message.
 */
package com.google.android.instantapps.supervisor.dagger;

import android.content.Context;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.instantapps.common.gms.GmsApiHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class IsoSupervisorModule_GmsApiHelperFactory implements Factory<GmsApiHelper> {
  private final IsoSupervisorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<InstantAppsApi> instantAppsApiProvider;

  private final Provider<Executor> executorProvider;

  public IsoSupervisorModule_GmsApiHelperFactory(IsoSupervisorModule module, Provider<Context> contextProvider, Provider<InstantAppsApi> instantAppsApiProvider, Provider<Executor> executorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.instantAppsApiProvider = instantAppsApiProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public GmsApiHelper get() {
    // The module calls get() on the Lazy right away, so instantAppsApiProvider still runs once for
    // each helper. The Lazy is new on each call, so its memoized value is never shared between
    // helpers.
    return Preconditions.checkNotNull(module.gmsApiHelper(contextProvider.get(), DoubleCheck.lazy(instantAppsApiProvider), executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GmsApiHelper> create(IsoSupervisorModule module, Provider<Context> contextProvider, Provider<InstantAppsApi> instantAppsApiProvider, Provider<Executor> executorProvider) {
    return new IsoSupervisorModule_GmsApiHelperFactory(module, contextProvider, instantAppsApiProvider, executorProvider);
  }
}
