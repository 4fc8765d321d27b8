/*
 * A nano protocol-buffer message holding an assist card, a title, a message, circle fields (arc
 * angle, arc colour and inner message) and a button. mergeFrom decodes tagged fields from an input
 * buffer. Each time it reads one of the five scalars, it sets that scalar's bit in bitField0_.
 * writeTo and computeSerializedSize then emit or measure, in the same field order, the
 * sub-messages that are non-null and the scalars whose bit is set. equals and hashCode compare the
 * same values, plus the unknown fields the base class keeps.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class GenericData extends ExtendableMessageNano<GenericData> {
    public AssistCard assistCard;
    /**
     * Presence bits for the five scalars: 1 title, 2 message, 4 arc angle, 8 arc colour, 16 inner
     * message. A scalar is serialized only when its bit is set, so a value equal to its default is
     * still written if it was read from input.
     */
    private int bitField0_;
    public AssistCardButton button;
    private int circleArcAngle_;
    private String circleArcColorArgb_;
    private String circleInnerMessage_;
    private String message_;
    private String title_;

    public GenericData() {
        clear();
    }

    /**
     * Resets every field to its default and returns this for chaining. Strings become non-null
     * empty strings, so equals and hashCode can call methods on them without null checks. A
     * cachedSize of -1 marks the serialized size as not yet computed.
     */
    public GenericData clear() {
        this.bitField0_ = 0;
        this.assistCard = null;
        this.title_ = "";
        this.message_ = "";
        this.circleArcAngle_ = 0;
        this.circleArcColorArgb_ = "";
        this.circleInnerMessage_ = "";
        this.button = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericData)) {
            return false;
        }
        GenericData other = (GenericData) o;
        // Sub-messages match when both are null or when equals holds on them.
        if (!(this.assistCard == null ? other.assistCard == null : this.assistCard.equals(other.assistCard))) {
            return false;
        }
        // Each scalar must agree both in its presence bit and in its value. For example, two
        // messages whose titles are both empty strings differ if only one has bit 1 set.
        if (((this.bitField0_ & 1) == 1) == ((other.bitField0_ & 1) == 1) && this.title_.equals(other.title_) && ((this.bitField0_ & 2) == 2) == ((other.bitField0_ & 2) == 2) && this.message_.equals(other.message_) && ((this.bitField0_ & 4) == 4) == ((other.bitField0_ & 4) == 4) && this.circleArcAngle_ == other.circleArcAngle_ && ((this.bitField0_ & 8) == 8) == ((other.bitField0_ & 8) == 8) && this.circleArcColorArgb_.equals(other.circleArcColorArgb_) && ((this.bitField0_ & 16) == 16) == ((other.bitField0_ & 16) == 16) && this.circleInnerMessage_.equals(other.circleInnerMessage_)) {
            if (!(this.button == null ? other.button == null : this.button.equals(other.button))) {
                return false;
            }
            // Null and empty unknown-field data count as the same, so a parsed message with no
            // unknown fields can equal a freshly built one.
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
        // The hash starts at 527 plus the class-name hash and folds in each field with multiplier
        // 31. Presence bits are left out, which stays consistent with equals because equal
        // messages always have equal values.
        int result = ((((((((getClass().getName().hashCode() + 527) * 31) + (this.assistCard == null ? 0 : this.assistCard.hashCode())) * 31) + this.title_.hashCode()) * 31) + this.message_.hashCode()) * 31) + this.circleArcAngle_;
        int hashCode = (((((((result * 31) + this.circleArcColorArgb_.hashCode()) * 31) + this.circleInnerMessage_.hashCode()) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
        return hashCode;
    }

    /**
     * Fields go out in ascending field number: sub-messages when non-null, scalars when their bit
     * is set. super.writeTo then appends any stored unknown fields.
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
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.circleArcAngle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.circleArcColorArgb_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.circleInnerMessage_);
        }
        if (this.button != null) {
            output.writeMessage(7, this.button);
        }
        super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo writes, with the same field numbers and types.
     * Otherwise length prefixes computed from this size would disagree with the bytes actually
     * written.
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
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.circleArcAngle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.circleArcColorArgb_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.circleInnerMessage_);
        }
        if (this.button != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(7, this.button);
        }
        return size;
    }

    /**
     * Reads tags until tag 0 marks the end of input. Each tag is the field number shifted left
     * three bits plus the wire type. For example, 18 = (2 << 3) | 2 is length-delimited field 2,
     * the title.
     */
    public GenericData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing sub-message is reused, so a second occurrence of field 1 merges
                    // into it instead of replacing it.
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
                // 32 = (4 << 3) | 0, a varint-encoded field 4.
                case 32:
                    this.circleArcAngle_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.circleArcColorArgb_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.circleInnerMessage_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                // 58 = (7 << 3) | 2, length-delimited field 7; as with field 1, an existing button
                // is merged into.
                case 58:
                    if (this.button == null) {
                        this.button = new AssistCardButton();
                    }
                    input.readMessage(this.button);
                    break;
                default:
                    // Unrecognized tags are kept by the base class so they are written back out
                    // later. A false result ends parsing, returning the fields read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
