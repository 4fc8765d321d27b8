/*
 * Holds one reward row of a promotion header as a protobuf nano message: an optional icon message
 * and an HTML message string. Its parent header builds arrays of it from emptyArray() and
 * per-record mergeFrom() calls. clear() resets the state the constructor starts from, and
 * writeTo() and computeSerializedSize() must emit the same fields under the same conditions.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class PromotionCampaignRewardDetailRow
        extends ExtendableMessageNano<PromotionCampaignRewardDetailRow> {
    public Common.Image icon;
    private String messageHtml_;
    /**
     * Bit 1 records that messageHtml_ was set, so an explicit empty string is still serialized.
     */
    private int bitField0_ = 0;
    /**
     * Volatile so that a thread reading it without the lock sees a fully built array.
     */
    private static volatile PromotionCampaignRewardDetailRow[] _emptyArray;

    /**
     * Double-checked lazy creation under the library's shared lock returns one zero-length array
     * to every caller. Any number of messages can then start with it without allocating.
     */
    public static PromotionCampaignRewardDetailRow[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PromotionCampaignRewardDetailRow[0];
                }
            }
        }
        return _emptyArray;
    }

    public PromotionCampaignRewardDetailRow() {
        clear();
    }

    public PromotionCampaignRewardDetailRow clear() {
        icon = null;
        messageHtml_ = "";
        bitField0_ = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PromotionCampaignRewardDetailRow)) {
            return false;
        }
        PromotionCampaignRewardDetailRow other = (PromotionCampaignRewardDetailRow) o;
        if (icon == null) {
            if (other.icon != null) {
                return false;
            }
        } else if (!icon.equals(other.icon)) {
            return false;
        }
        // The presence bit takes part in equality, so set-to-empty and unset differ.
        if ((bitField0_ & 1) != (other.bitField0_ & 1) ||
                !messageHtml_.equals(other.messageHtml_)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = getClass().getName().hashCode() + 527;
        result = 31 * result + (icon == null ? 0 : icon.hashCode());
        result = 31 * result + messageHtml_.hashCode();
        result = 31 * result + (unknownFieldData == null || unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (icon != null) {
            output.writeMessage(1, icon);
        }
        if ((bitField0_ & 1) != 0) {
            output.writeString(2, messageHtml_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (icon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, icon);
        }
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, messageHtml_);
        }
        return size;
    }

    @Override
    public PromotionCampaignRewardDetailRow mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        do {
            tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The icon is created only on first sight, so later occurrences of field 1
                    // merge into the same instance.
                    if (icon == null) {
                        icon = new Common.Image();
                    }
                    input.readMessage(icon);
                    continue;
                case 18:
                    messageHtml_ = input.readString();
                    bitField0_ |= 1;
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    continue;
            }
        } while (true);
    }
}
