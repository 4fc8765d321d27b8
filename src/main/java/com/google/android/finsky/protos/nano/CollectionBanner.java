/*
 * Models a message with an optional image sub-message as field 1 and a color theme string as field
 * 2, whose presence is tracked by bit 1 of bitField0_. mergeFrom fills both and sets the bit.
 * writeTo and computeSerializedSize emit or count each field only when the image is non-null or
 * the bit is set, and the two must agree so the bytes written match the computed size.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class CollectionBanner extends ExtendableMessageNano<CollectionBanner> {
    /**
     * Bit 1 records that colorThemeArgb_ was read from input; the string alone can't distinguish
     * an explicit empty value from the cleared default.
     */
    private int bitField0_;
    private String colorThemeArgb_;
    public Common.Image image;

    public CollectionBanner() {
        clear();
    }

    public CollectionBanner clear() {
        this.bitField0_ = 0;
        this.image = null;
        this.colorThemeArgb_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object arg) {
        if (arg == this) {
            return true;
        }
        if (!(arg instanceof CollectionBanner)) {
            return false;
        }
        CollectionBanner other = (CollectionBanner) arg;
        if (this.image == null) {
            if (other.image != null) {
                return false;
            }
        } else if (!this.image.equals(other.image)) {
            return false;
        }
        // Presence is compared on its own, so a banner that parsed an empty color string is not
        // equal to a cleared one, even though both strings are empty.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
        }
        if (this.colorThemeArgb_.equals(other.colorThemeArgb_)) {
            return (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? other.unknownFieldData == null || other.unknownFieldData.isEmpty() : this.unknownFieldData.equals(other.unknownFieldData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result;
        int result2 = ((getClass().getName().hashCode() + 527) * 31) + (this.image == null ? 0 : this.image.hashCode());
        int result3 = ((result2 * 31) + this.colorThemeArgb_.hashCode()) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            result = 0;
        } else {
            result = this.unknownFieldData.hashCode();
        }
        return result3 + result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.image != null) {
            output.writeMessage(1, this.image);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.colorThemeArgb_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.image);
        }
        if ((this.bitField0_ & 1) != 0) {
            // Returns early because the string is the last field; using the same bit test as
            // writeTo keeps the size in step with the bytes written.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.colorThemeArgb_);
        }
        return size;
    }

    public CollectionBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type, (1 << 3) | 2; an existing
                // image is reused, so a repeated field 1 merges into it.
                case 10:
                    if (this.image == null) {
                        this.image = new Common.Image();
                    }
                    input.readMessage(this.image);
                    break;
                // Tag 18 is field 2, length-delimited, (2 << 3) | 2; a later occurrence replaces
                // the earlier string.
                case 18:
                    this.colorThemeArgb_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
