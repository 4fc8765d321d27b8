/*
 * Holds a single optional int, rowCount_, which defaults to 1, and converts it to and from the
 * protobuf wire format. clear restores that default. mergeFrom sets the value from tag 8 and marks
 * bit 0x1 in bitField0_. writeTo and computeSerializedSize emit field 1 only when that bit is set,
 * so a default that was never set is not written.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MultiRowContainer extends ExtendableMessageNano<MultiRowContainer>
{
    /**
     * Bit 0x1 records that rowCount_ was set. equals compares this bit, so an instance holding an
     * explicit 1 differs from a fresh one.
     */
    private int bitField0_;
    private int rowCount_;

    public MultiRowContainer()
    {
        clear();
    }

    public MultiRowContainer clear()
    {
        bitField0_ = 0;
        rowCount_ = 1;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object other)
    {
        boolean result = true;
        if (other == this) {
            return result;
        } else if (!(other instanceof MultiRowContainer)) {
            return false;
        } else {
            MultiRowContainer o = (MultiRowContainer) other;
            if (((bitField0_ & 0x1) == (o.bitField0_ & 0x1))
                    && (rowCount_ == o.rowCount_)) {
                if ((unknownFieldData == null) || unknownFieldData.isEmpty()) {
                    // If has no unknown fields...
                    if ((o.unknownFieldData != null) && !o.unknownFieldData.isEmpty()) {
                        result = false;
                    }
                } else {
                    // If has (non-null) unknown fields...compare content
                    result = unknownFieldData.equals(o.unknownFieldData);
                }
                return result;
            } else {
                return false;
            }
        }
    }

    /**
     * bitField0_ is left out of the hash, which still fits equals: objects that are equal have the
     * same bits and values.
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 17;
        result = prime * result + getClass().getName().hashCode();
        result = prime * result + rowCount_;
        result = prime * result
                + (((unknownFieldData == null) || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, rowCount_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, rowCount_);
        }
        return size;
    }

    public MultiRowContainer mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true) {
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0), and tag 0 marks the end of
            // input. When storeUnknownField returns false, control falls through into case 0 and
            // returns.
            int tag = input.readTag();
            switch (tag) {
            default:
                if (super.storeUnknownField(input, tag)) {
                    continue;
                }
            case 0:
                return this;
            case 8:
                rowCount_ = input.readInt32();
                bitField0_ |= 1;
            }
        }
    }
}
