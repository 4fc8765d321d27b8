/*
 * A nano-protobuf message holding a ranking text (field 1), a nested chart-page Link (field 2) and
 * a ranking icon text (field 3). The two strings are private, and their presence is tracked by
 * bits 1 and 2 of bitField0_, which mergeFrom sets as it reads each one. writeTo and
 * computeSerializedSize emit a string only when its bit is set and the Link only when it is
 * non-null, so the two methods must keep the same tests and field order. The constructor calls
 * clear to restore the unset state.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TopChartRankingInfo extends ExtendableMessageNano<TopChartRankingInfo> {
    public Link chartPageLink;
    /**
     * Presence bits: 1 for rankingText_ and 2 for rankingIconText_. clear zeroes them, and
     * mergeFrom sets each one as its string is read.
     */
    private int bitField0_;
    private String rankingIconText_;
    private String rankingText_;

    public TopChartRankingInfo() {
        clear();
    }

    public TopChartRankingInfo clear() {
        this.bitField0_ = 0;
        // The strings reset to empty rather than null, so equals and hashCode can call methods on
        // them without null checks.
        this.rankingText_ = "";
        this.chartPageLink = null;
        this.rankingIconText_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A string whose bit is clear is skipped even if it holds text, so an unset field stays
        // absent from the output. An empty string that was read in is still written back.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.rankingText_);
        }
        if (this.chartPageLink != null) {
            output.writeMessage(2, this.chartPageLink);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.rankingIconText_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.rankingText_);
        }
        if (this.chartPageLink != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.chartPageLink);
        }
        if ((this.bitField0_ & 2) != 0) {
            // The last field's size is returned directly instead of being added, which gives the
            // same total as adding it and then returning.
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.rankingIconText_);
        }
        return size;
    }

    public TopChartRankingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A repeated occurrence
                // overwrites the earlier string.
                case 10:
                    this.rankingText_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A second occurrence of field 2 merges into the existing Link instead of
                    // replacing it.
                    if (this.chartPageLink == null) {
                        this.chartPageLink = new Link();
                    }
                    input.readMessage(this.chartPageLink);
                    break;
                case 26:
                    this.rankingIconText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopChartRankingInfo)) {
            return false;
        }
        TopChartRankingInfo other = (TopChartRankingInfo) o;
        // Equality requires matching presence bits as well as matching values. An unset field and
        // one read in as an empty string therefore differ, even though both hold "".
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.rankingText_.equals(other.rankingText_)) {
            if (this.chartPageLink != null ? this.chartPageLink.equals(other.chartPageLink) : other.chartPageLink == null) {
                if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.rankingIconText_.equals(other.rankingIconText_)) {
                    if (this.unknownFieldData != null) {
                        if (!this.unknownFieldData.isEmpty()) {
                            return this.unknownFieldData.equals(other.unknownFieldData);
                        }
                    }
                    if (other.unknownFieldData != null) {
                        if (!other.unknownFieldData.isEmpty()) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        // The hash uses the field values but not the presence bits. This stays consistent with
        // equals, because equal messages also have equal values.
        int result = ((getClass().getName().hashCode() + 527) * 31) + this.rankingText_.hashCode();
        int hashCode2 = this.chartPageLink == null ? 0 : this.chartPageLink.hashCode();
        result = (result * 31) + hashCode2;
        hashCode2 = ((result * 31) + this.rankingIconText_.hashCode()) * 31;
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                hashCode = this.unknownFieldData.hashCode();
                return hashCode2 + hashCode;
            }
        }
        hashCode = 0;
        return hashCode2 + hashCode;
    }
}
