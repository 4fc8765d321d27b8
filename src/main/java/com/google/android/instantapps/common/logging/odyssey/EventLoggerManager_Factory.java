/*
 * Dagger factory that builds EventLoggerManager from eleven injected providers. The providers are
 * stored at construction and none is read until get. Each call to get resolves every one of them
 * in constructor-parameter order and passes the results straight to the EventLoggerManager
 * constructor. This class caches nothing, so whether repeated calls share dependencies depends
 * only on how each Provider is scoped.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import com.google.android.gms.pseudonymous.PseudonymousIdApi;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.play.analytics.PlayEventLogger;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EventLoggerManager_Factory implements Factory<EventLoggerManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PlayEventLogger.Configuration> configurationProvider;

  private final Provider<EventLoggerFactory> eventLoggerFactoryProvider;

  private final Provider<Executor> executorProvider;

  /**
   * logDirProvider and userAgentStringProvider share the type Provider<String>, so the compiler
   * cannot catch them being swapped. Only their position ties each one to the right
   * EventLoggerManager parameter.
   */
  private final Provider<String> logDirProvider;

  private final Provider<SafePhenotypeFlag<String>> authScopeFlagProvider;

  private final Provider<SafePhenotypeFlag<Boolean>> usePseudonymousLoggingFlagProvider;

  private final Provider<PseudonymousIdApi> pseudonymousIdApiProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<String> userAgentStringProvider;

  public EventLoggerManager_Factory(
      Provider<Context> contextProvider,
      Provider<PlayEventLogger.Configuration> configurationProvider,
      Provider<EventLoggerFactory> eventLoggerFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<String> logDirProvider,
      Provider<SafePhenotypeFlag<String>> authScopeFlagProvider,
      Provider<SafePhenotypeFlag<Boolean>> usePseudonymousLoggingFlagProvider,
      Provider<PseudonymousIdApi> pseudonymousIdApiProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<String> userAgentStringProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.eventLoggerFactoryProvider = eventLoggerFactoryProvider;
    this.executorProvider = executorProvider;
    this.logDirProvider = logDirProvider;
    this.authScopeFlagProvider = authScopeFlagProvider;
    this.usePseudonymousLoggingFlagProvider = usePseudonymousLoggingFlagProvider;
    this.pseudonymousIdApiProvider = pseudonymousIdApiProvider;
    this.userContextProvider = userContextProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.userAgentStringProvider = userAgentStringProvider;
  }

  @Override
  public EventLoggerManager get() {
    // Each call yields a new EventLoggerManager. A provider that builds fresh objects, such as
    // EventLoggerFactory_Factory, whose get makes a new EventLoggerFactory each time, gives each
    // manager its own instance.
    return new EventLoggerManager(
        contextProvider.get(),
        configurationProvider.get(),
        eventLoggerFactoryProvider.get(),
        executorProvider.get(),
        logDirProvider.get(),
        authScopeFlagProvider.get(),
        usePseudonymousLoggingFlagProvider.get(),
        pseudonymousIdApiProvider.get(),
        userContextProvider.get(),
        experimentManagerProvider.get(),
        userAgentStringProvider.get());
  }

  /**
   * Only wraps the providers without resolving them. Its parameter order mirrors the constructor
   * and the call below passes them through unchanged. A new dependency therefore has to be added
   * to the fields, both parameter lists and get together.
   */
  public static Factory<EventLoggerManager> create(
      Provider<Context> contextProvider,
      Provider<PlayEventLogger.Configuration> configurationProvider,
      Provider<EventLoggerFactory> eventLoggerFactoryProvider,
      Provider<Executor> executorProvider,
      Provider<String> logDirProvider,
      Provider<SafePhenotypeFlag<String>> authScopeFlagProvider,
      Provider<SafePhenotypeFlag<Boolean>> usePseudonymousLoggingFlagProvider,
      Provider<PseudonymousIdApi> pseudonymousIdApiProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<String> userAgentStringProvider) {
    return new EventLoggerManager_Factory(
        contextProvider,
        configurationProvider,
        eventLoggerFactoryProvider,
        executorProvider,
        logDirProvider,
        authScopeFlagProvider,
        usePseudonymousLoggingFlagProvider,
        pseudonymousIdApiProvider,
        userContextProvider,
        experimentManagerProvider,
        userAgentStringProvider);
  }
}
