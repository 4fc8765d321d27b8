/*
 * Builds EventLogger instances for the injected Context. The log source is fixed to WESTINGHOUSE
 * and the country is read from the default Locale each time a logger is created. create wraps
 * construction in a cleared Binder calling identity, so the logger is built under this process's
 * own identity. createUnsafely skips that step and is exposed for tests.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.accounts.Account;
import android.content.Context;
import android.os.Binder;
import android.support.annotation.VisibleForTesting;

import com.google.android.play.analytics.PlayEventLogger;
import com.google.android.play.utils.config.GservicesValue;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Creates the {@link EventLogger}.
 */
public class EventLoggerFactory {
  private final Context context;

  @Inject
  EventLoggerFactory(Context context) {
    this.context = context;
    // GservicesValue is initialized with this context when the factory is built, before any logger
    // can be created.
    GservicesValue.init(context, new String[0]);
  }

  /** Creates the logger with the caller's binder identity cleared. */
  EventLogger create(
      String authScope,
      String userAgent,
      long androidId,
      String versionCode,
      String mccMnc,
      PlayEventLogger.Configuration configuration,
      Account account,
      ExperimentManager experimentManager,
      int gmsCoreContainerVersion) {
    // The returned token records the incoming caller's identity. Restoring it in finally puts it
    // back even if construction throws.
    long identity = Binder.clearCallingIdentity();
    try {
      return createUnsafely(
          authScope,
          userAgent,
          androidId,
          versionCode,
          mccMnc,
          configuration,
          account,
          experimentManager,
          gmsCoreContainerVersion);
    } finally {
      Binder.restoreCallingIdentity(identity);
    }
  }

  @VisibleForTesting
  EventLogger createUnsafely(
      String authScope,
      String userAgent,
      long androidId,
      String versionCode,
      String mccMnc,
      PlayEventLogger.Configuration configuration,
      Account account,
      ExperimentManager experimentManager,
      int gmsCoreContainerVersion) {
    return new EventLogger(
        context,
        authScope,
        PlayEventLogger.LogSource.WESTINGHOUSE,
        userAgent,
        androidId,
        versionCode,
        mccMnc,
        Locale.getDefault().getCountry(),
        configuration,
        account,
        experimentManager,
        gmsCoreContainerVersion);
  }
}
