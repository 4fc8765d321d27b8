/*
 * Reports how an atom launch task ended. Success sets logging flag 909. Failure logs the error and
 * records a 910 event with crash info. Each path then tells the launch session whether the launch
 * worked.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

final class AtomLaunchCallback implements TaskCallback {
  final LoggingContext loggingContext;
  final LaunchStateHandler session;

  @Override
  public final void onSuccess(Object obj) {
    Void result = (Void) obj;
    this.loggingContext.setFlag(909);
    this.session.dispatchLaunchResult(true);
  }

  @Override
  public final void onFailure(Throwable th) {
    AtomLauncher.logger.error(th, "Atom launch failed.");
    LoggingContext loggingContext2 = this.loggingContext;
    LogEventBuilder builder = LogEvent.builderFor(910);
    // The crash info is built from the throwable, so the event carries its exception details and
    // stack trace.
    builder.crashInfo = new ApplicationErrorReport.CrashInfo(th);
    builder.setRedirected(true);
    loggingContext2.setLoggingListener(builder.build());
    this.session.dispatchLaunchResult(false);
  }

  public AtomLaunchCallback(LoggingContext loggingContext2, LaunchStateHandler session2) {
    this.loggingContext = loggingContext2;
    this.session = session2;
  }
}
