/*
 * Describes a value's type as a protobuf nano message: a ParcelValueType number (field 1), a class
 * name (2) and an array flag (3). ServiceProxyMethodParameter and ProxyMethod hold instances of
 * it. kind is emitted only after mergeFrom has read it, and array only when true.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.InvalidProtoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoMessage;
import unnamed.ProtoOutput;
import unnamed.ParcelValueType;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class ValueType extends ExtendableMessageNano<ValueType> {
    public static volatile ValueType[] emptyArray;
    // Non-zero once kind has been read.
    private int bitField = 0;
    /**
     * The raw number defaults to UNKNOWN_TYPE's, is read through getKind, and is written back
     * unchanged even if ParcelValueType cannot name it.
     */
    private Integer kind = ParcelValueType.UNKNOWN_TYPE == null ? null : Integer.valueOf(ParcelValueType.UNKNOWN_TYPE.getNumber());
    public String className = "";
    public boolean array = false;

    public ValueType() {
        this.cachedSize = -1;
    }

    /**
     * A null number gives UNKNOWN_TYPE, and a number that forNumber does not map gives
     * UNRECOGNIZED.
     */
    public final ParcelValueType getKind() {
        Integer value = this.kind;
        if (value == null) {
            return ParcelValueType.UNKNOWN_TYPE;
        }
        ParcelValueType result = ParcelValueType.forNumber(value.intValue());
        return result == null ? ParcelValueType.UNRECOGNIZED : result;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.bitField != 0) {
            Integer num = this.kind;
            if (num != null) {
                size += ProtoOutput.computeInt32Size(1, num.intValue());
            }
        }
        String str = this.className;
        if (str != null && !str.equals("")) {
            size += ProtoOutput.computeStringSize(2, this.className);
        }
        // A true flag costs the field-3 tag plus one varint byte, matching the two writes in
        // writeTo. false adds nothing.
        return this.array ? size + (ProtoOutput.computeTagSize(3) + 1) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.bitField != 0) {
            Integer num = this.kind;
            if (num != null) {
                output.writeInt32(1, num.intValue());
            }
        }
        String str = this.className;
        if (str != null && !str.equals("")) {
            output.writeString(2, this.className);
        }
        if (this.array) {
            // Field 3 as a varint holding true.
            output.writeTag(3, 0);
            output.writeRawByte(1);
        }
        super.writeTo(output);
    }

    @Override
    public final ValueType mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.bitField = 1;
                this.kind = input.readInt32();
            } else if (tag == 18) {
                this.className = input.readString();
            } else if (tag != 24) {
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Any non-zero varint reads as true. For example, a stored 2 sets array, and
                // re-serializing writes 1.
                this.array = input.readInt32() != 0;
            }
        }
    }
}
