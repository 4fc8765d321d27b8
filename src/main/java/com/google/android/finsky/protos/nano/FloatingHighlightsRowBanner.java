/*
 * Holds a banner message with a treatment number and two text fields, each tracked by a presence
 * bit in bitField0_ that mergeFrom sets and writeTo, computeSerializedSize and equals read. Only
 * fields whose bit is set are written or counted, so a field left at its default is left out of
 * the output. Treatment values outside 0 to 3 never reach treatment_; mergeFrom keeps them as
 * unknown data instead.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class FloatingHighlightsRowBanner extends ExtendableMessageNano<FloatingHighlightsRowBanner> {
    /**
     * Bit 1 marks treatment_, bit 2 actionButtonText_ and bit 4 colorTextArgb_ as present.
     */
    private int bitField0_;
    private int treatment_;
    private String actionButtonText_;
    private String colorTextArgb_;

    /**
     * Returns value unchanged when it is 0, 1, 2 or 3 and throws IllegalArgumentException
     * otherwise; mergeFrom relies on the throw to divert bad values.
     */
    public static int checkTreatmentOrThrow(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return value;
            default:
                throw new IllegalArgumentException(value + " is not a valid enum Treatment");
        }
    }

    public FloatingHighlightsRowBanner() {
        clear();
    }

    public FloatingHighlightsRowBanner clear() {
        bitField0_ = 0;
        treatment_ = 0;
        actionButtonText_ = "";
        colorTextArgb_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FloatingHighlightsRowBanner)) {
            return false;
        }
        FloatingHighlightsRowBanner that = (FloatingHighlightsRowBanner) o;
        // Presence is compared before value, so a field explicitly set to its default is not equal
        // to one left unset.
        if (((bitField0_ & 1) != 0) != ((that.bitField0_ & 1) != 0)) {
            return false;
        }
        if (treatment_ != that.treatment_) {
            return false;
        }
        if (((bitField0_ & 2) != 0) != ((that.bitField0_ & 2) != 0)) {
            return false;
        }
        if (!actionButtonText_.equals(that.actionButtonText_)) {
            return false;
        }
        if (((bitField0_ & 4) != 0) != ((that.bitField0_ & 4) != 0)) {
            return false;
        }
        if (!colorTextArgb_.equals(that.colorTextArgb_)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return that.unknownFieldData == null || that.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(that.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 527 + this.getClass().getName().hashCode();
        // Presence bits are left out of the hash, which still keeps equal objects hashing the
        // same, since equal objects have equal values.
        result = 31 * result + treatment_;
        result = 31 * result + actionButtonText_.hashCode();
        result = 31 * result + colorTextArgb_.hashCode();
        result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, treatment_);
        }
        if ((bitField0_ & 2) != 0) {
            output.writeString(2, actionButtonText_);
        }
        if ((bitField0_ & 4) != 0) {
            output.writeString(3, colorTextArgb_);
        }
        // Unknown fields, including rejected treatment values, are written after the known ones.
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, treatment_);
        }
        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, actionButtonText_);
        }
        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, colorTextArgb_);
        }
        return size;
    }

    @Override
    public FloatingHighlightsRowBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0.
                case 8:
                    // The position before the varint is saved so an invalid value can be re-read
                    // as an unknown field.
                    int value = input.getPosition();
                    try {
                        treatment_ = checkTreatmentOrThrow(input.readInt32());
                        bitField0_ |= 1;
                    } catch (IllegalArgumentException e) {
                        // For example a treatment of 7 throws, the input goes back to the start of
                        // the varint, and storeUnknownField keeps it, leaving treatment_ and bit 1
                        // unchanged.
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                // Tag 18 is field 2 as length-delimited (2 << 3 | 2); tag 26 below is field 3 the
                // same way.
                case 18:
                    actionButtonText_ = input.readString();
                    bitField0_ |= 2;
                    break;
                case 26:
                    colorTextArgb_ = input.readString();
                    bitField0_ |= 4;
                    break;
                default:
                    // When storeUnknownField returns false, parsing stops and the message is
                    // returned as read so far.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
