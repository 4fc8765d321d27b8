/*
 * Narrows DownloadEventCodes to three codes and reuses the error code for both of the base's last
 * two slots.
 */
package unnamed;

/** The event codes of one kind of download stream, built with begin, end and error codes; a failed
 * validation and a failed read both log the error code. */
public final class LoggingConfig2 extends DownloadEventCodes {

  LoggingConfig2(int beginEventCode, int endEventCode, int errorEventCode) {
    // For example, codes 10, 11 and 12 become base codes 10, 11, 12 and 12.
    super(beginEventCode, endEventCode, errorEventCode, errorEventCode);
  }

  /** Every code starts as 1, the code that is not logged. */
  public static LoggingConfigBuilder builder() {
    return new LoggingConfigBuilder();
  }
}
