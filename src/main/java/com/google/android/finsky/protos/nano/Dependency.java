/*
 * Holds a protocol buffer nano message with four optional fields: a string (field 1), two int32
 * values (fields 2 and 3) and a bool (field 4). Each read field sets its bit in bitField0_, and
 * writeTo, computeSerializedSize and equals all check those bits. An explicit zero or false
 * therefore stays distinct from an absent field. The static emptyArray gives callers a shared
 * zero-length Dependency array.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

/**
 * A protocol buffer class.
 */
public final class Dependency extends ExtendableMessageNano<Dependency> {

    /**
     * Zero-length array shared by all callers, built lazily under the library lock. The volatile
     * field makes double-checked locking publish it completely.
     */
    private static volatile Dependency[] _emptyArray;
    public static Dependency[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Dependency[0];
                }
            }
        }
        return _emptyArray;
    }

    private String packageName_;

    /**
     * Field 2, a varint on the wire; negative values are sign-extended and take ten bytes.
     */
    private int minVersionCode_;

    /**
     * Field 3, presence bit 0x4, same encoding as field 2.
     */
    private int versionCodeMask_;

    private boolean skipPermissions_;

    // Presence bits of the optional fields that have been set.
    private int bitField0_;

    public Dependency() {
        clear();
    }

    /**
     * Restores defaults so equals and hashCode never meet a null string, and marks the cached size
     * stale.
     */
    public Dependency clear() {
        bitField0_ = 0;
        packageName_ = "";
        minVersionCode_ = 0;
        versionCodeMask_ = 0;
        skipPermissions_ = false;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * For each field, presence bits are compared before values, so minVersionCode explicitly read
     * as 0 differs from minVersionCode never read.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Dependency)) {
            return false;
        }
        Dependency other = (Dependency) o;
        if (
               (bitField0_ & 0x1) !=
               (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!packageName_.equals(other.packageName_)) {
            return false;
        }
        if (
               (bitField0_ & 0x2) !=
               (other.bitField0_ & 0x2)) {
            return false;
        }
        if (minVersionCode_ != other.minVersionCode_) {
            return false;
        }
        if (
               (bitField0_ & 0x4) !=
               (other.bitField0_ & 0x4)) {
            return false;
        }
        if (versionCodeMask_ != other.versionCodeMask_) {
            return false;
        }
        if (
               (bitField0_ & 0x8) !=
               (other.bitField0_ & 0x8)) {
            return false;
        }
        if (skipPermissions_ != other.skipPermissions_) {
            return false;
        }
        if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
            return unknownFieldData.equals(other.unknownFieldData);
        }
        return other.unknownFieldData == null ||
                other.unknownFieldData.isEmpty();
    }

    /**
     * Ints are added directly and the boolean maps to 1231 or 1237 as in Boolean.hashCode.
     * Presence bits do not contribute, so equal objects still get equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + packageName_.hashCode();
        result = 31 * result + minVersionCode_;
        result = 31 * result + versionCodeMask_;
        result = 31 * result + (skipPermissions_ ? 1231 : 1237);
        result = 31 * result + (unknownFieldData == null ||
            unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
        return result;
    }

    /**
     * Fields go out in ascending number order, each only when its presence bit is set, followed by
     * preserved unknown fields.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, packageName_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, minVersionCode_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(3, versionCodeMask_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeBool(4, skipPermissions_);
        }
        super.writeTo(output);
    }

    /**
     * Applies exactly the checks writeTo applies. A mismatch would corrupt length prefixes
     * computed by an enclosing message.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, packageName_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, minVersionCode_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, versionCodeMask_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, skipPermissions_);
        }
        return size;
    }

    /**
     * Tags decode as 10 = 1 << 3 | 2, 16 = 2 << 3 | 0, 24 = 3 << 3 | 0 and 32 = 4 << 3 | 0. Any
     * other tag is stored as unknown data, and reading ends at tag 0 or an end-group tag.
     */
    @Override
    public Dependency mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    packageName_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 16: {
                    minVersionCode_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                }
                case 24: {
                    versionCodeMask_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    skipPermissions_ = input.readBool();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }
}
