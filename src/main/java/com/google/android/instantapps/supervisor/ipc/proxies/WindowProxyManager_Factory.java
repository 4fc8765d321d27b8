/*
 * Dependency injection factory for WindowProxyManager, built from a ProcessRecordManager provider
 * and a ReflectionUtils provider. Each get() creates a new manager from fresh provider values.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WindowProxyManager_Factory implements Factory {
  public final Provider processRecordManagerProvider;
  public final Provider reflectionUtilsProvider;

  public WindowProxyManager_Factory(Provider processRecordManagerProvider, Provider reflectionUtilsProvider) {
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public final WindowProxyManager get() {
    return new WindowProxyManager((ProcessRecordManager) processRecordManagerProvider.get(), (ReflectionUtils) reflectionUtilsProvider.get());
  }

  public static Factory create(Provider processRecordManagerProvider, Provider reflectionUtilsProvider) {
    return new WindowProxyManager_Factory(processRecordManagerProvider, reflectionUtilsProvider);
  }

  /**
   * Builds a manager directly from given instances without using the providers. Being public, it
   * gives callers outside this package access to the package-private constructor.
   */
  public static WindowProxyManager newWindowProxyManager(ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils) {
    return new WindowProxyManager(processRecordManager, reflectionUtils);
  }
}
