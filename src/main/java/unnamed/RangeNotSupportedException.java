/*
 * An IOException subtype carrying a message, so callers can tell this case apart from other I/O
 * failures.
 */
package unnamed;

import java.io.IOException;

/**
 * The server did not serve the requested byte range, so a download cannot resume from an offset.
 */
public final class RangeNotSupportedException extends IOException {
  public RangeNotSupportedException(String message) {
    super(message);
  }
}
