/*
 * Wraps a protobuf parse failure, keeping its message text and recording the original exception as
 * the cause so its stack trace stays reachable.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** protobuf-lite's InvalidProtocolBufferException under another name. */
public class MessageParseException extends InvalidProtocolBufferException {
  public MessageParseException(InvalidProtocolBufferException cause) {
    super(cause.getMessage());
    initCause(cause);
  }
}
