/*
 * Holds a message with a data URL string, a maximum row count and an optional nested
 * SelectOptions, and serializes, sizes, parses, compares and hashes it through the nano protobuf
 * runtime. The two scalars track presence in bitField0_ (bit 1 for dataUrl_, bit 2 for
 * maxRowCount_), while categorySelection counts as present whenever it is non-null. mergeFrom
 * fills fields from tags 10, 16 and 26, merging a repeated field 3 into the existing SelectOptions
 * instead of replacing it.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MiniTopChartsContainer extends ExtendableMessageNano<MiniTopChartsContainer> {
    /**
     * Null means absent. No presence bit covers this field, so writeTo and computeSerializedSize
     * test for null instead.
     */
    public SelectOptions categorySelection;
    private String dataUrl_;
    private int maxRowCount_;
    private int bitField0_;

    public MiniTopChartsContainer() {
        this.clear();
    }

    public MiniTopChartsContainer clear() {
        this.bitField0_ = 0;
        this.dataUrl_ = "";
        this.maxRowCount_ = 0;
        this.categorySelection = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        boolean flag = true;
        if(object == this) {
            return flag;
        }
        if(!(object instanceof MiniTopChartsContainer)) {
            flag = false;
            return flag;
        }
        MiniTopChartsContainer other = (MiniTopChartsContainer)object;
        // Each scalar's presence bit is compared before its value, so an unset field and one
        // explicitly set to its default are unequal.
        if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            flag = false;
        } else if(!dataUrl_.equals(other.dataUrl_)) {
            flag = false;
        } else if((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            flag = false;
        } else if(this.maxRowCount_ != other.maxRowCount_) {
            flag = false;
        } else {
            // Leaving label1 means the nested selections match, either both null or equal, and
            // control falls through to the unknown-field check. Any other path marks the objects
            // unequal and leaves label0, skipping that check.
            label0: {
                label1: {
                    if(categorySelection == null) {
                        if(other.categorySelection == null) {
                            break label1;
                        }
                    } else if(categorySelection.equals(other.categorySelection)) {
                        break label1;
                    }
                    flag = false;
                    break label0;
                }
                if(unknownFieldData == null || unknownFieldData.isEmpty()) {
                    if(other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                        flag = false;
                    }
                } else {
                    flag = unknownFieldData.equals(other.unknownFieldData);
                }
            }
        }
        return flag;
    }

    public int hashCode() {
        int i = 0;
        // The hash starts at 527 plus the class name hash. k folds in dataUrl_ and maxRowCount_,
        // then the category hash (0 when null) and the unknown-field hash (0 when null or empty)
        // are added, with a multiply by 31 at each step.
        int j = 527 + getClass().getName().hashCode();
        int k = 31 * (31 * j + dataUrl_.hashCode()) + maxRowCount_;
        SelectOptions selectoptions = categorySelection;
        int l;
        if(selectoptions == null) {
            l = i;
        } else {
            l = categorySelection.hashCode();
        }
        if(unknownFieldData != null && !unknownFieldData.isEmpty()) {
            i = unknownFieldData.hashCode();
        }
        return i + (31 * (l + k * 31));
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if((1 & bitField0_) != 0) {
            output.writeString(1, dataUrl_);
        }
        if((2 & bitField0_) != 0) {
            // Written as a signed varint. Under the protobuf encoding a negative count takes ten
            // bytes.
            output.writeInt32(2, maxRowCount_);
        }
        if(categorySelection != null) {
            output.writeMessage(3, categorySelection);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Uses the same presence and null checks as writeTo so the computed size matches the bytes
        // written.
        int i = super.computeSerializedSize();
        if((1 & bitField0_) != 0) {
            i += CodedOutputByteBufferNano.computeStringSize(1, dataUrl_);
        }
        if((2 & bitField0_) != 0) {
            i += CodedOutputByteBufferNano.computeInt32Size(2, maxRowCount_);
        }
        if(categorySelection != null) {
            i += CodedOutputByteBufferNano.computeMessageSize(3, categorySelection);
        }
        return i;
    }

    @Override
    public MiniTopChartsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            int i = input.readTag();
            switch(i) {
                default: {
                    // Unknown tags are kept for re-serialization. A false return ends parsing with
                    // the fields read so far.
                    if(!super.storeUnknownField(input, i)) {
                        return this;
                    }
                    continue;
                }
                case 0: {
                    return this;
                }
                case 10: {
                    dataUrl_ = input.readString();
                    bitField0_ |= 1;
                    break;
                }
                case 16: {
                    maxRowCount_ = input.readInt32();
                    bitField0_ |= 2;
                    break;
                }
                case 26: {
                    // Reusing an existing instance makes readMessage merge the new bytes into it,
                    // so repeated occurrences of field 3 combine rather than overwrite.
                    if(categorySelection == null) {
                        categorySelection = new SelectOptions();
                    }
                    input.readMessage(categorySelection);
                    break;
                }
            }
        }
        while(true);
    }
}
