/*
 * Holds one protobuf nano message with five optional scalar fields and converts it to and from the
 * wire format. Each field has a presence bit in bitField0_. mergeFrom sets a field's bit whenever
 * it reads that field. writeTo and computeSerializedSize emit a field only when its bit is set, so
 * a value still at its default after clear is not serialized. equals compares bits and values
 * together, and the base class carries unknown fields through unchanged.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class PiccardData extends ExtendableMessageNano<PiccardData> {
    /**
     * Presence bits are 1 for the url, 2 for the trial time, 4 for the signature, 8 for the nonce
     * and 16 for the timestamp, and wire field numbers 1 to 5 follow the same order.
     */
    private int bitField0_;
    private String piccardIntentUrl_;
    private int trialTimeInSec_;
    private String signature_;
    private long nonce_;
    private long timestampNanos_;

    public PiccardData() {
        clear();
    }

    public PiccardData clear() {
        this.bitField0_ = 0;
        this.piccardIntentUrl_ = "";
        // 300 is the value held while bit 2 is clear, and writeTo does not emit it because the bit
        // stays unset.
        this.trialTimeInSec_ = 300;
        this.signature_ = "";
        this.nonce_ = 0;
        this.timestampNanos_ = 0;
        // Unknown fields are dropped, and cachedSize is reset to -1 so the serialized size counts
        // as not yet computed.
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof PiccardData)) {
            return false;
        }
        PiccardData other = (PiccardData) o;
        // Presence must match as well as value, so an unset field and one explicitly set to the
        // same default value compare unequal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.piccardIntentUrl_.equals(other.piccardIntentUrl_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (other.bitField0_ & 2) || this.trialTimeInSec_ != other.trialTimeInSec_) {
            return false;
        }
        if ((this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.signature_.equals(other.signature_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (other.bitField0_ & 8) || this.nonce_ != other.nonce_) {
            return false;
        }
        if ((this.bitField0_ & 16) != (other.bitField0_ & 16) || this.timestampNanos_ != other.timestampNanos_) {
            return false;
        }
        // A null unknownFieldData and an empty one count as the same; otherwise both collections
        // must be equal.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                z = false;
            }
        } else if (!this.unknownFieldData.equals(other.unknownFieldData)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // Presence bits are left out of the hash, and this still agrees with equals because equal
        // objects also hold equal values. Each long is folded to 32 bits by XOR of its halves: a
        // nonce of 0x100000001 becomes 0x100000000, whose int cast is 0.
        int result = ((((((getClass().getName().hashCode() + 527) * 31 + this.piccardIntentUrl_.hashCode()) * 31 + this.trialTimeInSec_) * 31 + this.signature_.hashCode()) * 31 + (int) (this.nonce_ ^ (this.nonce_ >>> 32))) * 31 + (int) (this.timestampNanos_ ^ (this.timestampNanos_ >>> 32))) * 31;
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.piccardIntentUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.trialTimeInSec_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.signature_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.nonce_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.timestampNanos_);
        }
        // Unknown fields kept by mergeFrom are appended after the known fields.
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.piccardIntentUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.trialTimeInSec_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.signature_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.nonce_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(5, this.timestampNanos_);
        }
        return size;
    }

    public PiccardData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number times 8 plus the wire type. So 10 is field 1
            // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited, and 32 and
            // 40 are fields 4 and 5 varint. A tag of 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                case 10:
                    // If a field appears more than once, each read overwrites the earlier value,
                    // so the last occurrence wins.
                    this.piccardIntentUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 16:
                    this.trialTimeInSec_ = input.readInt32();
                    this.bitField0_ |= 2;
                    continue;
                case 26:
                    this.signature_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 32:
                    this.nonce_ = input.readInt64();
                    this.bitField0_ |= 8;
                    continue;
                case 40:
                    this.timestampNanos_ = input.readInt64();
                    this.bitField0_ |= 16;
                    continue;
                default:
                    // Other tags are kept as unknown fields. When the base class declines a tag,
                    // the loop ends and returns what has been read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
