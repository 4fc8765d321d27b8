/*
 * Holds a message with two optional string fields and moves it to and from the protobuf wire
 * format with the nano runtime. mergeFrom stores each field it reads and sets its presence bit.
 * writeTo and computeSerializedSize emit a field only when its bit is set, and the base class
 * keeps unrecognized fields and writes them after the known ones. equals requires matching
 * presence bits as well as matching values.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class OrsonDetails extends ExtendableMessageNano<OrsonDetails> {
    /**
     * Bit 0x1 marks titleLine_ as set and 0x2 marks sampleStreamingUrl_.
     */
    private int bitField0_;
    private String titleLine_;
    private String sampleStreamingUrl_;

    public OrsonDetails() {
        clear();
    }

    /**
     * The -1 cachedSize forces the next size request to recompute after a reset.
     */
    public OrsonDetails clear() {
        bitField0_ = 0;
        titleLine_ = "";
        sampleStreamingUrl_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrsonDetails)) {
            return false;
        }
        OrsonDetails other = (OrsonDetails) o;
        // An unset field and a field set to the empty string compare unequal, because the presence
        // bits must match too.
        if (((bitField0_ & 0x1) == (other.bitField0_ & 0x1))
                && titleLine_.equals(other.titleLine_)
                && (((bitField0_ & 0x2) == (other.bitField0_ & 0x2)))
                && sampleStreamingUrl_.equals(other.sampleStreamingUrl_)) {
            if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                return unknownFieldData.equals(other.unknownFieldData);
            } else {
                return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
            }
        }
        return false;
    }

    public int hashCode() {
        // Starts from the class-name hash plus 527 (17 times 31), then multiplies by 31 before
        // adding each field; presence bits are not mixed in.
        int result = (getClass().getName().hashCode() + 527) * 31 + titleLine_.hashCode();
        result = result * 31 + sampleStreamingUrl_.hashCode();
        result = result * 31
                + (unknownFieldData != null && !unknownFieldData.isEmpty() ? unknownFieldData.hashCode() : 0);
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, titleLine_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, sampleStreamingUrl_);
        }
        super.writeTo(output);
    }

    /**
     * Must test the same bits as writeTo, or the computed length would disagree with the written
     * bytes and break the length prefix an enclosing message writes.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, titleLine_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, sampleStreamingUrl_);
        }
        return size;
    }

    public OrsonDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited (field number times
            // eight plus 2); 0 marks the end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any other tag is kept as unknown data; false at an end-group tag stops
                    // parsing.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    titleLine_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    sampleStreamingUrl_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
            }
        }
    }
}
