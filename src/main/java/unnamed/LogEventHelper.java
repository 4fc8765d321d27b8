/*
 * Logs a bare event of the given type, built with builderFor's defaults, through a LogEventSink
 * after checking that both arguments are non-null.
 */
package unnamed;

import java.util.Objects;

public final class LogEventHelper {
    public static void logEvent(LogEventSink logger, LaunchData2 launchData, int type) {
        Objects.requireNonNull(logger);
        Objects.requireNonNull(launchData);
        logger.logEventWithBuilder(launchData, LogEvent.builderFor(type).build());
    }
}
