/*
 * Holds one in-app item: an optional embedded DocV2 message (field 1) and an optional
 * purchase-from-store flag (field 2), with a parse, size, write and compare cycle like its sibling
 * messages. The flag's presence is tracked in bit 0x1 of bitField0_, while the document counts as
 * present simply when iapDoc is non-null. IapData builds arrays of these and starts its list from
 * emptyArray().
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class IapItem extends ExtendableMessageNano<IapItem> {
    /**
     * volatile, so the double-checked lazy initialisation below publishes the fully built array to
     * other threads.
     */
    private static volatile IapItem[] _emptyArray;
    private int bitField0_;
    public DocV2 iapDoc;
    private boolean enablePurchaseFromStore_;

    /**
     * Returns one shared zero-length array, created on first use under the library's lazy-init
     * lock. The second null check inside the lock stops two threads that both saw null from each
     * creating an array.
     */
    public static IapItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IapItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public IapItem() {
        clear();
    }

    public IapItem clear() {
        this.bitField0_ = 0;
        this.iapDoc = null;
        this.enablePurchaseFromStore_ = false;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IapItem)) {
            return false;
        }
        IapItem other = (IapItem) o;
        // Two null documents are equal; one null and one present are not.
        if (this.iapDoc == null ? other.iapDoc != null : !this.iapDoc.equals(other.iapDoc)) {
            return false;
        }
        // A false flag read from input differs from an unset flag, because the presence bits are
        // compared too.
        if (((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1))
                || (this.enablePurchaseFromStore_ != other.enablePurchaseFromStore_)) {
            return false;
        }
        if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty())) {
            return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (this.iapDoc == null ? 0 : this.iapDoc.hashCode());
        // 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
        result = 31 * result + (this.enablePurchaseFromStore_ ? 1231 : 1237);
        return 31 * result + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (this.iapDoc != null) {
            output.writeMessage(1, this.iapDoc);
        }
        if ((this.bitField0_ & 0x1) != 0) {
            // The flag is written even when false, as long as it was present on input.
            output.writeBool(2, this.enablePurchaseFromStore_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.iapDoc != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.iapDoc);
        }
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.enablePurchaseFromStore_);
        }
        return size;
    }

    public IapItem mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Repeated field-1 entries merge into the same DocV2 instead of replacing
                        // it, following protobuf merge rules for embedded messages.
                        if (this.iapDoc == null) {
                            this.iapDoc = new DocV2();
                        }
                        input.readMessage(this.iapDoc);
                        break;
                    // Tag 16 is field 2 with varint wire type: (2 << 3) | 0.
                    case 16:
                        this.enablePurchaseFromStore_ = input.readBool();
                        this.bitField0_ |= 1;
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
}
