/*
 * Adds only a message-taking constructor, so it can be thrown or caught wherever the library's
 * exception is expected.
 */
package unnamed;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

/** protobuf-javanano's InvalidProtocolBufferNanoException under another name. */
public class InvalidNanoProtoException extends InvalidProtocolBufferNanoException {
  public InvalidNanoProtoException(String description) {
    super(description);
  }
}
