/*
 * Wraps a single optional list URL string as field 1. mergeFrom sets the string and its presence
 * bit 0x1 in bitField0_. writeTo and computeSerializedSize emit and count the string only while
 * that bit is set. equals requires both the bit and the string to match.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class InlineStream extends ExtendableMessageNano<InlineStream> {
    private String listUrl_;
    /**
     * Only bit 0x1 is used, and it marks listUrl_ as present.
     */
    private int bitField0_;

    public InlineStream() {
        clear();
    }

    public InlineStream clear() {
        this.bitField0_ = 0;
        // Empty rather than null, so equals and hashCode can call methods on it directly.
        this.listUrl_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InlineStream)) {
            return false;
        }
        InlineStream other = (InlineStream) o;
        // Presence is compared as well as text, so an empty URL read from input differs from one
        // never set.
        if (((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1)) || (!this.listUrl_.equals(other.listUrl_))) {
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
        result = 31 * result + this.listUrl_.hashCode();
        return 31 * result + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty URL is still written when its bit is set, so an explicitly present empty value
        // survives a round trip.
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(1, this.listUrl_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.listUrl_);
        }
        return size;
    }

    public InlineStream mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited: (1 << 3) | 2.
                    case 10:
                        this.listUrl_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Unknown tags are kept for re-serialization; a false result stops
                        // parsing.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
