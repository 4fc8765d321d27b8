/*
 * Mutable builder: callers assign the public fields, then build copies them into a new
 * LoggingConfig2.
 */
package unnamed;

/** Builder of {@link LoggingConfig2}: the stream's begin event, its end (validated) and its error event. */
public final class LoggingConfigBuilder {
  public int beginEventCode = 1;
  public int endEventCode = 1;
  public int errorEventCode = 1;

  public LoggingConfig2 build() {
    return new LoggingConfig2(beginEventCode, endEventCode, errorEventCode);
  }
}
