package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

/**
 * protobuf-javanano's CodedOutputByteBufferNano (a final class) under its short name: its static
 * size computations, forwarded. Writers are the real class.
 */
public final class fao {
  private fao() {}

  /** computeInt32Size. */
  public static int b(int fieldNumber, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
  }

  /** computeStringSize. */
  public static int b(int fieldNumber, String value) {
    return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
  }

  /** computeMessageSize. */
  public static int b(int fieldNumber, MessageNano value) {
    return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, value);
  }
}
