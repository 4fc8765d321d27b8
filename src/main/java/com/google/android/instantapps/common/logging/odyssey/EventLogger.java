/*
 * Wraps one PlayEventLogger and routes cookie setting, event logging and flushing to it. The
 * PlayEventLogger is built in the constructor from the given identity, device and configuration
 * values. Each logged event is tagged with the experiments the ExperimentManager reports as active
 * at the moment of the call, not at construction. Every constructor input is also kept in a field
 * so dump can print the setup. country is used only by dump and is never handed to
 * PlayEventLogger.
 */
package com.google.android.instantapps.common.logging.odyssey;

import android.accounts.Account;
import android.content.Context;
import android.support.annotation.Nullable;

import com.google.android.play.analytics.PlayEventLogger;
import com.google.android.wh.proto.nano.WhProto;

import java.io.PrintWriter;

/**
 * Public API for logging and flushing, maintains its own logger and experimentManager.
 */
public class EventLogger {
  /**
   * The only logger this class talks to; it is created once in the constructor and never replaced.
   */
  private final PlayEventLogger playEventLogger;
  private final ExperimentManager experimentManager;
  /**
   * Apart from experimentManager, these copies are read only by dump, so they show the values
   * passed in at construction rather than anything PlayEventLogger reports about itself.
   */
  private final String authTokenType;
  private final PlayEventLogger.LogSource logSource;
  private final String userAgentString;
  private final long androidId;
  private final String versionCode;
  private final String mccMnc;
  private final String country;
  private final PlayEventLogger.Configuration configuration;
  private final Account account;
  private final int gmsCoreContainerVersion;

  EventLogger(
      Context context,
      String authTokenType,
      PlayEventLogger.LogSource logSource,
      String userAgentString,
      long androidId,
      String versionCode,
      String mccMnc,
      String country,
      PlayEventLogger.Configuration configuration,
      Account account,
      ExperimentManager experimentManager,
      int gmsCoreContainerVersion) {
    this.authTokenType = authTokenType;
    this.logSource = logSource;
    this.userAgentString = userAgentString;
    this.androidId = androidId;
    this.versionCode = versionCode;
    this.mccMnc = mccMnc;
    this.country = country;
    this.configuration = configuration;
    this.account = account;
    // The argument order here differs from this constructor's: gmsCoreContainerVersion goes before
    // androidId, and country is left out. Keep that in mind when adding or moving parameters.
    this.playEventLogger =
        new PlayEventLogger(
            context,
            null,
            authTokenType,
            logSource,
            userAgentString,
            gmsCoreContainerVersion,
            androidId,
            versionCode,
            mccMnc,
            configuration,
            account);
    this.experimentManager = experimentManager;
    this.gmsCoreContainerVersion = gmsCoreContainerVersion;
  }

  /** Sets the cookie for Play logger. */
  void setCookie(String cookie) {
    playEventLogger.setCookie(cookie);
  }

  /**
   * Logs a {@link WhProto.WhLogEvent} together with the currently active experiments.
   *
   * @param event the log event to record.
   */
  void logEvent(WhProto.WhLogEvent event, long eventTime) {
    // Active experiments are fetched on every call, so a change in the ExperimentManager shows up
    // on the next event without rebuilding this logger; eventTime is forwarded unchanged.
    playEventLogger.logEvent("", experimentManager.getActiveExperiments(), event, eventTime);
  }

  /** Flush the log on next upload. */
  void flushOnNextUpload() {
    playEventLogger.flushOnNextUpload();
  }
  /**
   * Flushes pending logs, running the callback when done.
   */
  public void flush(@Nullable Runnable callback) {
    // A null callback is allowed and is passed through as is.
    playEventLogger.flush(callback);
  }

  /** Dump eventLogger. */
  public void dump(PrintWriter pw) {
    // Placeholders pair with the arguments by position. androidId uses %s, which accepts a long,
    // but the configuration numbers and gmsCoreContainerVersion use %d, so those must stay
    // integral types. A null account prints as "null".
    pw.printf(
        "PlayEventLogger state:\n"
            + "\tauthTokenType=%s\n"
            + "\tlogSource=%s\n"
            + "\tuserAgentString=%s\n"
            + "\tandroidId=%s\n"
            + "\tversionCode=%s\n"
            + "\tmccMnc=%s\n"
            + "\tcountry=%s\n"
            + "\taccountName=%s\n"
            + "\texperiments=%s\n"
            + "\tConfigurations:\n"
            + "\t\tlogDirectoryName=%s\n"
            + "\t\tmaxStorageSize=%d\n"
            + "\t\trecommendedLogFileSize=%d\n"
            + "\t\trecommendedTempFilesCountThreshold=%d\n"
            + "\t\tdelayBetweenUploadsMs=%d\n"
            + "\t\tminDelayBetweenUploadsMs=%d\n"
            + "\t\tmServerUrl=%s\n"
            + "\t\tmServerTimeoutMs=%d\n"
            + "\t\tgmsCoreContainerVersion=%d\n",
        authTokenType,
        logSource,
        userAgentString,
        androidId,
        versionCode,
        mccMnc,
        country,
        (account == null ? null : account.name),
        experimentManager.getActiveExperiments().toString(),
        configuration.logDirectoryName,
        configuration.maxStorageSize,
        configuration.recommendedLogFileSize,
        configuration.recommendedTempFilesCountThreshold,
        configuration.delayBetweenUploadsMs,
        configuration.minDelayBetweenUploadsMs,
        configuration.mServerUrl,
        configuration.mServerTimeoutMs,
        gmsCoreContainerVersion);
  }
}
