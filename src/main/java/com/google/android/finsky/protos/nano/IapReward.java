/*
 * Carries reward text and art: three optional strings (description, disclaimer HTML and share
 * text, fields 1 to 3) and an optional Common.Image badge (field 4). Each string's presence is one
 * bit in bitField0_, 0x1, 0x2 and 0x4 in field order, set only by mergeFrom. The badge counts as
 * present when non-null. writeTo and computeSerializedSize test the same conditions in the same
 * order, so the reported size matches the bytes written. equals checks each bit together with its
 * value, while hashCode uses only the values.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class IapReward extends ExtendableMessageNano<IapReward> {
    public Common.Image rewardBadge;
    private String rewardDescription_;
    private String disclaimerHtml_;
    private String shareText_;
    /**
     * Bits 0x1, 0x2 and 0x4 mark rewardDescription_, disclaimerHtml_ and shareText_ as present.
     * clear() resets all three to 0.
     */
    private int bitField0_;

    public IapReward() {
        clear();
    }

    public IapReward clear() {
        this.bitField0_ = 0;
        // Strings reset to empty rather than null, so equals and hashCode can call methods on them
        // without null checks.
        this.rewardDescription_ = "";
        this.disclaimerHtml_ = "";
        this.shareText_ = "";
        this.rewardBadge = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IapReward)) {
            return false;
        }
        IapReward other = (IapReward) o;
        // A string read as empty does not equal an unset one, because the presence bit must match
        // as well as the value.
        if (((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1))
                || (!this.rewardDescription_.equals(other.rewardDescription_))) {
            return false;
        }
        if (((this.bitField0_ & 0x2) != (other.bitField0_ & 0x2))
                || (!this.disclaimerHtml_.equals(other.disclaimerHtml_))) {
            return false;
        }
        if (((this.bitField0_ & 0x4) != (other.bitField0_ & 0x4))
                || (!this.shareText_.equals(other.shareText_))) {
            return false;
        }
        // Badge equality goes through Common.Image.equals, and two null badges count as equal.
        if (this.rewardBadge == null ? other.rewardBadge != null : !this.rewardBadge.equals(other.rewardBadge)) {
            return false;
        }
        if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty())) {
            return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + this.rewardDescription_.hashCode();
        result = 31 * result + this.disclaimerHtml_.hashCode();
        result = 31 * result + this.shareText_.hashCode();
        result = 31 * result + (this.rewardBadge == null ? 0 : this.rewardBadge.hashCode());
        return 31 * result + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    /**
     * Fields go out in ascending field number, and then the base class appends any retained
     * unknown fields.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(1, this.rewardDescription_);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            output.writeString(2, this.disclaimerHtml_);
        }
        if ((this.bitField0_ & 0x4) != 0) {
            output.writeString(3, this.shareText_);
        }
        if (this.rewardBadge != null) {
            output.writeMessage(4, this.rewardBadge);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rewardDescription_);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.disclaimerHtml_);
        }
        if ((this.bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.shareText_);
        }
        // Each condition here mirrors one in writeTo and must stay in step with it, otherwise the
        // cached size would disagree with the written bytes.
        if (this.rewardBadge != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.rewardBadge);
        }
        return size;
    }

    public IapReward mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            while (true) {
                int tag = input.readTag();
                // Length-delimited fields use tag (n << 3) | 2 for field n. That gives 10, 18 and
                // 26 for the strings in fields 1 to 3, and 34 for the badge in field 4.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.rewardDescription_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.disclaimerHtml_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        this.shareText_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        // A repeated badge field merges into the existing image rather than
                        // replacing it.
                        if (this.rewardBadge == null) {
                            this.rewardBadge = new Common.Image();
                        }
                        input.readMessage(this.rewardBadge);
                        break;
                    default:
                        // Unknown tags are stored so they survive a later writeTo; a false result
                        // stops parsing.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
