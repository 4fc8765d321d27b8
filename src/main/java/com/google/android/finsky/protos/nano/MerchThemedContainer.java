/*
 * Carries one optional boolean theme flag as protocol buffer field 1, parsed from tag 8 (field 1,
 * varint). The flag is written back only when bit 1 of bitField0_ shows it was read. Any other
 * tags are kept as unknown fields and written after the flag.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MerchThemedContainer extends ExtendableMessageNano<MerchThemedContainer> {
    private int bitField0_;
    private boolean useDarkTheme_;

    public MerchThemedContainer() {
        clear();
    }

    public MerchThemedContainer clear() {
        this.bitField0_ = 0;
        this.useDarkTheme_ = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MerchThemedContainer)) {
            return false;
        }
        MerchThemedContainer other = (MerchThemedContainer) o;
        // A flag read as false differs from an absent flag, because the presence bits are compared
        // as well as the values.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.useDarkTheme_ != other.useDarkTheme_) {
            return false;
        }
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
    }

    public int hashCode() {
        int i = 0;
        // The flag adds 1231 for true and 1237 for false; presence is left out, which stays
        // consistent with equals since equal objects share the value.
        int result = ((((17 * 31) + getClass().getName().hashCode()) * 31) + (this.useDarkTheme_ ? 1231 : 1237)) * 31;
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    public MerchThemedContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.useDarkTheme_ = input.readBool();
                // A later occurrence of the flag overwrites an earlier one.
                this.bitField0_ |= 1;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.useDarkTheme_);
        }
        super.writeTo(output);
    }

    /**
     * Matches writeTo: the flag's bytes are added only when its presence bit is set.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(1, this.useDarkTheme_);
        }
        return size;
    }
}
