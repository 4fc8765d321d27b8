/*
 * Immutable holder passed to a download stream so it knows which code to log at each stage; the
 * codes are stored exactly as given, with no check for duplicates or range.
 */
package unnamed;

/**
 * The event codes a validated download stream logs: when it starts, when its size and hash were
 * validated, when validation failed and when reading failed. Code 1 is logged by no one.
 */
public class DownloadEventCodes {
  public final int startEvent;
  public final int validatedEvent;
  public final int validationFailedEvent;
  public final int readFailedEvent;

  public DownloadEventCodes(int startEvent, int validatedEvent, int validationFailedEvent,
      int readFailedEvent) {
    this.startEvent = startEvent;
    this.validatedEvent = validatedEvent;
    this.validationFailedEvent = validationFailedEvent;
    this.readFailedEvent = readFailedEvent;
  }
}
