/*
 * Models a message with a single color theme string as field 1, whose presence is tracked by bit 1
 * of bitField0_. mergeFrom sets both the string and the bit. writeTo and computeSerializedSize use
 * that bit to decide whether the string is emitted, and equals checks the bit, the string and the
 * unknown data in turn.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ContainerWithBanner extends ExtendableMessageNano<ContainerWithBanner> {
    private int bitField0_;
    private String colorThemeArgb_;

    public ContainerWithBanner() {
        clear();
    }

    public ContainerWithBanner clear() {
        this.bitField0_ = 0;
        // The string is reset as well as the bit because equals and hashCode read the string
        // without checking the bit, so no value from an earlier parse may linger.
        this.colorThemeArgb_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object arg) {
        if (arg == this) {
            return true;
        }
        if (!(arg instanceof ContainerWithBanner)) {
            return false;
        }
        ContainerWithBanner other = (ContainerWithBanner) arg;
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
        // The string is hashed but the presence bit is not; equal messages share both, so the hash
        // stays consistent with equals.
        int result2 = (((getClass().getName().hashCode() + 527) * 31) + this.colorThemeArgb_.hashCode()) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            result = 0;
        } else {
            result = this.unknownFieldData.hashCode();
        }
        return result + result2;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.colorThemeArgb_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Mirrors the bit test in writeTo, so the size matches the bytes actually written.
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.colorThemeArgb_);
        }
        return size;
    }

    public ContainerWithBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type; reading it again replaces
                // the earlier string.
                case 10:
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
