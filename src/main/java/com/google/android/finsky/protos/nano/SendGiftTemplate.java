/*
 * Describes a gift-sending form as a protobuf nano message: title (field 1), item description (2),
 * default message (3), a maximum message length (4) and a button label (6). bitField0_ records
 * which fields were read, using bits 1, 2, 4, 8 and 16 in that order. writeTo and
 * computeSerializedSize emit only fields whose bit is set. mergeFrom sets the bit alongside each
 * value, and clear resets all bits and values, so a newly built instance writes no bytes.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SendGiftTemplate extends ExtendableMessageNano<SendGiftTemplate> {
    private int bitField0_;
    private String buttonLabel_;
    private String defaultMessage_;
    private String itemDescription_;
    private int messageMaxCharacterCount_;
    private String title_;

    public SendGiftTemplate() {
        clear();
    }

    public SendGiftTemplate clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.itemDescription_ = "";
        this.defaultMessage_ = "";
        // 200 is the value held when field 4 was never read; bit 8 stays clear, so writeTo does
        // not emit it.
        this.messageMaxCharacterCount_ = 200;
        this.buttonLabel_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SendGiftTemplate)) {
            return false;
        }
        SendGiftTemplate that = (SendGiftTemplate) other;
        // Each field must agree on both its presence bit and its value; e.g. a title read as an
        // empty string differs from a cleared title.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.title_.equals(that.title_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.itemDescription_.equals(that.itemDescription_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.defaultMessage_.equals(that.defaultMessage_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || this.messageMaxCharacterCount_ != that.messageMaxCharacterCount_) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !this.buttonLabel_.equals(that.buttonLabel_)) {
            return false;
        }
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (that.unknownFieldData != null && !that.unknownFieldData.isEmpty()) {
                z = false;
            }
            return z;
        }
        return this.unknownFieldData.equals(that.unknownFieldData);
    }

    public int hashCode() {
        int hashCode;
        // Folds the class name, the four strings and the raw count with factor 31 in field order;
        // presence bits are not hashed, which agrees with equals because equal objects also share
        // every value.
        int result = ((((((((((((getClass().getName().hashCode() + 527) * 31) + this.title_.hashCode()) * 31) + this.itemDescription_.hashCode()) * 31) + this.defaultMessage_.hashCode()) * 31) + this.messageMaxCharacterCount_) * 31) + this.buttonLabel_.hashCode()) * 31) + 0;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode = 0;
        } else {
            hashCode = this.unknownFieldData.hashCode();
        }
        return result + hashCode;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.itemDescription_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.defaultMessage_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Field 4 is written as an int32 varint, so a negative count takes ten bytes on the
            // wire.
            output.writeInt32(4, this.messageMaxCharacterCount_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // The label uses field number 6, not 5; a field-5 record read by mergeFrom lands in
            // unknown field data and super.writeTo writes it back.
            output.writeString(6, this.buttonLabel_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.itemDescription_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.defaultMessage_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.messageMaxCharacterCount_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.buttonLabel_);
        }
        return size;
    }

    public SendGiftTemplate mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.itemDescription_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.defaultMessage_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Tag 32 is field 4 with varint wire type ((4 << 3) | 0).
                case 32:
                    this.messageMaxCharacterCount_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                // Tag 50 is field 6 with length-delimited wire type ((6 << 3) | 2).
                case 50:
                    this.buttonLabel_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // If storeUnknownField returns false the merge ends with the fields read so
                    // far left in place.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
