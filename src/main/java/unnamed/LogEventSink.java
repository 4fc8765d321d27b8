/*
 * Destination for events tied to a LaunchData2, given either as a type or a built LogEvent, with
 * per-launch flushing and Throwable reporting.
 */
package unnamed;

public interface LogEventSink {

    void logEventWithType(LaunchData2 launchData, int eventType);

    void logEventWithBuilder(LaunchData2 launchData, LogEvent logEvent);

    void flush(LaunchData2 launchData);

    void logThrowable(Throwable error);
}
