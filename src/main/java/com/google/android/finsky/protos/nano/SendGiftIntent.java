/*
 * Carries three optional strings, a chooser title (field 1), share text (field 2) and a gift card
 * id (field 3), as a protobuf nano message. The presence of each string is tracked by one bit of
 * bitField0_ (1, 2 and 4), which mergeFrom sets when it reads the field. writeTo and
 * computeSerializedSize emit only fields whose bit is set, and equals requires matching bits as
 * well as matching values. clear resets the bits and sets every string to empty.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SendGiftIntent extends ExtendableMessageNano<SendGiftIntent> {
    /**
     * Presence bits: 1 for the title, 2 for the share text, 4 for the gift card id; a field with
     * its bit clear is not serialized even if its string is non-empty.
     */
    private int bitField0_;
    private String giftCardId_;
    private String intentChooserTitle_;
    private String shareText_;

    public SendGiftIntent() {
        clear();
    }

    public SendGiftIntent clear() {
        this.bitField0_ = 0;
        this.intentChooserTitle_ = "";
        this.shareText_ = "";
        this.giftCardId_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SendGiftIntent)) {
            return false;
        }
        SendGiftIntent that = (SendGiftIntent) other;
        // A field read as empty differs from one never set: e.g. an empty title read from input
        // sets bit 1, so it is unequal to a cleared instance although both strings are empty.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.intentChooserTitle_.equals(that.intentChooserTitle_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.shareText_.equals(that.shareText_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.giftCardId_.equals(that.giftCardId_)) {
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
        // Presence bits are left out of the hash; this still agrees with equals, since equals also
        // demands equal strings.
        int result = ((((getClass().getName().hashCode() + 527) * 31) + this.intentChooserTitle_.hashCode()) * 31) + this.shareText_.hashCode();
        result = (((result * 31) + this.giftCardId_.hashCode()) * 31) + 0;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode = 0;
        } else {
            hashCode = this.unknownFieldData.hashCode();
        }
        return result + hashCode;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.intentChooserTitle_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.shareText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.giftCardId_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.intentChooserTitle_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.shareText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.giftCardId_);
        }
        return size;
    }

    public SendGiftIntent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-delimited string; a later record for the same
                // field overwrites the earlier value.
                case 10:
                    this.intentChooserTitle_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.shareText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3 ((3 << 3) | 2).
                case 26:
                    this.giftCardId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // A false return from storeUnknownField ends the merge, keeping the fields
                    // read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
