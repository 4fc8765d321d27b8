/*
 * A nano-protobuf message with an optional description string (field 1), tracked by bit 1 of
 * bitField0_, and an optional nested CallToAction (field 2), which is present when non-null.
 * mergeFrom sets the bit when it reads the string and merges repeated action fields into a single
 * object. writeTo and computeSerializedSize apply the same presence tests in the same field order.
 * The constructor calls clear to restore the empty, unset state.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TopChartsNewEntrantContainer extends ExtendableMessageNano<TopChartsNewEntrantContainer> {
    public CallToAction action;
    private int bitField0_;
    private String topChartDescription_;

    public TopChartsNewEntrantContainer() {
        clear();
    }

    public TopChartsNewEntrantContainer clear() {
        this.bitField0_ = 0;
        // The string resets to empty rather than null, so equals and hashCode can use it without
        // null checks.
        this.topChartDescription_ = "";
        this.action = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The bit, not the text, decides whether field 1 is written, so an empty description read
        // from input is still written back.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.topChartDescription_);
        }
        if (this.action != null) {
            output.writeMessage(2, this.action);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.topChartDescription_);
        }
        if (this.action != null) {
            // The final field's size is returned directly, which gives the same total as adding
            // it.
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.action);
        }
        return size;
    }

    public TopChartsNewEntrantContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.topChartDescription_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // An existing CallToAction is reused, so a second field 2 merges into it
                    // instead of replacing it.
                    if (this.action == null) {
                        this.action = new CallToAction();
                    }
                    input.readMessage(this.action);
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
        if (!(o instanceof TopChartsNewEntrantContainer)) {
            return false;
        }
        TopChartsNewEntrantContainer other = (TopChartsNewEntrantContainer) o;
        // Both the presence bit and the text must match. Reading an explicit empty description
        // therefore makes a message differ from a cleared one.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.topChartDescription_.equals(other.topChartDescription_)) {
            return false;
        }
        if (this.action != null ? !this.action.equals(other.action) : other.action != null) {
            return false;
        }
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

    public int hashCode() {
        int hashCode;
        int result = ((getClass().getName().hashCode() + 527) * 31) + this.topChartDescription_.hashCode();
        int hashCode2 = this.action == null ? 0 : this.action.hashCode();
        result = (result * 31) + hashCode2;
        // The trailing multiply by 31 leaves room for the unknown-data hash, which is 0 when that
        // data is null or empty.
        hashCode2 = result * 31;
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
