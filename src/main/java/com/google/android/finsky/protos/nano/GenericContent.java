/*
 * Holds a message with a nested card, a title, a message string, one icon image and a nested
 * button, and serializes it with the nano protocol buffer runtime. mergeFrom turns tags into field
 * values and marks the strings present in bitField0_. writeTo and computeSerializedSize apply the
 * same presence checks in the same field order. The constructor's call to clear gives a fresh
 * instance empty strings, null messages and no unknown fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GenericContent extends ExtendableMessageNano<GenericContent> {
    public AssistCard assistCard;
    /**
     * Bit 1 records that title_ (field 2) was set and bit 2 that message_ (field 3) was set;
     * cleared by clear.
     */
    private int bitField0_;
    public AssistCardButton button;
    public Common.Image icon;
    private String message_;
    private String title_;

    public GenericContent() {
        clear();
    }

    /**
     * Drops unknown fields and the cached size along with all field values, so the instance can be
     * reused for a new parse.
     */
    public GenericContent clear() {
        this.bitField0_ = 0;
        this.assistCard = null;
        this.title_ = "";
        this.message_ = "";
        this.icon = null;
        this.button = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericContent)) {
            return false;
        }
        GenericContent other = (GenericContent) o;
        // Messages with the same strings but different presence bits are unequal; unknown fields
        // decide only after every declared field matches.
        if ((this.assistCard == null ? other.assistCard == null : this.assistCard.equals(other.assistCard)) && (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.message_.equals(other.message_) && (this.icon == null ? other.icon == null : this.icon.equals(other.icon)) && (this.button == null ? other.button == null : this.button.equals(other.button))) {
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
            if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                z = false;
            }
        } else {
            return false;
        }
        return z;
    }

    
    public int hashCode() {
        int i = 0;
        // Five fields are folded in order with factor 31; a null nested message adds 0.
        int result = (((((((((((getClass().getName().hashCode() + 527) * 31) + (this.assistCard == null ? 0 : this.assistCard.hashCode())) * 31) + this.title_.hashCode()) * 31) + this.message_.hashCode()) * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31;
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    /**
     * Nested messages are written only when non-null; strings only when their presence bit is set.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.assistCard != null) {
            output.writeMessage(1, this.assistCard);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.message_);
        }
        if (this.icon != null) {
            output.writeMessage(4, this.icon);
        }
        if (this.button != null) {
            output.writeMessage(5, this.button);
        }
        super.writeTo(output);
    }

    
    /**
     * Starts from the superclass size, which covers stored unknown fields, then adds each field
     * under writeTo's conditions.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.assistCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.assistCard);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.message_);
        }
        if (this.icon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.icon);
        }
        if (this.button != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(5, this.button);
        }
        return size;
    }

    /**
     * Example: bytes with tag 18 set title_ and bit 1; a later tag 18 overwrites title_, while a
     * second tag 34 merges into the existing icon.
     */
    public GenericContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.assistCard == null) {
                        this.assistCard = new AssistCard();
                    }
                    input.readMessage(this.assistCard);
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.message_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    if (this.icon == null) {
                        this.icon = new Common.Image();
                    }
                    input.readMessage(this.icon);
                    break;
                case 42:
                    if (this.button == null) {
                        this.button = new AssistCardButton();
                    }
                    input.readMessage(this.button);
                    break;
                default:
                    // Unrecognised tags are kept for re-serialization; a false return ends parsing
                    // early and returns this.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
