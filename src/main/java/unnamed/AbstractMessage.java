package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractMessage implements ProtoMessage {
  public int memoizedSize = 0;

  @Override
  public final ByteSource toByteSource() {
    try {
      int serialized = getSerializedSize();
      ByteSource boundedByteString = ByteSource.EMPTY;
      byte[] result = new byte[serialized];
      CodedOutput output = CodedOutput.newInstance(result);
      writeTo(output);
      return ByteSourceBuilder.build(output, result);
    } catch (IOException e) {
      String name = getClass().getName();
      StringBuilder sb = new StringBuilder(name.length() + 72);
      sb.append("Serializing ");
      sb.append(name);
      sb.append(" to a ByteString");
      sb.append(" threw an IOException (should never happen).");
      throw new RuntimeException(sb.toString(), e);
    }
  }

  static final UninitializedMessageError newBuilder() {
    return new UninitializedMessageError();
  }

  @Override
  public final byte[] toByteArray() {
    try {
      int length = getSerializedSize();
      byte[] result = new byte[length];
      CodedOutput output = CodedOutput.newInstance(result);
      writeTo(output);
      output.checkNoSpaceLeft();
      return result;
    } catch (IOException e) {
      String name = getClass().getName();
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
    CodedOutput codedOutput =
        CodedOutput.newStreamInstance(output, CodedOutput.computePreferredBufferSize(getSerializedSize()));
    writeTo(codedOutput);
    BufferedCodedOutput codedOutputImpl = (BufferedCodedOutput) codedOutput;
    if (codedOutputImpl.position > 0) {
      codedOutputImpl.flush();
    }
  }
}
