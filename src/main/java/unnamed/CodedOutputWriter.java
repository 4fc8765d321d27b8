/*
 * Static forwarders that give the encoded size of one field, tag included.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * protobuf-javanano's CodedOutputByteBufferNano (a final class) under another name: its static
 * size computations, forwarded. Writers are the real class.
 */
public final class CodedOutputWriter {
  private CodedOutputWriter() {}

  public static int computeIntSize(int fieldNumber, int value) {
    // An int32 field with a negative value takes ten varint bytes plus the tag.
    return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
  }

  public static int computeStringSize(int fieldNumber, String value) {
    return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
  }
}
