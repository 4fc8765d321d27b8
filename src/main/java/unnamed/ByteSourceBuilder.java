/*
 * Turns a fully written buffer into a ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

/** javalite's ByteString.CodedBuilder (not public) under its renamed name: bytes written in full. */
public final class ByteSourceBuilder {
  private ByteSourceBuilder() {}

  public static ByteString build(CodedOutputStream output, byte[] buffer) {
    // Throws IllegalStateException unless the stream has filled the buffer exactly.
    output.checkNoSpaceLeft();
    // Copying the buffer means later writes to it do not change the ByteString.
    return ByteString.copyFrom(buffer);
  }
}
