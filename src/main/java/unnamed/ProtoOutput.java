/*
 * Static size calculators that forward to CodedOutputByteBufferNano, so a message can total its
 * encoded length before writing. The class cannot be instantiated.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

/**
 * protobuf-javanano's CodedOutputByteBufferNano (a final class) under another name: its static
 * size computations, forwarded. Writers are the real class.
 */
public final class ProtoOutput {
  private ProtoOutput() {}

  /**
   * The size is the tag, plus the length varint, plus the UTF-8 bytes. For example, field 1
   * holding "abc" gives 1 + 1 + 3 = 5.
   */
  public static int computeStringSize(int fieldNumber, String value) {
    return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
  }

  public static int computeInt32Size(int fieldNumber, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
  }

  public static int computeMessageSize(int fieldNumber, MessageNano value) {
    return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, value);
  }

  /**
   * The tag is fieldNumber << 3 as a varint. Field 15 gives 120, which takes 1 byte; field 16
   * gives 128, which takes 2 bytes.
   */
  public static int computeTagSize(int fieldNumber) {
    return CodedOutputByteBufferNano.computeTagSize(fieldNumber);
  }
}
