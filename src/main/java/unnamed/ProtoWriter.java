/*
 * Static size calculators that forward to CodedOutputByteBufferNano, so encoded lengths can be
 * totalled before writing. The no-tag and varint forms size pieces of a field.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

/**
 * protobuf-javanano's CodedOutputByteBufferNano (a final class) under another name: its static
 * size computations, forwarded. Writers are the real class.
 */
public final class ProtoWriter {
  private ProtoWriter() {}

  public static int computeStringSize(int fieldNumber, String value) {
    return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
  }

  /**
   * Negative values are sign-extended to 10 bytes. For example, field 1 holding -1 gives 1 + 10 =
   * 11.
   */
  public static int computeInt32Size(int fieldNumber, int value) {
    return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
  }

  public static int computeMessageSize(int fieldNumber, MessageNano value) {
    return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, value);
  }

  public static int computeStringSizeNoTag(String value) {
    return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
  }

  /**
   * Each byte carries 7 bits, so 127 takes 1 byte and 300 takes 2 bytes. Any negative int takes 5.
   */
  public static int computeRawVarint32Size(int value) {
    return CodedOutputByteBufferNano.computeRawVarint32Size(value);
  }

  /**
   * Uses the same computation as computeRawVarint32Size, not the 10-byte sizing that int32 fields
   * use for negatives.
   */
  public static int computeVarintSize(int value) {
    return CodedOutputByteBufferNano.computeRawVarint32Size(value);
  }
}
