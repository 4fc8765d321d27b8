/*
 * Holds one protocol buffer message with five optional fields (three nested messages and two
 * strings) and converts it to and from the wire format through the nano runtime. mergeFrom reads
 * tags until the input ends, filling fields and setting presence bits in bitField0_. writeTo and
 * computeSerializedSize then emit or measure only the fields that are non-null or marked present,
 * in field-number order. The constructor calls clear, so a new instance starts empty. Unknown tags
 * are kept by the superclass and take part in equals, hashCode and serialization.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GenericCTA extends ExtendableMessageNano<GenericCTA> {
    public AssistCard assistCard;
    /**
     * Presence bits for the strings: bit 1 marks title_ (field 2) and bit 2 marks buttonMessage_
     * (field 4). A string is written only when its bit is set, even if the value is empty.
     */
    private int bitField0_;
    public AssistCardButton button;
    private String buttonMessage_;
    public Common.Image icon;
    private String title_;

    public GenericCTA() {
        clear();
    }

    /**
     * Returns this for chaining; cachedSize goes back to -1 so a size measured before the reset is
     * not reused.
     */
    public GenericCTA clear() {
        this.bitField0_ = 0;
        this.assistCard = null;
        this.title_ = "";
        this.icon = null;
        this.buttonMessage_ = "";
        this.button = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    
    /**
     * Equal means each nested message is both-null or equal, each string has the same presence bit
     * and value, and the unknown fields match, with null and empty unknown-field data counted as
     * the same.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericCTA)) {
            return false;
        }
        GenericCTA other = (GenericCTA) o;
        if ((this.assistCard == null ? other.assistCard == null : this.assistCard.equals(other.assistCard)) && (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.icon == null ? other.icon == null : this.icon.equals(other.icon)) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.buttonMessage_.equals(other.buttonMessage_) && (this.button == null ? other.button == null : this.button.equals(other.button))) {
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

    
    /**
     * Presence bits are left out of the hash, so messages that differ only in a bit hash alike but
     * stay unequal, which the hashCode contract allows.
     */
    public int hashCode() {
        int i = 0;
        int result = (((((((((((getClass().getName().hashCode() + 527) * 31) + (this.assistCard == null ? 0 : this.assistCard.hashCode())) * 31) + this.title_.hashCode()) * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31) + this.buttonMessage_.hashCode()) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31;
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.assistCard != null) {
            output.writeMessage(1, this.assistCard);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.title_);
        }
        if (this.icon != null) {
            output.writeMessage(3, this.icon);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.buttonMessage_);
        }
        if (this.button != null) {
            output.writeMessage(5, this.button);
        }
        super.writeTo(output);
    }

    
    /**
     * Must count exactly what writeTo writes, under the same conditions, because writeMessage
     * relies on this size for nested length prefixes.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.assistCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.assistCard);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if (this.icon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.icon);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.buttonMessage_);
        }
        if (this.button != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(5, this.button);
        }
        return size;
    }

    /**
     * Merges rather than replaces: a nested message already present is read into in place, while a
     * repeated string overwrites the earlier value.
     */
    public GenericCTA mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three, ORed with wire type 2 for
            // length-delimited data; field 2 gives 2 << 3 | 2 = 18.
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
                    if (this.icon == null) {
                        this.icon = new Common.Image();
                    }
                    input.readMessage(this.icon);
                    break;
                case 34:
                    this.buttonMessage_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 42:
                    if (this.button == null) {
                        this.button = new AssistCardButton();
                    }
                    input.readMessage(this.button);
                    break;
                default:
                    // Unrecognised tags are stored as unknown fields; if storeUnknownField returns
                    // false, parsing stops here.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
