/*
 * Holds two optional strings for the protobuf nano runtime: url_ as field 1 and descriptionHtml_
 * as field 2, each with its own presence bit in bitField0_. mergeFrom reads tags until the input
 * ends, storing each value and setting its bit. writeTo emits only the flagged fields in
 * field-number order, then lets the superclass append stored unknown fields, and
 * computeSerializedSize counts exactly the same fields so a length prefix matches the bytes
 * written. equals compares presence bits and values field by field; hashCode uses the values only,
 * which stays consistent because equal messages have equal values.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class Dismissal extends ExtendableMessageNano<Dismissal> {
    /**
     * Bit 0x1 marks url_ as present and 0x2 marks descriptionHtml_ as present.
     */
    private int bitField0_;
    private String descriptionHtml_;
    private String url_;

    public Dismissal() {
        clear();
    }

    public Dismissal clear() {
        bitField0_ = 0;
        url_ = "";
        descriptionHtml_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Dismissal)) {
            return false;
        }
        Dismissal other = (Dismissal) o;
        // An unset url_ and a parsed empty one both hold "", yet this bit check makes them
        // unequal.
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!url_.equals(other.url_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!descriptionHtml_.equals(other.descriptionHtml_)) {
            return false;
        }
        // A null store and an empty one count as the same, matching the 0 that hashCode uses for
        // both.
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + url_.hashCode();
        result = 31 * result + descriptionHtml_.hashCode();
        result = 31 * result;
        int unknownHash;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, url_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, descriptionHtml_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, url_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, descriptionHtml_);
        }
        return size;
    }

    public Dismissal mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    url_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                // Tag 18 is field 2 with wire type 2: (2 << 3) | 2.
                case 18:
                    descriptionHtml_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                // storeUnknownField keeps tags this class does not handle; a false result ends
                // parsing with the fields read so far.
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
