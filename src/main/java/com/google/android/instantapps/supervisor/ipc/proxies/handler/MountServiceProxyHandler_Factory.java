/*
 * Creates MountServiceProxyHandler instances from three untyped Providers, one for each
 * constructor argument, in the order reflection utilities, context, process record manager.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.Context;

import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class MountServiceProxyHandler_Factory implements Provider {
  private final Provider reflectionUtilsProvider;
  private final Provider contextProvider;
  private final Provider processRecordManagerProvider;

  public MountServiceProxyHandler_Factory(Provider reflectionUtilsProvider,
      Provider contextProvider, Provider processRecordManagerProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.contextProvider = contextProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
  }

  @Override
  public MountServiceProxyHandler get() {
    // Each call reads all three providers again and builds a new handler; a value of the wrong
    // type fails the cast here.
    return newInstance((ReflectionUtils) reflectionUtilsProvider.get(),
        (Context) contextProvider.get(),
        (ProcessRecordManager) processRecordManagerProvider.get());
  }

  /**
   * Static shortcut for the constructor; no provider is read until get() is called.
   */
  public static MountServiceProxyHandler_Factory create(Provider reflectionUtilsProvider,
      Provider contextProvider, Provider processRecordManagerProvider) {
    return new MountServiceProxyHandler_Factory(reflectionUtilsProvider, contextProvider,
        processRecordManagerProvider);
  }

  /**
   * Builds the handler from values the caller already holds, without using any provider.
   */
  public static MountServiceProxyHandler newInstance(ReflectionUtils reflectionUtils,
      Context context, ProcessRecordManager processRecordManager) {
    return new MountServiceProxyHandler(reflectionUtils, context,
        processRecordManager);
  }
}
