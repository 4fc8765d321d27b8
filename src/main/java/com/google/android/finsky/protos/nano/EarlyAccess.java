/*
 * Models a protobuf nano message with a boolean (field 1) and two strings (fields 2 and 3),
 * flagged in bitField0_ by 0x1, 0x2 and 0x4 respectively. mergeFrom reads tags until the input
 * ends and sets the matching value and bit. writeTo emits the flagged fields in ascending field
 * order and then the superclass's unknown fields, and computeSerializedSize sums the same set.
 * equals checks each field's bit and then its value; hashCode mixes values only, so equal messages
 * still hash alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class EarlyAccess extends ExtendableMessageNano<EarlyAccess> {
    /**
     * Presence bits: 0x1 for earlyAccessCapReached_, 0x2 for developerFeedbackUrl_ and 0x4 for
     * developerFeedbackEmailAddress_.
     */
    private int bitField0_;
    private String developerFeedbackEmailAddress_;
    private String developerFeedbackUrl_;
    private boolean earlyAccessCapReached_;

    public EarlyAccess() {
        clear();
    }

    public EarlyAccess clear() {
        bitField0_ = 0;
        // false and "" are the defaults an unset field reports; while its bit is clear the field
        // is not serialized.
        earlyAccessCapReached_ = false;
        developerFeedbackUrl_ = "";
        developerFeedbackEmailAddress_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EarlyAccess)) {
            return false;
        }
        EarlyAccess other = (EarlyAccess) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        // An unset flag and an explicit false both read false, so the bit check above is what
        // tells them apart.
        if (earlyAccessCapReached_ != other.earlyAccessCapReached_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!developerFeedbackUrl_.equals(other.developerFeedbackUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!developerFeedbackEmailAddress_.equals(other.developerFeedbackEmailAddress_)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        int i = earlyAccessCapReached_ ? 1231 : 1237;
        result = i + (result * 31);
        result = (31 * result) + developerFeedbackUrl_.hashCode();
        result = (31 * result) + developerFeedbackEmailAddress_.hashCode();
        result = 31 * result;
        int unknownHash;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeBool(1, earlyAccessCapReached_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, developerFeedbackUrl_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, developerFeedbackEmailAddress_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, earlyAccessCapReached_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, developerFeedbackUrl_);
        }
        if ((bitField0_ & 0x4) != 0) {
            // Returning early here gives the same total as adding to size and falling through.
            return size + CodedOutputByteBufferNano.computeStringSize(3, developerFeedbackEmailAddress_);
        }
        return size;
    }

    public EarlyAccess mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
                case 8:
                    earlyAccessCapReached_ = input.readBool();
                    bitField0_ |= 0x1;
                    break;
                case 18:
                    developerFeedbackUrl_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                // Tag 26 is field 3 with wire type 2: (3 << 3) | 2.
                case 26:
                    developerFeedbackEmailAddress_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                default:
                    // A known field number sent with a different wire type lands here too. For
                    // example, tag 10 is field 1 but length-delimited, so it does not match case 8
                    // and is stored as unknown.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
