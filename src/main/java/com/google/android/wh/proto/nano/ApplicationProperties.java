/*
 * Writes two version codes as int32 fields, skipping any that equal zero, and reads them back by
 * wire tag. Unlike the extendable messages, it skips fields it does not recognise on reading and
 * drops them.
 */
package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import java.io.IOException;

/**
 * The supervisor's registration properties for Phenotype: the installed version codes of the
 * supervisor and of the Play Store. Its fields are numbered in the order they are declared
 * (1 and 2).
 */
public final class ApplicationProperties extends MessageNano {
  public int supervisorVersionCode = 0;
  public int playStoreVersionCode = 0;

  public ApplicationProperties() {
    // Marks the serialized size as not yet computed.
    cachedSize = -1;
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    // A zero code is never written, so after a round trip zero and absent read the same.
    if (supervisorVersionCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, supervisorVersionCode);
    }
    if (playStoreVersionCode != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, playStoreVersionCode);
    }
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (supervisorVersionCode != 0) {
      output.writeInt32(1, supervisorVersionCode);
    }
    if (playStoreVersionCode != 0) {
      output.writeInt32(2, playStoreVersionCode);
    }
    super.writeTo(output);
  }

  @Override
  public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Tag 16 is field 2 the same way.
        case 8:
          supervisorVersionCode = input.readInt32();
          break;
        case 16:
          playStoreVersionCode = input.readInt32();
          break;
        default:
          // Skipped fields are lost. The parse ends early only when skipping returns false, as for
          // an end-group tag.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
      }
    }
  }
}
