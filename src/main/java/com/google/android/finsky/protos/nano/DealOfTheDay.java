/*
 * Holds a protocol buffer nano message with two optional string fields, numbered 1 and 2.
 * mergeFrom records each one it reads with a presence bit in bitField0_. writeTo and
 * computeSerializedSize emit only fields whose bit is set, and equals also compares the bits. Tags
 * it does not recognise are kept as unknown data and written back after the known fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * A protocol buffer class.
 */
public final class DealOfTheDay extends ExtendableMessageNano<DealOfTheDay> {

    /**
     * Field 1, presence bit 0x1.
     */
    private String featuredHeader_;

    /**
     * Field 2, presence bit 0x2; stored as text exactly as read, with no parsing of its contents.
     */
    private String colorThemeArgb_;

    // Presence bits of the optional fields that have been set.
    private int bitField0_;

    public DealOfTheDay() {
        clear();
    }

    /**
     * Restores empty strings and clears presence bits, unknown data and the cached size; the
     * constructor relies on it for initial state.
     */
    public DealOfTheDay clear() {
        bitField0_ = 0;
        featuredHeader_ = "";
        colorThemeArgb_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * A field counts as different when its presence differs, even if both strings are empty.
     * Unknown-field maps that are null or empty are treated alike.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DealOfTheDay)) {
            return false;
        }
        DealOfTheDay other = (DealOfTheDay) o;
        if (
               (bitField0_ & 0x1) !=
               (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!featuredHeader_.equals(other.featuredHeader_)) {
            return false;
        }
        if (
               (bitField0_ & 0x2) !=
               (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!colorThemeArgb_.equals(other.colorThemeArgb_)) {
            return false;
        }
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        }
        return other.unknownFieldData == null ||
                other.unknownFieldData.isEmpty();
    }

    /**
     * Combines the class name and both strings with the 17/31 scheme; presence bits are not mixed
     * in.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + featuredHeader_.hashCode();
        result = 31 * result + colorThemeArgb_.hashCode();
        result = 31 * result + (unknownFieldData == null ||
            unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }

    /**
     * Writes field 1 then field 2, each only when its bit is set, then any preserved unknown
     * fields.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, featuredHeader_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, colorThemeArgb_);
        }
        super.writeTo(output);
    }

    /**
     * Uses the same presence checks as writeTo so the predicted length matches the output.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, featuredHeader_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, colorThemeArgb_);
        }
        return size;
    }

    /**
     * 10 = field 1 << 3 | 2 and 18 = field 2 << 3 | 2. A repeated occurrence overwrites the
     * earlier value. Tag 0 or an end-group tag stops the loop.
     */
    @Override
    public DealOfTheDay mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    featuredHeader_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    colorThemeArgb_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }
}
