/*
 * Keeps the inputs for building event loggers and a cache of loggers keyed by account.
 * getEventLogger picks the account from the pseudonymous flag and the user context on every call.
 * A change of the selected account therefore takes effect on the next event, and loggers already
 * made are kept.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.accounts.Account;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.pseudonymous.PseudonymousIdApi;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.gsf.Gservices;
import com.google.android.play.analytics.PlayEventLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Holds what the supervisor's event loggers are made from: the Play logger configuration, the
 * factory, the log directory, the OAuth scope and pseudonymous-logging flags, the user context,
 * the active experiments and the user agent; and hands out the event logger of the selected
 * account (BaseLoggingContextImpl writes its events through it).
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

  /** One logger per account name ("" when events are logged without an account). */
  private final Map<String, EventLogger> eventLoggers = new HashMap<>();

  /**
   * The event logger of the account the user selected, made on first use. With pseudonymous
   * logging on, events are logged without an account.
   */
  synchronized EventLogger getEventLogger() {
    // The flag is read on every call: when it is on, the account is null even if the user saved
    // one. When it is off, a null saved name also means no account.
    String accountName =
        usePseudonymousLoggingFlag.get() ? null : userContext.getSavedAccountName();
    String key = accountName == null ? "" : accountName;
    EventLogger eventLogger = eventLoggers.get(key);
    // A logger is made at most once per key, under the method's lock, so concurrent first calls
    // for one account share a single logger, and loggers for other accounts stay cached.
    if (eventLogger == null) {
      // The arguments are the scope flag and the user agent, plus the device's android_id from
      // Gservices (0 when absent). They also include this app's and Play services' version codes,
      // the SIM operator, and an account of type "com.google" only when a name was chosen.
      eventLogger =
          eventLoggerFactory.create(
              authScopeFlag.get(),
              userAgentString,
              Gservices.getLong(context.getContentResolver(), "android_id", 0L),
              String.valueOf(LoggingModule.versionCode(context, context.getPackageName())),
              mccMnc(),
              configuration,
              accountName == null ? null : new Account(accountName, "com.google"),
              experimentManager,
              LoggingModule.versionCode(context, "com.google.android.gms"));
      eventLoggers.put(key, eventLogger);
    }
    return eventLogger;
  }

  private String mccMnc() {
    TelephonyManager telephony =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    // Empty string when the device has no telephony service.
    return telephony == null ? "" : telephony.getSimOperator();
  }
}
