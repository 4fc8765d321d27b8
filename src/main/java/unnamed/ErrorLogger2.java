/*
 * Records an error code on a logging context. Without a throwable, the code is only set as a flag.
 * With one, a log event for the code that carries the throwable's crash info is built and handed
 * to the context.
 */
package unnamed;

import android.app.ApplicationErrorReport;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/**
 * Utility class for logging and reporting errors to internal LoggingContexts.
 */
public final class ErrorLogger2 {

    public static final void logError(LoggingContext loggingContext, int i, Throwable th) {
        if (th == null) {
            loggingContext.setFlag(i);
        } else {
            LogEventBuilder builder = LogEvent.builderFor(i);
            builder.crashInfo = new ApplicationErrorReport.CrashInfo(th);
            loggingContext.setLoggingListener(builder.build());
        }
    }
}
