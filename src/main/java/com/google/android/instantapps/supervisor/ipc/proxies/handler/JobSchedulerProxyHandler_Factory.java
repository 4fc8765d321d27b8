/*
 * Builds JobSchedulerProxyHandler instances from four untyped Providers, one for each constructor
 * dependency. get() reads every provider, casts each value to its expected type and passes them to
 * newInstance. newInstance uses the four-argument constructor, which looks up the job scheduler
 * system service from the supplied context.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import android.content.Context;

import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class JobSchedulerProxyHandler_Factory implements Provider {
  private final Provider sandboxEnforcerProvider;
  private final Provider processRecordManagerProvider;
  private final Provider reflectionUtilsProvider;
  private final Provider supervisorContextProvider;

  public JobSchedulerProxyHandler_Factory(Provider sandboxEnforcerProvider,
      Provider processRecordManagerProvider, Provider reflectionUtilsProvider,
      Provider supervisorContextProvider) {
    this.sandboxEnforcerProvider = sandboxEnforcerProvider;
    this.processRecordManagerProvider = processRecordManagerProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.supervisorContextProvider = supervisorContextProvider;
  }

  @Override
  public JobSchedulerProxyHandler get() {
    // Each call reads all four providers again and creates a new handler, so this factory shares
    // no handler between calls; a provider yielding the wrong type fails here with
    // ClassCastException.
    return newInstance((SandboxEnforcer) sandboxEnforcerProvider.get(),
        (ProcessRecordManager) processRecordManagerProvider.get(),
        (ReflectionUtils) reflectionUtilsProvider.get(),
        (Context) supervisorContextProvider.get());
  }

  /**
   * Static shortcut for the constructor; it stores the providers and reads none of them.
   */
  public static JobSchedulerProxyHandler_Factory create(Provider sandboxEnforcerProvider,
      Provider processRecordManagerProvider, Provider reflectionUtilsProvider,
      Provider supervisorContextProvider) {
    return new JobSchedulerProxyHandler_Factory(sandboxEnforcerProvider,
        processRecordManagerProvider, reflectionUtilsProvider, supervisorContextProvider);
  }

  /**
   * The context must be non-null, because the four-argument constructor calls getSystemService on
   * it to obtain the JobScheduler.
   */
  public static JobSchedulerProxyHandler newInstance(SandboxEnforcer sandboxEnforcer,
      ProcessRecordManager processRecordManager, ReflectionUtils reflectionUtils,
      Context supervisorContext) {
    return new JobSchedulerProxyHandler(sandboxEnforcer,
        processRecordManager, reflectionUtils, supervisorContext);
  }
}
