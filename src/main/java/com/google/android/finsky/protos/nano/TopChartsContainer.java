/*
 * A nano-protobuf message that pairs an optional nested SelectOptions (field 1) with a chart
 * display type enum (field 2), whose presence is tracked by bit 1 of bitField0_. mergeFrom
 * validates the enum through ChartDisplayTypeProto.ChartDisplayType.checkIdOrThrow. An
 * unrecognised value is kept as unknown field data and does not stop the parse. writeTo and
 * computeSerializedSize both emit the enum only when its bit is set, and the message only when it
 * is non-null.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TopChartsContainer extends ExtendableMessageNano<TopChartsContainer> {
    public SelectOptions categorySelection;
    private int bitField0_;
    private int chartDisplayType_;

    public TopChartsContainer() {
        clear();
    }

    public TopChartsContainer clear() {
        this.bitField0_ = 0;
        this.categorySelection = null;
        // The default display type is 1, not 0. While the bit is clear this value is not written,
        // yet equals and hashCode still read it.
        this.chartDisplayType_ = 1;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.categorySelection != null) {
            output.writeMessage(1, this.categorySelection);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.chartDisplayType_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.categorySelection != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.categorySelection);
        }
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(2, this.chartDisplayType_);
        }
        return size;
    }

    public TopChartsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.categorySelection == null) {
                        this.categorySelection = new SelectOptions();
                    }
                    input.readMessage(this.categorySelection);
                    break;
                // Tag 16 is field 2 with varint wire type 0 (2 << 3 | 0).
                case 16:
                    // The position before the varint is saved so that a rejected value can be read
                    // again by storeUnknownField.
                    int offset = input.getPosition();
                    try {
                        this.chartDisplayType_ = ChartDisplayTypeProto.ChartDisplayType.checkIdOrThrow(input.readInt32());
                        this.bitField0_ |= 1;
                        break;
                    } catch (IllegalArgumentException e) {
                        // Rewinding puts the varint back so that storeUnknownField records it as
                        // unknown data, which the base writeTo emits again. chartDisplayType_ and
                        // its bit keep their earlier values.
                        input.rewindToPosition(offset);
                        storeUnknownField(input, tag);
                        break;
                    }
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopChartsContainer)) {
            return false;
        }
        TopChartsContainer other = (TopChartsContainer) o;
        if (this.categorySelection != null ? this.categorySelection.equals(other.categorySelection) : other.categorySelection == null) {
            // The presence bit and the value must both match. A message with the default 1 left
            // unset therefore differs from one that read 1 from input.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.chartDisplayType_ != other.chartDisplayType_) {
                return false;
            }
            if (this.unknownFieldData != null) {
                if (!this.unknownFieldData.isEmpty()) {
                    return this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
            if (other.unknownFieldData != null) {
                if (!other.unknownFieldData.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        int result = getClass().getName().hashCode() + 527;
        int hashCode2 = this.categorySelection == null ? 0 : this.categorySelection.hashCode();
        result = ((((result * 31) + hashCode2) * 31) + this.chartDisplayType_) * 31;
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                hashCode = this.unknownFieldData.hashCode();
                return result + hashCode;
            }
        }
        hashCode = 0;
        return result + hashCode;
    }
}
