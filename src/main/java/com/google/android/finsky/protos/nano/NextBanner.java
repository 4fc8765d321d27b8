/*
 * Holds a banner message with four optional string fields and converts it to and from the protobuf
 * wire format using the nano runtime. mergeFrom reads tagged values into the fields and records in
 * bitField0_ which ones arrived. writeTo and computeSerializedSize emit only the fields whose bit
 * is set, then any unrecognized fields the base class kept, so a parse-then-write round trip
 * preserves them. equals and hashCode cover the field values together with that retained unknown
 * data, and clear restores the state the constructor starts from.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class NextBanner extends ExtendableMessageNano<NextBanner> {
    /**
     * Presence bits: 0x1 title_, 0x2 subtitle_, 0x4 colorTextArgb_, 0x8 actionButtonText_. A field
     * is written only when its bit is set, even when its value is the empty default.
     */
    private int bitField0_;
    private String title_;
    private String subtitle_;
    private String colorTextArgb_;
    private String actionButtonText_;

    public NextBanner() {
        clear();
    }

    /**
     * Resets every field and sets cachedSize to -1 so the next size request recomputes instead of
     * reusing a stale length; returns this so calls can be chained.
     */
    public NextBanner clear() {
        bitField0_ = 0;
        title_ = "";
        subtitle_ = "";
        colorTextArgb_ = "";
        actionButtonText_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NextBanner)) {
            return false;
        }
        NextBanner other = (NextBanner) o;
        // Equal only when each field has the same presence bit and the same value, so an unset
        // field and one explicitly set to the empty string differ.
        if (((bitField0_ & 0x1) == (other.bitField0_ & 0x1))
                && title_.equals(other.title_)
                && (((bitField0_ & 0x2) == (other.bitField0_ & 0x2)))
                && subtitle_.equals(other.subtitle_)
                && (((bitField0_ & 0x4) == (other.bitField0_ & 0x4)))
                && colorTextArgb_.equals(other.colorTextArgb_)
                && (((bitField0_ & 0x8) == (other.bitField0_ & 0x8)))
                && actionButtonText_.equals(other.actionButtonText_)) {
            // A null unknown-field container and an empty one count as equal.
            if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                return unknownFieldData.equals(other.unknownFieldData);
            } else {
                return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
            }
        }
        return false;
    }

    public int hashCode() {
        // Presence bits are left out of the hash, so messages that differ only in them collide;
        // this still agrees with equals, which is stricter.
        int result = (getClass().getName().hashCode() + 527) * 31 + title_.hashCode();
        result = result * 31 + subtitle_.hashCode();
        result = result * 31 + colorTextArgb_.hashCode();
        result = result * 31 + actionButtonText_.hashCode();
        result = result * 31
                + (unknownFieldData != null && !unknownFieldData.isEmpty() ? unknownFieldData.hashCode() : 0);
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, title_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, subtitle_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, colorTextArgb_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, actionButtonText_);
        }
        // Unknown fields preserved during parsing are appended after the known ones.
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, subtitle_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, colorTextArgb_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, actionButtonText_);
        }
        return size;
    }

    public NextBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times eight plus wire type 2 (length-delimited): field
            // 1 gives 10, field 2 gives 18, field 3 gives 26 and field 4 gives 34. A zero tag
            // means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Unrecognized tags are stored for later re-emission; storeUnknownField
                    // returns false at an end-group tag, which ends this message.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    // A later occurrence of the same field overwrites the earlier value.
                    title_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    subtitle_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    colorTextArgb_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    actionButtonText_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }
}
