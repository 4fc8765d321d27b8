/*
 * Holds a repeated string field keyPoint (field 1) and an optional string editorialParagraph_
 * (field 2) for the protobuf nano runtime. keyPoint is a public array with no presence bit:
 * writeTo emits one tagged entry per non-null element, and mergeFrom appends parsed entries to
 * whatever the array already holds. editorialParagraph_ follows the has-bit pattern through bit
 * 0x1 of bitField0_. computeSerializedSize mirrors writeTo's choices and skips the same null
 * elements, so the size and the written bytes agree.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class EditorialPageAppDetails extends ExtendableMessageNano<EditorialPageAppDetails> {
    private int bitField0_;
    private String editorialParagraph_;
    /**
     * Callers may replace this array directly. writeTo and computeSerializedSize tolerate a null
     * array and null elements, and mergeFrom treats a null array as empty.
     */
    public String[] keyPoint;

    public EditorialPageAppDetails() {
        clear();
    }

    public EditorialPageAppDetails clear() {
        bitField0_ = 0;
        // A shared empty array rather than null, so an unparsed message has zero key points.
        keyPoint = WireFormatNano.EMPTY_STRING_ARRAY;
        editorialParagraph_ = "";
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditorialPageAppDetails)) {
            return false;
        }
        EditorialPageAppDetails other = (EditorialPageAppDetails) o;
        // Compared through InternalNano because arrays lack value equality; there is no bit for
        // this field, so the contents alone decide.
        if (!InternalNano.equals(keyPoint, other.keyPoint)) {
            return false;
        }
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!editorialParagraph_.equals(other.editorialParagraph_)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(keyPoint);
        result = 31 * result + editorialParagraph_.hashCode();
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
        if (keyPoint != null && keyPoint.length > 0) {
            for (int i = 0; i < keyPoint.length; i++) {
                String element = keyPoint[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, editorialParagraph_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (keyPoint != null && keyPoint.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < keyPoint.length; i++) {
                String element = keyPoint[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each tag 10 fits in one varint byte, so one byte per written element is added. For
            // example, two non-null 3-byte strings each take 1 length byte plus 3 data bytes, so
            // dataSize is 8 and the total added is 8 + 2 = 10.
            size = size + dataSize + (dataCount * 1);
        }
        if ((bitField0_ & 0x1) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, editorialParagraph_);
        }
        return size;
    }

    public EditorialPageAppDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The library counts how many tag-10 fields follow in a row, starting with the
                    // current one, and then rewinds. arrayLength is therefore at least 1, and the
                    // whole run is read in one pass.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = keyPoint == null ? 0 : keyPoint.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(keyPoint, 0, newArray, 0, i);
                    }
                    // Each entry before the last is followed by reading the next tag, which is
                    // known to be 10. The last entry is read without one, so the outer loop reads
                    // the following tag. With 2 existing and 3 incoming entries, newArray has 5
                    // slots: the loop fills indexes 2 and 3, and index 4 is read after it.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    keyPoint = newArray;
                    break;
                case 18:
                    editorialParagraph_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
