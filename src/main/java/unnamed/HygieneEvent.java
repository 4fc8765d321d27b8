/*
 * Log event builder that fixes the event type at construction and zeroes the other fields.
 */
package unnamed;

/** A log event builder started for one event type, with the defaults of LogEvent.builderFor. */
public class HygieneEvent extends LogEventBuilder {
  public HygieneEvent(int eventType) {
    // 0 counts as no type and is rejected with the same message a null required field gets.
    if (eventType == 0) {
      throw new NullPointerException("Null eventType");
    }
    this.eventType = eventType;
    // Zero time, no flush, not redirected and errno 0 are the defaults; callers override them with
    // the setters.
    setEventTimeMs(0L);
    setDoFlush(false);
    setRedirected(false);
    setExceptionErrno(0);
  }
}
