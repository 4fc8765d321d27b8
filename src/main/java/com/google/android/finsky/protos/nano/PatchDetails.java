/*
 * Holds a protobuf nano message with two optional fields, an int32 base version code as field 1
 * and an int64 size as field 2, whose presence is tracked by bits in bitField0_. mergeFrom sets a
 * field's bit when it reads that field, and computeSerializedSize and writeTo emit only fields
 * whose bit is set. Unknown fields are kept by the base class and written after the known ones.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class PatchDetails extends ExtendableMessageNano<PatchDetails> {
  /**
   * Bit 0x1 marks baseVersionCode_ as present and bit 0x2 marks size_, so a field set to zero with
   * its bit on is still written.
   */
  private int bitField0_;
  private int baseVersionCode_;
  private long size_;

  public PatchDetails() {
    clear();
  }

  public PatchDetails clear() {
    this.bitField0_ = 0;
    this.baseVersionCode_ = 0;
    this.size_ = 0L;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof PatchDetails)) {
      return false;
    }
    PatchDetails that = (PatchDetails) other;
    // Presence is compared before value, so an explicitly read zero differs from an unset field.
    if ((this.bitField0_ & 0x1) != (that.bitField0_ & 0x1)) {
      return false;
    }
    if (this.baseVersionCode_ != that.baseVersionCode_) {
      return false;
    }
    if ((this.bitField0_ & 0x2) != (that.bitField0_ & 0x2)) {
      return false;
    }
    if (this.size_ != that.size_) {
      return false;
    }

    if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty())) {
      return (that.unknownFieldData == null) || (that.unknownFieldData.isEmpty());
    }
    return this.unknownFieldData.equals(that.unknownFieldData);
  }

  public int hashCode() {
    int result = 17;
    String name = getClass().getName();
    result = result * 31 + name.hashCode();

    // Presence bits are left out of the hash, which stays consistent with equals because equal
    // messages also have equal values.
    result = result * 31 + this.baseVersionCode_;

    // Folds the upper 32 bits of the long into the lower ones before narrowing to int.
    result = result * 31 + (int)(this.size_ ^ this.size_ >>> 32);

    result = result * 31 + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());

    return result;
  }

  protected int computeSerializedSize()
  {
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.baseVersionCode_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(2, this.size_);
    }
    return size;
  }

  public PatchDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      case 0:
        return this;
      // Tag 8 is field 1 with varint wire type, (1 << 3) | 0; tag 16 is field 2 the same way, (2
      // << 3) | 0.
      case 8:
        this.baseVersionCode_ = input.readInt32();
        this.bitField0_ |= 1;
        break;
      case 16:
        this.size_ = input.readInt64();
        this.bitField0_ |= 2;
        break;
      default:
        // Stop reading when the unknown field cannot be stored (e.g. an end-group tag)
        if (!storeUnknownField(input, tag)) {
          return this;
        }
        break;
      }
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeInt32(1, this.baseVersionCode_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeInt64(2, this.size_);
    }
    // Unknown fields go out after the known fields, matching how they are sized.
    super.writeTo(output);
  }
}
