/*
 * Example: field 1 with a 10-byte payload is 1 tag byte + 1 length byte + 10 = 12. A 200-byte
 * payload needs a 2-byte length, giving 203.
 */
package unnamed;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

/**
 * The size of a lite message field inside a nano message (protobuf-javanano's
 * CodedOutputByteBufferNano sizing under another name). The field is written as its bytes, so it
 * is sized as a bytes field.
 */
public final class LiteMessageSize {
  private LiteMessageSize() {}

  public static int computeMessageSize(int fieldNumber, ProtoMessage value) {
    int size = value.getSerializedSize();
    return CodedOutputByteBufferNano.computeTagSize(fieldNumber)
        + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
  }
}
