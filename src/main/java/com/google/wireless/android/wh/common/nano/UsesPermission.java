/*
 * Stores a requested permission as a protobuf message, with a name string in field 1 and a
 * maxSdkVersion int32 in field 2. mergeFrom reads both from tags 10 and 16 and keeps unknown tags
 * through the base class. computeSerializedSize and writeTo skip an empty name and a zero
 * maxSdkVersion, so a zero after parsing means the field was absent or zero.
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

public final class UsesPermission extends ExtendableProtoMessage {
  private static volatile UsesPermission[] cachedArray;
  public String name = "";
  public int maxSdkVersion = 0;

  public UsesPermission() {
    unknownFieldData = null;
    cachedSize = -1;
  }

  public static UsesPermission[] emptyArray() {
    if (cachedArray == null) {
      synchronized (ProtoInternals.INIT_LOCK) {
        if (cachedArray == null) {
          cachedArray = new UsesPermission[0];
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
    // Zero is treated as unset, so a message with maxSdkVersion 0 contributes no bytes for this
    // field.
    if (this.maxSdkVersion != 0) {
      size += ProtoWriter.computeInt32Size(2, this.maxSdkVersion);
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
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        case 10:
          this.name = input.readString();
          break;
        // Tag 16 is field 2 as a varint; a later occurrence overwrites an earlier one.
        case 16:
          this.maxSdkVersion = input.readInt32();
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
    if (this.maxSdkVersion != 0) {
      output.writeInt32(2, this.maxSdkVersion);
    }
    // Base-class unknown fields are appended after the two known fields.
    super.writeTo(output);
  }
}
