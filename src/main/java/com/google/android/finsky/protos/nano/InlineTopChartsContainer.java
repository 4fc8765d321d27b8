/*
 * Describes an inline top-charts block. It holds an optional URL string (field 1), two optional
 * SelectOptions messages for category and device-class filters (fields 2 and 4), and an optional
 * chart display type enum (field 3). The URL and display type track presence in bits 0x1 and 0x2
 * of bitField0_, while the two SelectOptions count as present when non-null. mergeFrom checks
 * display-type values against ChartDisplayTypeProto.ChartDisplayType before accepting them.
 * writeTo and computeSerializedSize follow the same four conditions in field order, so the
 * computed size matches the written bytes.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class InlineTopChartsContainer extends ExtendableMessageNano<InlineTopChartsContainer> {
    private String inlineTopChartsUrl_;
    public SelectOptions categorySelection;
    /**
     * Holds either a value accepted by ChartDisplayType.checkIdOrThrow or the default 1 set by
     * clear().
     */
    private int chartDisplayType_;
    public SelectOptions deviceClassFilterSelection;
    /**
     * Bit 0x1 marks inlineTopChartsUrl_ as present, and bit 0x2 marks chartDisplayType_ as
     * present.
     */
    private int bitField0_;

    public InlineTopChartsContainer() {
        clear();
    }

    public InlineTopChartsContainer clear() {
        this.bitField0_ = 0;
        this.inlineTopChartsUrl_ = "";
        this.categorySelection = null;
        // The default is 1, not 0. While bit 0x2 is clear, this value is compared and hashed but
        // never written.
        this.chartDisplayType_ = 1;
        this.deviceClassFilterSelection = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InlineTopChartsContainer)) {
            return false;
        }
        InlineTopChartsContainer other = (InlineTopChartsContainer) o;
        if (((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1))
                || (!this.inlineTopChartsUrl_.equals(other.inlineTopChartsUrl_))) {
            return false;
        }
        if (this.categorySelection == null ? other.categorySelection != null : !this.categorySelection.equals(other.categorySelection)) {
            return false;
        }
        // For display types, both the presence bit and the numeric value must match.
        if ((this.bitField0_ & 0x2) != (other.bitField0_ & 0x2) || (this.chartDisplayType_ != other.chartDisplayType_)) {
            return false;
        }
        if (this.deviceClassFilterSelection == null ? other.deviceClassFilterSelection != null : !this.deviceClassFilterSelection.equals(other.deviceClassFilterSelection)) {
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
        result = 31 * result + this.inlineTopChartsUrl_.hashCode();
        result = 31 * result + (this.categorySelection == null ? 0 : this.categorySelection.hashCode());
        // The enum number is added directly, and presence bits do not enter the hash.
        result = 31 * result + this.chartDisplayType_;
        result = 31 * result + (this.deviceClassFilterSelection == null ? 0 : this.deviceClassFilterSelection.hashCode());
        return 31 * result + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(1, this.inlineTopChartsUrl_);
        }
        if (this.categorySelection != null) {
            output.writeMessage(2, this.categorySelection);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            // Written as an int32 varint only when present.
            output.writeInt32(3, this.chartDisplayType_);
        }
        if (this.deviceClassFilterSelection != null) {
            output.writeMessage(4, this.deviceClassFilterSelection);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.inlineTopChartsUrl_);
        }
        if (this.categorySelection != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.categorySelection);
        }
        if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.chartDisplayType_);
        }
        if (this.deviceClassFilterSelection != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.deviceClassFilterSelection);
        }
        return size;
    }

    public InlineTopChartsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            while (true) {
                int tag = input.readTag();
                int newInt;
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.inlineTopChartsUrl_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        // A repeated field-2 entry merges into the existing SelectOptions rather
                        // than replacing it.
                        if (this.categorySelection == null) {
                            this.categorySelection = new SelectOptions();
                        }
                        input.readMessage(this.categorySelection);
                        break;
                    // Tag 24 is field 3 with varint wire type: (3 << 3) | 0.
                    case 24:
                        // Remembers where the varint begins, so an unrecognised value can be
                        // re-read as an unknown field.
                        value = input.getPosition();
                        try {
                            // checkIdOrThrow throws IllegalArgumentException for a number it does
                            // not recognise. In that case both the field and its presence bit are
                            // left unchanged.
                            newInt = ChartDisplayTypeProto.ChartDisplayType.checkIdOrThrow(input.readInt32());
                            this.chartDisplayType_ = newInt;
                            this.bitField0_ |= 2;
                        } catch (IllegalArgumentException ex) {
                            // Rewinding to before the varint lets storeUnknownField read tag 24's
                            // value again and keep it, so an unrecognised display type is written
                            // out again rather than dropped. Example: after clear(), a rejected
                            // value leaves chartDisplayType_ at 1 and bit 0x2 clear, and the raw
                            // varint is emitted with the unknown fields.
                            input.rewindToPosition(value);
                            storeUnknownField(input, tag);
                        }
                        break;
                    case 34:
                        // Field 4 behaves like field 2: a repeated entry merges into the existing
                        // SelectOptions instead of replacing it.
                        if (this.deviceClassFilterSelection == null) {
                            this.deviceClassFilterSelection = new SelectOptions();
                        }
                        input.readMessage(this.deviceClassFilterSelection);
                        break;
                    default:
                        // Unknown tags are stored for later re-serialization; a false result ends
                        // the parse.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
