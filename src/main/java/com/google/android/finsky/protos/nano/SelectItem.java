/*
 * Holds an optional title, URL and selected flag and converts them to and from the protobuf wire
 * format. bitField0_ records which fields were present. mergeFrom sets bits as it reads, writeTo
 * and computeSerializedSize emit only flagged fields, and equals compares the flags together with
 * the values. Unknown fields are kept, so they survive a round trip.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SelectItem extends ExtendableMessageNano<SelectItem> {
    /**
     * Bit 1 is title, bit 2 is url and bit 4 is selected; here the bit order matches field numbers
     * 1, 2 and 3.
     */
    private int bitField0_;
    private boolean selected;
    private String title;
    private String url;

    public SelectItem() {
        clear();
    }

    public SelectItem clear() {
        this.bitField0_ = 0;
        this.title = "";
        this.url = "";
        this.selected = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            z = true;
        } else if (o instanceof SelectItem) {
            SelectItem other = (SelectItem) o;
            // selected false with its flag set does not equal selected false with its flag clear,
            // since the flags are compared too.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title.equals(other.title) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.url.equals(other.url) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.selected == other.selected) {
                if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                    if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                        z = true;
                    }
                } else {
                    z = this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // The boolean adds 1231 or 1237, the values Boolean.hashCode uses. For example, two items
        // with the same title and url but opposite selected values differ by 6 before the final
        // multiply by 31.
        int hashCode = ((this.selected ? 1231 : 1237) + ((((((getClass().getName().hashCode() + 527) * 31) + this.title.hashCode()) * 31) + this.url.hashCode()) * 31)) * 31;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        return hashCode + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.url);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Written only when flagged, so a false that was explicitly present still goes on the
            // wire.
            output.writeBool(3, this.selected);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.url);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeBoolSize(3, this.selected);
        }
        return size;
    }

    public SelectItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type used for
                // strings.
                case 10:
                    this.title = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.url = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                // Tag 24 is field 3 as a varint; readBool treats any nonzero varint as true.
                case 24:
                    this.selected = input.readBool();
                    this.bitField0_ |= 4;
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
