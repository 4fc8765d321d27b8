/*
 * Dagger factory for SandboxEnforcer: each get() resolves the context, the process record manager
 * and the package data manager from their providers and builds a new enforcer. The providers are
 * stored raw, so the casts in get are what tie each provider to its type. A provider of the wrong
 * type fails there with ClassCastException.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.content.Context;

import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SandboxEnforcer_Factory implements Factory {
  public final Provider contextProvider;
  public final Provider processRecordManagerProvider;
  public final Provider packageDataManagerProvider;

  public SandboxEnforcer_Factory(Provider contextProvider, Provider processRecordManagerProvider, Provider packageDataManagerProvider) {
    this.contextProvider = contextProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.packageDataManagerProvider = packageDataManagerProvider;
  }

  @Override
  public final SandboxEnforcer get() {
    return new SandboxEnforcer((Context) this.contextProvider.get(), (ProcessRecordManager) this.processRecordManagerProvider.get(), (PackageDataManager) this.packageDataManagerProvider.get());
  }

  /**
   * Static entry point; nothing is resolved until get() is called.
   */
  public static Factory create(Provider contextProvider, Provider processRecordManagerProvider, Provider packageDataManagerProvider) {
    return new SandboxEnforcer_Factory(contextProvider, processRecordManagerProvider, packageDataManagerProvider);
  }
}
