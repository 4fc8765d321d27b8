/*
 * Only the message constructor exists; no cause is set by this class.
 */
package unnamed;

import java.io.IOException;

/**
 * The write failure of protobuf-javanano's CodedOutputByteBufferNano under another name (its
 * OutOfSpaceException cannot be subclassed outside its package).
 */
public class OutputException extends IOException {
  public OutputException(String message) {
    super(message);
  }
}
