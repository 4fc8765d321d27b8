/*
 * A nano protocol-buffer message pairing an assist card and a button with a title, a message and
 * an icon image. mergeFrom fills the fields from tagged input and marks the two strings as present
 * in bitField0_. writeTo and computeSerializedSize emit or measure non-null sub-messages and
 * present strings in field order, followed by stored unknown fields. equals requires matching
 * presence bits, values and unknown fields, and hashCode folds in the same values.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GenericIllustration extends ExtendableMessageNano<GenericIllustration> {
    public AssistCard assistCard;
    /**
     * Bit 1 marks the title and bit 2 the message. Only these two strings carry presence bits; the
     * three sub-messages signal absence with null.
     */
    private int bitField0_;
    public AssistCardButton button;
    public Common.Image icon;
    private String message_;
    private String title_;

    public GenericIllustration() {
        clear();
    }

    /**
     * Strings reset to non-null empty strings and sub-messages to null. A cachedSize of -1 forces
     * the serialized size to be recomputed.
     */
    public GenericIllustration clear() {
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
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericIllustration)) {
            return false;
        }
        GenericIllustration other = (GenericIllustration) o;
        if (!(this.assistCard == null ? other.assistCard == null : this.assistCard.equals(other.assistCard))) {
            return false;
        }
        // Title and message must match in both presence and value before the icon and button are
        // compared null-safely.
        if (((this.bitField0_ & 1) == 1) == ((other.bitField0_ & 1) == 1) && this.title_.equals(other.title_) && ((this.bitField0_ & 2) == 2) == ((other.bitField0_ & 2) == 2) && this.message_.equals(other.message_)) {
            if (!(this.icon == null ? other.icon == null : this.icon.equals(other.icon))) {
                return false;
            }
            if (!(this.button == null ? other.button == null : this.button.equals(other.button))) {
                return false;
            }
            // Null and empty unknown-field data are treated alike, matching the zero that hashCode
            // uses for both.
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                    return true;
                }
                return false;
            }
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
        return false;
    }

    public int hashCode() {
        // The hash starts at 527 plus the class-name hash and folds each field in with multiplier
        // 31. Null sub-messages contribute 0, and presence bits are not included.
        int result = ((((((getClass().getName().hashCode() + 527) * 31) + (this.assistCard == null ? 0 : this.assistCard.hashCode())) * 31) + this.title_.hashCode()) * 31) + this.message_.hashCode();
        return (((((result * 31) + (this.icon == null ? 0 : this.icon.hashCode())) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    /**
     * Writes fields 1 to 5 in order, skipping null sub-messages and unset strings, then appends
     * unknown fields.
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
     * Must mirror writeTo field for field so that length prefixes match the bytes written.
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
     * Loops over tags until tag 0. Each tag is (field << 3) | wire type, so 34 = (4 << 3) | 2 is
     * the icon and 42 = (5 << 3) | 2 is the button.
     */
    public GenericIllustration mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Reusing an existing icon makes a repeated field 4 merge into it rather than
                    // replace it.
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
                    // Unknown tags are stored for re-serialization. A false result stops parsing
                    // and returns what was read.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
