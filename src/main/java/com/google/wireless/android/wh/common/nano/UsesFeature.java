/*
 * Encodes a feature requirement as a protobuf message with a name string and two int32 fields,
 * version and required. All three serialization methods use the same presence rule: a null or
 * empty name and zero integers are left out. As a result, absent and default values cannot be told
 * apart after a round trip.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ExtendableProtoMessage;
import unnamed.ProtoEncodingException;
import unnamed.ProtoInternals;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriteException;
import unnamed.ProtoWriter;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class UsesFeature extends ExtendableProtoMessage {
  private static volatile UsesFeature[] cachedArray;
  public String name = "";
  public int version = 0;
  public int required = 0;

  public UsesFeature() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  /**
   * Returns one shared zero-length array, created lazily under INIT_LOCK.
   */
  public static UsesFeature[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new UsesFeature[0];
        }
      }
    }
    return cachedArray;
  }

  @Override
  protected final int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.name != null && !this.name.equals("")) {
      size += ProtoWriter.computeStringSize(1, this.name);
    }
    // Zero is the default and is omitted; any other value, including a negative one, is written.
    if (this.version != 0) {
      size += ProtoWriter.computeInt32Size(2, this.version);
    }
    if (this.required != 0) {
      size += ProtoWriter.computeInt32Size(3, this.required);
    }
    return size;
  }

  @Override
  public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // A false result from the base class stops parsing and returns what has been read so
          // far.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10:
          this.name = input.readString();
          break;
        // Tag 16 is field 2 and tag 24 is field 3, both with varint wire type 0.
        case 16:
          this.version = input.readInt32();
          break;
        case 24:
          this.required = input.readInt32();
          break;
      }
    }
  }

  @Override
  public final void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.name != null && !this.name.equals("")) {
      output.writeString(1, this.name);
    }
    if (this.version != 0) {
      output.writeInt32(2, this.version);
    }
    if (this.required != 0) {
      output.writeInt32(3, this.required);
    }
    super.writeTo(output);
  }
}
