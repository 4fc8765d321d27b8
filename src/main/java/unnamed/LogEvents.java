/*
 * Both factories are identical aliases that return a fresh LogEvent builder for the given event
 * type.
 */
package unnamed;

/** LogEvent.builderFor under the names its callers use. */
public final class LogEvents {
  private LogEvents() {}

  public static LogEventBuilder create(int eventType) {
    return LogEvent.builderFor(eventType);
  }

  public static LogEventBuilder newBuilder(int eventType) {
    return LogEvent.builderFor(eventType);
  }
}
