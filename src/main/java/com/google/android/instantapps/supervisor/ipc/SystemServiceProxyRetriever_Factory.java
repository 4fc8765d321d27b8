/*
 * Creates a new SystemServiceProxyRetriever on each get call from the Context and ReflectionUtils
 * providers, keeping no instance itself. create is a static shorthand for the constructor with the
 * same argument order.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.content.Context;

import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServiceProxyRetriever_Factory implements Factory<SystemServiceProxyRetriever> {
  public final Provider<Context> contextProvider;
  public final Provider<ReflectionUtils> reflectionUtilsProvider;

  public SystemServiceProxyRetriever_Factory(
      Provider<Context> contextProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider) {
    this.contextProvider = contextProvider;
    this.reflectionUtilsProvider = reflectionUtilsProvider;
  }

  @Override
  public final SystemServiceProxyRetriever get() {
    // Both providers are read each time get runs, so what the retriever receives is whatever they
    // supply at that moment.
    return new SystemServiceProxyRetriever(contextProvider.get(), reflectionUtilsProvider.get());
  }

  public static Factory<SystemServiceProxyRetriever> create(
      Provider<Context> contextProvider,
      Provider<ReflectionUtils> reflectionUtilsProvider) {
    return new SystemServiceProxyRetriever_Factory(contextProvider, reflectionUtilsProvider);
  }
}
