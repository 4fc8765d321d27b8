/*
 * Wraps a repeated list of SelectOption messages under field 1 for protobuf nano serialization.
 * clear points the list at the shared empty array from SelectOption.emptyArray, and mergeFrom
 * appends parsed entries to whatever the array already holds. writeTo and computeSerializedSize
 * walk the same entries and both skip null ones, so the computed size matches the bytes written.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class SelectOptions extends ExtendableMessageNano<SelectOptions> {
    /**
     * Set to the shared empty array by clear; callers may still assign null or an array with null
     * slots, and writing skips both.
     */
    public SelectOption[] option;

    public SelectOptions() {
        clear();
    }

    public SelectOptions clear() {
        this.option = SelectOption.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SelectOptions)) {
            return false;
        }
        SelectOptions that = (SelectOptions) other;
        if (!InternalNano.equals(this.option, that.option)) {
            return false;
        }
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (that.unknownFieldData != null && !that.unknownFieldData.isEmpty()) {
                z = false;
            }
            return z;
        }
        return this.unknownFieldData.equals(that.unknownFieldData);
    }

    public int hashCode() {
        int hashCode;
        // The trailing + 0 leaves the hash unchanged; only the class name, the option array and
        // non-empty unknown fields contribute.
        int result = ((((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode(this.option)) * 31) + 0;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode = 0;
        } else {
            hashCode = this.unknownFieldData.hashCode();
        }
        return result + hashCode;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.option != null && this.option.length > 0) {
            for (SelectOption element : this.option) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.option != null && this.option.length > 0) {
            for (SelectOption element : this.option) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    public SelectOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts how many field-1 records follow back to back, starting with the one
                    // whose tag was just read, so the array grows once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.option == null ? 0 : this.option.length;
                    SelectOption[] newArray = new SelectOption[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.option, 0, newArray, 0, i);
                    }
                    // Each entry but the last reads its message and then consumes the next field-1
                    // tag, which the count guarantees is there; e.g. with 2 existing entries and a
                    // run of 3, newArray has length 5, slots 2 and 3 are filled here and slot 4
                    // below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new SelectOption();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last entry reads no tag, leaving the next tag for the outer switch.
                    newArray[i] = new SelectOption();
                    input.readMessage(newArray[i]);
                    this.option = newArray;
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
