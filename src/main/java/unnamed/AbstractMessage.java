/*
 * Turns a message into bytes in three ways: an exactly sized byte array, a ByteString-based result
 * that ByteSourceBuilder builds from the filled array, or a write to an OutputStream. Every path
 * asks getSerializedSize for the length and lets the subclass's writeTo fill a CodedOutputStream,
 * so those two methods must agree on the byte count. The two in-memory paths wrap an IOException
 * in a RuntimeException that names the concrete class.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

public abstract class AbstractMessage implements ProtoMessage {
  public int memoizedSize = 0;

  @Override
  public final ByteString toByteSource() {
    try {
      int serialized = getSerializedSize();
      ByteString boundedByteString = ByteString.EMPTY;
      byte[] result = new byte[serialized];
      CodedOutputStream output = CodedOutputStream.newInstance(result);
      writeTo(output);
      return ByteSourceBuilder.build(output, result);
    } catch (IOException e) {
      String name = getClass().getName();
      // The 72 extra characters match the fixed text appended below exactly (12 + 16 + 44), so the
      // builder never has to grow.
      StringBuilder sb = new StringBuilder(name.length() + 72);
      sb.append("Serializing ");
      sb.append(name);
      sb.append(" to a ByteString");
      sb.append(" threw an IOException (should never happen).");
      throw new RuntimeException(sb.toString(), e);
    }
  }

  static final UninitializedMessageError newUninitializedMessageException() {
    return new UninitializedMessageError();
  }

  @Override
  public final byte[] toByteArray() {
    try {
      int length = getSerializedSize();
      byte[] result = new byte[length];
      CodedOutputStream output = CodedOutputStream.newInstance(result);
      writeTo(output);
      // Throws IllegalStateException if writeTo filled fewer bytes than getSerializedSize
      // reported, so an array with unwritten bytes is never returned.
      output.checkNoSpaceLeft();
      return result;
    } catch (IOException e) {
      String name = getClass().getName();
      // Here the fixed text is 12 + 60 = 72 characters as well.
      StringBuilder sb = new StringBuilder(name.length() + 72);
      sb.append("Serializing ");
      sb.append(name);
      sb.append(" to a byte array threw an IOException (should never happen).");
      throw new RuntimeException(sb.toString(), e);
    }
  }

  public int getMemoizedSize() {
    throw null;
  }

  public void setMemoizedSize(int size) {
    throw null;
  }

  @Override
  public final void writeToStream(OutputStream output) throws IOException {
    CodedOutputStream codedOutput =
        CodedOutputStream.newInstance(output, Math.min(getSerializedSize(), CodedOutputStream.DEFAULT_BUFFER_SIZE));
    writeTo(codedOutput);
    CodedOutputStream codedOutputImpl = codedOutput;
    // Pushes any buffered bytes out to the underlying stream, and does so only if at least one
    // byte was written.
    if (codedOutputImpl.getTotalBytesWritten() > 0) {
      codedOutputImpl.flush();
    }
  }
}
