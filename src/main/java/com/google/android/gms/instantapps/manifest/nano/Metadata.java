/*
 * Holds one metadata entry as a protobuf-nano message: name and value strings, resourceId and
 * valueType ints, an enabled flag and a float, as fields 1 to 6. mergeFrom overwrites each field
 * from the tags it meets. writeTo skips any field still at its default, and computeSerializedSize
 * counts the same bytes. ContentProvider and Service keep arrays of these, starting from the
 * shared instance returned by emptyArray.
 */
package com.google.android.gms.instantapps.manifest.nano;

import unnamed.BufferWriteException;
import unnamed.ExtendableMessage;
import unnamed.MessageWriteException;
import unnamed.ProtoInternal;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriter;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class Metadata extends ExtendableMessage {
    private static volatile Metadata[] emptyCache;
    public String name;
    public int resourceId;
    public String value;
    public int valueType;
    public boolean enabled;
    public float floatValue;

    /**
     * Builds the shared zero-length array once under the lock; the volatile field lets later calls
     * return it without locking.
     */
    public static Metadata[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Metadata[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.name != null && !this.name.equals("")) {
            size += ProtoWriter.computeStringSize(1, this.name);
        }

        int number;
        if (this.resourceId != 0) {
            number = this.resourceId;
            size += ProtoWriter.computeInt32Size(2, number);
        }

        if (this.value != null && !this.value.equals("")) {
            size += ProtoWriter.computeStringSize(3, this.value);
        }

        if (this.valueType != 0) {
            number = this.valueType;
            size += ProtoWriter.computeInt32Size(4, number);
        }

        if (this.enabled) {
            // Counts the tag for field 5 plus one byte for the bool value.
            size += ProtoWriter.computeVarintSize(40) + 1;
        }

        // Compares bit patterns rather than float values. -0.0f == 0.0f is true, but their bits
        // differ, so -0.0f is still written and reads back as -0.0f; only positive zero is left
        // out.
        if (Float.floatToIntBits(this.floatValue) != Float.floatToIntBits(0.0F)) {
            // Counts one tag byte plus four bytes for the fixed-width float.
            size += ProtoWriter.computeVarintSize(48) + 4;
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        this.name = input.readString();
                        break;
                    case 16:
                        this.resourceId = input.readInt32();
                        break;
                    case 26:
                        this.value = input.readString();
                        break;
                    case 32:
                        this.valueType = input.readInt32();
                        break;
                    case 40:
                        this.enabled = input.readBool();
                        break;
                    // Tag 53 is field 6 with the 32-bit fixed wire type (6*8+5); four raw
                    // little-endian bytes are turned back into the float's bits.
                    case 53:
                        this.floatValue = Float.intBitsToFloat(input.readRawLittleEndian32());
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

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int number;
        if (this.name != null && !this.name.equals("")) {
            output.writeString(1, this.name);
        }

        if (this.resourceId != 0) {
            number = this.resourceId;
            output.writeInt32(2, number);
        }

        if (this.value != null && !this.value.equals("")) {
            output.writeString(3, this.value);
        }

        if (this.valueType != 0) {
            number = this.valueType;
            output.writeInt32(4, number);
        }

        if (this.enabled) {
            output.writeBool(5, this.enabled);
        }

        if (Float.floatToIntBits(this.floatValue) != Float.floatToIntBits(0.0F)) {
            // writeFloat emits field 6 as the fixed-width value that mergeFrom reads back under
            // tag 53.
            output.writeFloat(6, this.floatValue);
        }

        super.writeTo(output);
    }

    public Metadata() {
        this.name = "";
        this.resourceId = 0;
        this.value = "";
        this.valueType = 0;
        this.enabled = false;
        this.floatValue = 0.0F;
        this.cachedSize = -1;
    }
}
