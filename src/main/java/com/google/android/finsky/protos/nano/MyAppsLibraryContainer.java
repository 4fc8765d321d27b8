/*
 * Holds a nano-runtime protocol buffer message with an optional string in field 1 and an optional
 * nested SelectOptions in field 2. mergeFrom fills these fields from a byte stream. writeTo and
 * computeSerializedSize emit only the fields that are present. Field numbers it does not recognise
 * are kept in the inherited unknownFieldData, so they are written back out. Because the string's
 * default is "", the bit in bitField0_ is what tells a parsed value apart from an unset one.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MyAppsLibraryContainer extends ExtendableMessageNano<MyAppsLibraryContainer> {

    /**
     * Bit 0x1 is set only when field 1 was read, and writeTo and computeSerializedSize test this
     * bit rather than the string's content.
     */
    private int bitField0_;
    private String dataUrl_;
    public SelectOptions selectOptions;

    public MyAppsLibraryContainer() {
        clear();
    }

    /**
     * Resets every field so the instance can be reused; cachedSize -1 forces the runtime to
     * recompute the size before the next write.
     */
    public MyAppsLibraryContainer clear() {
        bitField0_ = 0;
        dataUrl_ = "";
        selectOptions = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MyAppsLibraryContainer) {
            MyAppsLibraryContainer container = (MyAppsLibraryContainer) o;
            // The presence bit is compared as well as the string, so a parsed empty string is not
            // equal to an unset one; null and empty unknownFieldData count as the same.
            if ((bitField0_ & 0x1) == (container.bitField0_ & 0x1)
                    && dataUrl_.equals(container.dataUrl_)
                    && (selectOptions == null
                            ? container.selectOptions == null
                            : selectOptions.equals(container.selectOptions))
                    && (unknownFieldData == null || unknownFieldData.isEmpty()
                            ? container.unknownFieldData == null
                                    || container.unknownFieldData.isEmpty()
                            : unknownFieldData.equals(container.unknownFieldData))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The presence bit is left out, which still gives equal messages equal hashes; null or empty
     * unknown data adds 0, matching how equals treats them.
     */
    public int hashCode() {
        int result;
        int hashCode = getClass().getName().hashCode();
        result = 31 * (hashCode + 527) + dataUrl_.hashCode();
        hashCode = 0;
        if (selectOptions != null) {
            hashCode = selectOptions.hashCode();
        }
        result = 31 * (31 * result + hashCode) + (unknownFieldData == null
                || unknownFieldData.isEmpty()
                ? 0
                : unknownFieldData.hashCode());
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, dataUrl_);
        }
        if (selectOptions != null) {
            output.writeMessage(2, selectOptions);
        }
        super.writeTo(output);
    }

    /**
     * Must add exactly the fields writeTo writes, under the same conditions, or the cached size
     * would not match the bytes actually written.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, dataUrl_);
        }
        if (selectOptions != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, selectOptions);
        }
        return size;
    }

    public MyAppsLibraryContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 0 means the input is used up; 10 is field 1 and 18 is field 2, each with wire
            // type 2 (for example 2 << 3 | 2 = 18).
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    dataUrl_ = input.readString();
                    bitField0_ = bitField0_ | 0x1;
                    break;
                case 18:
                    // A second occurrence of field 2 merges into the existing SelectOptions
                    // instead of replacing it.
                    if (selectOptions == null) {
                        selectOptions = new SelectOptions();
                    }
                    input.readMessage(selectOptions);
                    break;
                default:
                    // Other tags go into unknownFieldData; if storeUnknownField returns false,
                    // parsing stops and keeps what was read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
