/*
 * Holds one optional string field for the protobuf nano runtime. mergeFrom fills it from wire tag
 * 10 and sets bit 0x1 of bitField0_, while writeTo and computeSerializedSize include it only while
 * that bit is set. Tags the parser does not recognize are kept by the superclass and written back
 * after the known field, so a parse-then-write round trip keeps them. equals and hashCode treat a
 * null unknown-field store and an empty one alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class DeveloperDetails extends ExtendableMessageNano<DeveloperDetails> {
    /**
     * Has-bits: 0x1 marks websiteUrl_ as present; mergeFrom sets it and clear resets it.
     */
    private int bitField0_;
    private String websiteUrl_;

    public DeveloperDetails() {
        clear();
    }

    public DeveloperDetails clear() {
        bitField0_ = 0;
        websiteUrl_ = "";
        unknownFieldData = null;
        // -1 marks the cached serialized size as not yet computed, so the next size request
        // recomputes it.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeveloperDetails)) {
            return false;
        }
        DeveloperDetails other = (DeveloperDetails) o;
        // Presence is compared before the value, so a parsed empty string and an unset field, both
        // "", are not equal.
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!websiteUrl_.equals(other.websiteUrl_)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + websiteUrl_.hashCode();
        result = 31 * result;
        int unknownHash;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, websiteUrl_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, websiteUrl_);
        }
        return size;
    }

    public DeveloperDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2. A later
                // occurrence overwrites the earlier value.
                case 10:
                    websiteUrl_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
