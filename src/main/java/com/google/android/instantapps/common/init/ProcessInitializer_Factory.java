/*
 * Builds ProcessInitializer instances for Dagger from nine providers. Context is resolved at once
 * in get(), while every other dependency is wrapped with DoubleCheck.lazy, so its provider runs at
 * most once, on that instance's first Lazy.get(), and the result is cached. Each get() call makes
 * a new ProcessInitializer with fresh Lazy wrappers, so no cached dependency is shared between
 * instances built here.
 */
package com.google.android.instantapps.common.init;

import android.content.Context;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.CrashLogger;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.syscall.Minidumps;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ProcessInitializer_Factory implements Factory<ProcessInitializer> {
  /**
   * Providers are only stored here; none is called until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ExecutorService> backgroundExecutorProvider;

  private final Provider<BaseLoggingContext> baseLoggingContextProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<CrashRedirection> crashRedirectionProvider;

  private final Provider<DebugHooks> debugHooksProvider;

  private final Provider<LaunchResultLogger> launchResultLoggerProvider;

  private final Provider<Minidumps> minidumpsProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  public ProcessInitializer_Factory(Provider<Context> contextProvider,
      Provider<ExecutorService> backgroundExecutorProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<CrashRedirection> crashRedirectionProvider,
      Provider<DebugHooks> debugHooksProvider,
      Provider<LaunchResultLogger> launchResultLoggerProvider,
      Provider<Minidumps> minidumpsProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.crashRedirectionProvider = crashRedirectionProvider;
    this.debugHooksProvider = debugHooksProvider;
    this.launchResultLoggerProvider = launchResultLoggerProvider;
    this.minidumpsProvider = minidumpsProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  @Override
  public ProcessInitializer get() {
    // contextProvider is the only provider invoked during get(); the constructor then keeps the
    // application context of whatever it returns. The other eight providers are untouched until
    // the new instance first calls get() on the matching Lazy, which for several happens on a
    // background thread or inside the crash handler, where DoubleCheck's locking still yields a
    // single instance.
    return new ProcessInitializer(
      contextProvider.get(),
      DoubleCheck.lazy(backgroundExecutorProvider),
      DoubleCheck.lazy(baseLoggingContextProvider),
      DoubleCheck.lazy(crashLoggerProvider),
      DoubleCheck.lazy(crashRedirectionProvider),
      DoubleCheck.lazy(debugHooksProvider),
      DoubleCheck.lazy(launchResultLoggerProvider),
      DoubleCheck.lazy(minidumpsProvider),
      DoubleCheck.lazy(debugPreferencesProvider));
  }

  /**
   * Static counterpart of the constructor: it takes the same nine providers in the same order and
   * returns the new factory typed as the Factory interface.
   */
  public static Factory<ProcessInitializer> create(Provider<Context> contextProvider,
      Provider<ExecutorService> backgroundExecutorProvider,
      Provider<BaseLoggingContext> baseLoggingContextProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<CrashRedirection> crashRedirectionProvider,
      Provider<DebugHooks> debugHooksProvider,
      Provider<LaunchResultLogger> launchResultLoggerProvider,
      Provider<Minidumps> minidumpsProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    return new ProcessInitializer_Factory(contextProvider, backgroundExecutorProvider,
        baseLoggingContextProvider, crashLoggerProvider, crashRedirectionProvider,
        debugHooksProvider, launchResultLoggerProvider, minidumpsProvider,
        debugPreferencesProvider);
  }
}
