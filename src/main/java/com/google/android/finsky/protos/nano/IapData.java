/*
 * Holds a repeated list of IapItem messages (field 1) and an optional section title string (field
 * 2), and converts them to and from protocol buffer wire form. mergeFrom fills the fields from a
 * stream. computeSerializedSize and writeTo emit the same fields in the same order under the same
 * presence rules. equals and hashCode compare the field values plus any retained unknown fields.
 * Presence of the title lives in bit 0x1 of bitField0_, which only the parser sets here, so
 * clear() resets both the values and presence.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IapData extends ExtendableMessageNano<IapData> {
    /**
     * Never null after clear(). It starts as the shared zero-length array, and null elements are
     * skipped when writing or sizing.
     */
    public IapItem[] iapItems;
    private String sectionTitle_;
    /**
     * Bit 0x1 records that sectionTitle_ was present on input. An empty title with the bit set is
     * still written; without the bit, nothing is written.
     */
    private int bitField0_;

    public IapData() {
        clear();
    }

    public IapData clear() {
        this.bitField0_ = 0;
        this.iapItems = IapItem.emptyArray();
        this.sectionTitle_ = "";
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the next size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IapData)) {
            return false;
        }
        IapData other = (IapData) o;
        // Both the presence bit and the title are compared, so a parsed empty title does not equal
        // a never-set one.
        if (InternalNano.equals(this.iapItems, other.iapItems)
                && ((this.bitField0_ & 0x1) == (other.bitField0_ & 0x1))
                && (this.sectionTitle_.equals(other.sectionTitle_))) {
            // Null and empty unknown-field data count as the same, so a fresh message equals one
            // whose unknown-field store exists but is empty.
            if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty())) {
                return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
            }
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
        return false;
    }

    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.iapItems);
        result = 31 * result + this.sectionTitle_.hashCode();
        // Presence bits are left out of the hash. Equal messages still always hash alike, because
        // the hash uses only values that equals also compares.
        return 31 * result + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if ((this.iapItems != null) && (this.iapItems.length > 0)) {
            for (int i = 0; i < this.iapItems.length; i++) {
                com.google.android.finsky.protos.nano.IapItem element = this.iapItems[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(2, this.sectionTitle_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.iapItems != null) && (this.iapItems.length > 0)) {
            for (int i = 0; i < this.iapItems.length; i++) {
                com.google.android.finsky.protos.nano.IapItem element = this.iapItems[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.sectionTitle_);
        }
        return size;
    }

    public IapData mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            while (true) {
                // readTag returns 0 at end of input. A tag is (field number << 3) | wire type, so
                // 10 is field 1 length-delimited and 18 is field 2 length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Unrecognised tags are kept as unknown fields so they round-trip; a false
                        // result ends the parse here.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                    case 10:
                        // Counts how many consecutive field-1 entries start here, including the
                        // one whose tag was just read, so the array grows once per run rather than
                        // once per item. Example: with 2 items already held and 3 entries in a
                        // row, the new array has length 5 and the first 2 are copied over.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.iapItems == null ? 0 : this.iapItems.length;
                        com.google.android.finsky.protos.nano.IapItem[] newArray = new com.google.android.finsky.protos.nano.IapItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.iapItems, 0, newArray, 0, i);
                        }
                        // Every item except the last consumes the following tag itself, since the
                        // counted run guarantees it is another 10. The last item leaves the next
                        // tag for the outer readTag. In the example, indexes 2 and 3 read a tag
                        // after their message and index 4 does not.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new com.google.android.finsky.protos.nano.IapItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new com.google.android.finsky.protos.nano.IapItem();
                        input.readMessage(newArray[i]);
                        this.iapItems = newArray;
                        break;
                    case 18:
                        this.sectionTitle_ = input.readString();
                        this.bitField0_ |= 1;
                }
            }
        }
    }
}
