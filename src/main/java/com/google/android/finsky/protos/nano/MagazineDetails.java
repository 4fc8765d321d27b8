/*
 * Holds five optional magazine fields, four strings and one boolean, and moves them to and from
 * the protocol buffer wire format. mergeFrom sets a bit in bitField0_ for each field it reads.
 * writeTo and computeSerializedSize emit only fields whose bit is set, so a field counts as
 * present only once it has been parsed. Tags matching no field go to the inherited unknown-field
 * store and are written back after the known fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MagazineDetails extends ExtendableMessageNano<MagazineDetails> {
    /**
     * Presence bits: 1 parentDetailsUrl_, 2 deviceAvailabilityDescriptionHtml_, 4 psvDescription_,
     * 8 deliveryFrequencyDescription_, 16 forceIssuePriceOnCards_.
     */
    private int bitField0_;
    private String deliveryFrequencyDescription_;
    private String deviceAvailabilityDescriptionHtml_;
    private boolean forceIssuePriceOnCards_;
    private String parentDetailsUrl_;
    private String psvDescription_;

    public MagazineDetails() {
        clear();
    }

    /**
     * Absent fields get empty strings and false, so the strings are never null and equals and
     * hashCode can call methods on them directly; a cachedSize of -1 marks the serialized size as
     * not yet computed.
     */
    public MagazineDetails clear() {
        this.bitField0_ = 0;
        this.parentDetailsUrl_ = "";
        this.deviceAvailabilityDescriptionHtml_ = "";
        this.psvDescription_ = "";
        this.deliveryFrequencyDescription_ = "";
        this.forceIssuePriceOnCards_ = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MagazineDetails)) {
            return false;
        }
        MagazineDetails other = (MagazineDetails) o;
        // Each field must match in both presence bit and value, so an absent string and one parsed
        // as empty are not equal; a null and an empty unknown-field store count as the same.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.parentDetailsUrl_.equals(other.parentDetailsUrl_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.deviceAvailabilityDescriptionHtml_.equals(other.deviceAvailabilityDescriptionHtml_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.psvDescription_.equals(other.psvDescription_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.deliveryFrequencyDescription_.equals(other.deliveryFrequencyDescription_) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.forceIssuePriceOnCards_ == other.forceIssuePriceOnCards_) {
            return this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? other.unknownFieldData == null || other.unknownFieldData.isEmpty() : this.unknownFieldData.equals(other.unknownFieldData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int i;
        // Mixes in values but not presence bits, which stays consistent with equals because equal
        // objects also share values; the boolean adds 1231 or 1237, as Boolean.hashCode does.
        int result = (((((((((((17 * 31) + getClass().getName().hashCode()) * 31) + this.parentDetailsUrl_.hashCode()) * 31) + this.deviceAvailabilityDescriptionHtml_.hashCode()) * 31) + this.psvDescription_.hashCode()) * 31) + this.deliveryFrequencyDescription_.hashCode()) * 31) + (this.forceIssuePriceOnCards_ ? 1231 : 1237);
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            i = 0;
        } else {
            i = this.unknownFieldData.hashCode();
        }
        return (result * 31) + i;
    }

    public MagazineDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 10 is field
            // 1 length-delimited and 40 is field 5 varint; 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.parentDetailsUrl_ = input.readString();
                // If the field appears again on the wire, the later value overwrites this one.
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.deviceAvailabilityDescriptionHtml_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.psvDescription_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.deliveryFrequencyDescription_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 40) {
                this.forceIssuePriceOnCards_ = input.readBool();
                this.bitField0_ |= 16;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.parentDetailsUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.deviceAvailabilityDescriptionHtml_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.psvDescription_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.deliveryFrequencyDescription_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.forceIssuePriceOnCards_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.parentDetailsUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.deviceAvailabilityDescriptionHtml_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.psvDescription_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.deliveryFrequencyDescription_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(5, this.forceIssuePriceOnCards_);
        }
        return size;
    }
}
