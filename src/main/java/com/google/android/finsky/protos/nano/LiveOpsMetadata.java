/*
 * Carries one optional short text for Live Ops as a protobuf nano message, with bit 0x1 of
 * bitField0_ marking whether the text was set. mergeFrom sets the text and its bit from tag 10,
 * which is field 1 length-delimited. writeTo and computeSerializedSize include the text only when
 * the bit is set, followed by any unknown field data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class LiveOpsMetadata extends ExtendableMessageNano<LiveOpsMetadata> {

    private int bitField0_;
    /**
     * Some short text to display with the Live Ops.
     */
    private String liveOpsText_;

    public LiveOpsMetadata() {
        super();
        clear();
    }

    /**
     * Resets the text to "" rather than null, because equals and hashCode dereference it directly.
     */
    public LiveOpsMetadata clear() {
        bitField0_ = 0;
        liveOpsText_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * A text explicitly set to "" differs from an unset one, because the presence bits are
     * compared before the strings.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveOpsMetadata)) {
            return false;
        }
        LiveOpsMetadata other = (LiveOpsMetadata) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!liveOpsText_.equals(other.liveOpsText_)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return unknownFieldData.equals(other.unknownFieldData);
        }
    }

    /**
     * The presence bit is not hashed, so set and unset empty texts share a hash code while equals
     * still tells them apart.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + liveOpsText_.hashCode();
        result = 31 * result +
                ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, liveOpsText_);
        }
        super.writeTo(output);
    }

    /**
     * Counts the same bytes that writeTo emits: the tag and length-prefixed string when bit 0x1 is
     * set, plus the unknown fields.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, liveOpsText_);
        }
        return size;
    }

    /**
     * A repeated field 1 in the input replaces the earlier text; any other nonzero tag is kept as
     * unknown data.
     */
    @Override
    public LiveOpsMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    liveOpsText_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

}
