/*
 * Carries one optional string, adBadgeText_, as field 1 of a protobuf nano message, with its
 * presence tracked by bit 0x1 of bitField0_. mergeFrom sets the string and the bit when it sees
 * tag 10. writeTo and computeSerializedSize include the field only while that bit is set.
 * Unrecognized tags are kept by the superclass and written after the known field.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class DoubleWideAdsClusterContainer extends ExtendableMessageNano<DoubleWideAdsClusterContainer> {
    private String adBadgeText_;
    /**
     * Only bit 0x1 is used; clear resets it, so a cleared message writes no field 1.
     */
    private int bitField0_;

    public DoubleWideAdsClusterContainer() {
        clear();
    }

    public DoubleWideAdsClusterContainer clear() {
        bitField0_ = 0;
        adBadgeText_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DoubleWideAdsClusterContainer)) {
            return false;
        }
        DoubleWideAdsClusterContainer other = (DoubleWideAdsClusterContainer) o;
        // Messages that differ only in whether adBadgeText_ was explicitly set are unequal, even
        // when both strings are empty.
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!adBadgeText_.equals(other.adBadgeText_)) {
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
        result = 31 * result + adBadgeText_.hashCode();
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
            output.writeString(1, adBadgeText_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // The superclass total covers stored unknown fields, and the known field is added on top
        // so the total matches what writeTo emits.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, adBadgeText_);
        }
        return size;
    }

    public DoubleWideAdsClusterContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // End of input. Fields not seen keep their earlier values, since merging never
                // resets state.
                case 0:
                    return this;
                case 10:
                    adBadgeText_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                default:
                    // A false result stops the loop and returns the message as parsed so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
