/*
 * A nano protocol-buffer message with two unsigned 32-bit varint fields, an auto-scroll event
 * delay and a scroll speed, each tracked by a presence bit. mergeFrom reads the fields and sets
 * their bits. writeTo and computeSerializedSize emit or measure only the fields whose bit is set.
 * equals compares bits, values and unknown fields, and hashCode uses the values and unknown
 * fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class HighlightsBannerAutoScrollParams extends ExtendableMessageNano<HighlightsBannerAutoScrollParams> {
    private int autoScrollEventDelayMs_;
    /**
     * Bit 1 marks the auto-scroll delay as present and bit 2 the scroll speed. Only mergeFrom sets
     * these bits here.
     */
    private int bitField0_;
    private int scrollSpeedMsPerInch_;

    public HighlightsBannerAutoScrollParams() {
        clear();
    }

    public HighlightsBannerAutoScrollParams clear() {
        this.bitField0_ = 0;
        this.autoScrollEventDelayMs_ = 0;
        this.scrollSpeedMsPerInch_ = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HighlightsBannerAutoScrollParams)) {
            return false;
        }
        HighlightsBannerAutoScrollParams other = (HighlightsBannerAutoScrollParams) o;
        // Both presence and value must agree. For example, a delay of 0 read from input is not
        // equal to the default 0 that was never read, because only the first has bit 1 set.
        if (((this.bitField0_ & 1) == 1) == ((other.bitField0_ & 1) == 1) && this.autoScrollEventDelayMs_ == other.autoScrollEventDelayMs_ && ((this.bitField0_ & 2) == 2) == ((other.bitField0_ & 2) == 2) && this.scrollSpeedMsPerInch_ == other.scrollSpeedMsPerInch_) {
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
        // The hash is 527 plus the class-name hash, then each value folded in with multiplier 31;
        // presence bits do not take part.
        int result = ((((getClass().getName().hashCode() + 527) * 31) + this.autoScrollEventDelayMs_) * 31) + this.scrollSpeedMsPerInch_;
        int hashCode = (result * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
        return hashCode;
    }

    /**
     * The fields are encoded as unsigned varints from Java ints. A stored negative int stands for
     * a value above Integer.MAX_VALUE and still encodes as unsigned.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeUInt32(1, this.autoScrollEventDelayMs_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeUInt32(2, this.scrollSpeedMsPerInch_);
        }
        super.writeTo(output);
    }

    /**
     * Must add the same fields writeTo writes, or length prefixes built from this size would not
     * match the output.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeUInt32Size(1, this.autoScrollEventDelayMs_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeUInt32Size(2, this.scrollSpeedMsPerInch_);
        }
        return size;
    }

    public HighlightsBannerAutoScrollParams mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 = (1 << 3) | 0 is varint field 1, and 16 = (2 << 3) | 0 is varint field 2.
                case 8:
                    this.autoScrollEventDelayMs_ = input.readUInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.scrollSpeedMsPerInch_ = input.readUInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unrecognized tags are kept for re-serialization. A false result ends parsing
                    // with the values read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
