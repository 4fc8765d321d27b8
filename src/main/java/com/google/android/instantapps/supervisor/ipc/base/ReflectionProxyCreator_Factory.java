/*
 * Injection provider for ReflectionProxyCreator: each get resolves the ReflectionUtils and
 * InstrumentationHelper providers afresh and builds a new creator from them.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import javax.inject.Provider;

public final class ReflectionProxyCreator_Factory implements Provider<ReflectionProxyCreator>{

  private final Provider reflectionUtilsProvider;
  private final Provider instrumentationHelperProvider;

  public ReflectionProxyCreator_Factory(
      Provider reflectionUtilsProvider,
      Provider instrumentationHelperProvider) {
    this.reflectionUtilsProvider = reflectionUtilsProvider;
    this.instrumentationHelperProvider = instrumentationHelperProvider;
  }

  @Override
  public ReflectionProxyCreator get() {
    // Both providers are read on every call, so each creator gets whatever instances they supply
    // at that moment.
    return newInstance((ReflectionUtils) reflectionUtilsProvider.get(), (InstrumentationHelper) instrumentationHelperProvider.get());
  }

  public static ReflectionProxyCreator_Factory create(
      Provider reflectionUtilsProvider,
      Provider instrumentationHelperProvider) {
    return new ReflectionProxyCreator_Factory(reflectionUtilsProvider, instrumentationHelperProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers already holding both
   * dependencies.
   */
  public static ReflectionProxyCreator newInstance(ReflectionUtils reflectionUtils, InstrumentationHelper instrumentationHelper) {
    return new ReflectionProxyCreator(reflectionUtils, instrumentationHelper);
  }
}
