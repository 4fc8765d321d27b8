/*
 * Holds a message with a nested card, three optional strings, one icon image and a nested button,
 * and moves it to and from the protocol buffer wire format. mergeFrom fills fields by tag and
 * records string presence in bitField0_; writeTo and computeSerializedSize read the same bits and
 * null checks so the bytes written and the size reported stay in step. Fields are written in
 * ascending number from 1 to 6, followed by any unknown fields the superclass stored. equals and
 * hashCode compare every field value plus unknown-field data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GenericCombo extends ExtendableMessageNano<GenericCombo> {
    public AssistCard assistCard;
    /**
     * Three presence bits: 1 for title_ (field 2), 2 for message_ (field 3), 4 for
     * messageAboveButton_ (field 5).
     */
    private int bitField0_;
    public AssistCardButton button;
    public Common.Image icon;
    private String messageAboveButton_;
    private String message_;
    private String title_;

    public GenericCombo() {
        clear();
    }

    /**
     * Returns this; every string resets to empty with its bit cleared and every nested message to
     * null.
     */
    public GenericCombo clear() {
        this.bitField0_ = 0;
        this.assistCard = null;
        this.title_ = "";
        this.message_ = "";
        this.icon = null;
        this.messageAboveButton_ = "";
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
        if (!(o instanceof GenericCombo)) {
            return false;
        }
        GenericCombo other = (GenericCombo) o;
        // A string counts as equal only when both its presence bit and its value match, so an
        // unset title and an explicitly empty one differ.
        if ((this.assistCard == null ? other.assistCard == null : this.assistCard.equals(other.assistCard)) && (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.message_.equals(other.message_) && (this.icon == null ? other.icon == null : this.icon.equals(other.icon)) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.messageAboveButton_.equals(other.messageAboveButton_) && (this.button == null ? other.button == null : this.button.equals(other.button))) {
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
        // Seeds with the class name plus 527, then folds each field in with factor 31; bits are
        // not hashed, which stays consistent with equals.
        int result = (((((((((((((getClass().getName().hashCode() + 527) * 31) + (this.assistCard == null ? 0 : this.assistCard.hashCode())) * 31) + this.title_.hashCode()) * 31) + this.message_.hashCode()) * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31) + this.messageAboveButton_.hashCode()) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31;
        // Null and empty unknown-field data both contribute 0, matching how equals treats them.
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    /**
     * Strings are gated by their presence bits, not by emptiness, so an empty string read from
     * input is written back.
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
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(5, this.messageAboveButton_);
        }
        if (this.button != null) {
            output.writeMessage(6, this.button);
        }
        super.writeTo(output);
    }

    
    /**
     * Any new field must be added here and in writeTo under identical conditions, or nested length
     * prefixes will not match the bytes written.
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
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.messageAboveButton_);
        }
        if (this.button != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(6, this.button);
        }
        return size;
    }

    /**
     * Loops until tag 0 or until an unknown tag cannot be stored; nested messages are reused if
     * present so repeated occurrences merge.
     */
    public GenericCombo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tag 42 is field 5 with wire type 2 (5 << 3 | 2); the button moves to field 6,
                // tag 50.
                case 42:
                    this.messageAboveButton_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 50:
                    if (this.button == null) {
                        this.button = new AssistCardButton();
                    }
                    input.readMessage(this.button);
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
