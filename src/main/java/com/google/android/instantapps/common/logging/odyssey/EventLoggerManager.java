package com.google.android.instantapps.common.logging.odyssey;

import android.content.Context;

import com.google.android.gms.pseudonymous.PseudonymousIdApi;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.play.analytics.PlayEventLogger;

import java.util.concurrent.Executor;

/**
 * Holds what the supervisor's event loggers are made from: the Play logger configuration, the
 * factory, the log directory, the OAuth scope and pseudonymous-logging flags, the user context,
 * the active experiments and the user agent. Nothing in the tree calls a member of it (the logging
 * context implementation that would is missing), so it only holds them.
 */
public class EventLoggerManager {
  final Context context;
  final PlayEventLogger.Configuration configuration;
  final EventLoggerFactory eventLoggerFactory;
  final Executor executor;
  final String logDir;
  final SafePhenotypeFlag<String> authScopeFlag;
  final SafePhenotypeFlag<Boolean> usePseudonymousLoggingFlag;
  final PseudonymousIdApi pseudonymousIdApi;
  final UserContext userContext;
  final ExperimentManager experimentManager;
  final String userAgentString;

  public EventLoggerManager(
      Context context,
      PlayEventLogger.Configuration configuration,
      EventLoggerFactory eventLoggerFactory,
      Executor executor,
      String logDir,
      SafePhenotypeFlag<String> authScopeFlag,
      SafePhenotypeFlag<Boolean> usePseudonymousLoggingFlag,
      PseudonymousIdApi pseudonymousIdApi,
      UserContext userContext,
      ExperimentManager experimentManager,
      String userAgentString) {
    this.context = context;
    this.configuration = configuration;
    this.eventLoggerFactory = eventLoggerFactory;
    this.executor = executor;
    this.logDir = logDir;
    this.authScopeFlag = authScopeFlag;
    this.usePseudonymousLoggingFlag = usePseudonymousLoggingFlag;
    this.pseudonymousIdApi = pseudonymousIdApi;
    this.userContext = userContext;
    this.experimentManager = experimentManager;
    this.userAgentString = userAgentString;
  }
}
