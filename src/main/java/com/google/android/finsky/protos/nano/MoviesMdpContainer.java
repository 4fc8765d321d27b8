/*
 * Holds one optional boolean, useCompressedLayout_, whose presence is tracked by bit 1 of
 * bitField0_, and carries it through the nano protobuf wire format. writeTo and
 * computeSerializedSize emit field 1 only when that bit is set. mergeFrom sets the bit for each
 * tag 8 it reads, and clear resets both the value and the bit. equals checks presence, value and
 * unknown fields, while hashCode uses only the value and unknown fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MoviesMdpContainer extends ExtendableMessageNano<MoviesMdpContainer> {
    /**
     * Bit 1 records that useCompressedLayout_ was set. Reading an explicit false still sets it, so
     * that false is serialized again.
     */
    private int bitField0_;
    private boolean useCompressedLayout_;

    public MoviesMdpContainer() {
        this.clear();
    }

    public MoviesMdpContainer clear() {
        this.bitField0_ = 0;
        this.useCompressedLayout_ = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        boolean flag = true;
        if(object == this) {
            return flag;
        }
        if(!(object instanceof MoviesMdpContainer)) {
            flag = false;
            return flag;
        }

        MoviesMdpContainer other = (MoviesMdpContainer)object;
        // Presence is compared first, so a message with the field set to false differs from one
        // that never set it.
        if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            flag = false;
            return flag;
        }

        if(this.useCompressedLayout_ != other.useCompressedLayout_) {
            flag = false;
            return flag;
        }

        if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if(other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                flag = false;
            }

        } else {
            flag = this.unknownFieldData.equals(other.unknownFieldData);
        }
        return flag;
    }

    public int hashCode() {
        int i = 0;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false. The base of 527
        // plus the class name hash is multiplied by 31, the boolean hash is added, and the sum is
        // multiplied by 31 again before the unknown-field hash is added.
        int j = ((useCompressedLayout_ ? 1231 : 1237) + (527 + getClass().getName().hashCode()) * 31) * 31;
        if(unknownFieldData != null && !unknownFieldData.isEmpty()) {
            i = unknownFieldData.hashCode();
        }
        return j + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if((1 & bitField0_) != 0) {
            output.writeBool(1, useCompressedLayout_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int i = super.computeSerializedSize();
        if((1 & bitField0_) != 0) {
            i += CodedOutputByteBufferNano.computeBoolSize(1, useCompressedLayout_);
        }
        return i;
    }

    @Override
    public MoviesMdpContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            MoviesMdpContainer result;
            int i = input.readTag();
            // Tag 8 is field 1 with the varint wire type. readTag returns 0 at end of input, which
            // case 0 handles.
            switch(i) {
                default: {
                    result = this;
                    // Stored unknown fields are kept for writeTo. A false return exits to the
                    // return below.
                    if(super.storeUnknownField(input, i)) {
                        continue;
                    }
                    break;

                }
                case 0: {
                    result = this;
                    break;
                }
                case 8: {
                    useCompressedLayout_ = input.readBool();
                    bitField0_ |= 1;
                    continue;
                }
            }
            return result;
        }
        while(true);
    }
}
