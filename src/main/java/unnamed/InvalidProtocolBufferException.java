/*
 * Adds only a message constructor; a catch of protobuf's own exception type also catches this one.
 */
package unnamed;

/** javalite's InvalidProtocolBufferException under its renamed name. */
public class InvalidProtocolBufferException extends com.google.protobuf.InvalidProtocolBufferException {
  public InvalidProtocolBufferException(String description) {
    super(description);
  }
}
