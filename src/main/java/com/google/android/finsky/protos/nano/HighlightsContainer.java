/*
 * A nano protocol-buffer message wrapping one optional HighlightsBannerAutoScrollParams
 * sub-message as field 1. Absence is signalled by null rather than by a presence bit. mergeFrom
 * decodes the sub-message from input, and writeTo and computeSerializedSize emit or measure it
 * only when it is non-null, followed by any unknown fields. equals and hashCode compare the
 * sub-message and the unknown fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class HighlightsContainer extends ExtendableMessageNano<HighlightsContainer> {
    public HighlightsBannerAutoScrollParams highlightsBannerAutoScrollParams;

    public HighlightsContainer() {
        clear();
    }

    /**
     * Drops the sub-message and unknown fields. A cachedSize of -1 marks the serialized size as
     * stale so it is recomputed.
     */
    public HighlightsContainer clear() {
        this.highlightsBannerAutoScrollParams = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HighlightsContainer)) {
            return false;
        }
        HighlightsContainer other = (HighlightsContainer) o;
        // The sub-messages match when both are null or equals holds on them.
        if (!(this.highlightsBannerAutoScrollParams == null ? other.highlightsBannerAutoScrollParams == null : this.highlightsBannerAutoScrollParams.equals(other.highlightsBannerAutoScrollParams))) {
            return false;
        }
        // Null and empty unknown-field data are treated as the same.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                return true;
            }
            return false;
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        // The hash is 527 plus the class-name hash, times 31 plus the sub-message hash (0 when
        // null), then times 31 plus the unknown-field hash.
        int result = ((getClass().getName().hashCode() + 527) * 31) + (this.highlightsBannerAutoScrollParams == null ? 0 : this.highlightsBannerAutoScrollParams.hashCode());
        return (result * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    /**
     * Writes the sub-message as length-delimited field 1 when present, then the stored unknown
     * fields.
     */
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.highlightsBannerAutoScrollParams != null) {
            output.writeMessage(1, this.highlightsBannerAutoScrollParams);
        }
        super.writeTo(output);
    }

    /**
     * Must count the same bytes writeTo emits, since this size feeds the length prefix when the
     * container is nested.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.highlightsBannerAutoScrollParams != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.highlightsBannerAutoScrollParams);
        }
        return size;
    }

    public HighlightsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 10 = (1 << 3) | 2 is length-delimited field 1. An existing sub-message is
                // reused, so repeated occurrences merge into one object.
                case 10:
                    if (this.highlightsBannerAutoScrollParams == null) {
                        this.highlightsBannerAutoScrollParams = new HighlightsBannerAutoScrollParams();
                    }
                    input.readMessage(this.highlightsBannerAutoScrollParams);
                    break;
                default:
                    // Unrecognized tags are stored by the base class. A false result stops parsing
                    // and returns the container as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
