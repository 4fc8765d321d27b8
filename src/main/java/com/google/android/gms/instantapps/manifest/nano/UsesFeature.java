/*
 * Holds one feature requirement as a protobuf-nano message: a name string (field 1) and two ints,
 * required and glEsVersion (fields 2 and 3). mergeFrom overwrites each field from its tag until
 * the input ends. writeTo and computeSerializedSize skip fields at their defaults and then add the
 * superclass data.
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

public final class UsesFeature extends ExtendableMessage {
    private static volatile UsesFeature[] emptyCache;
    public String name;
    public int required;
    public int glEsVersion;

    /**
     * Returns the one shared zero-length array, created under the lock on the first call only.
     */
    public static UsesFeature[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new UsesFeature[0];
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

        int value;
        // required is an int, not a bool, so any non-zero value is written as a varint; 0 is left
        // out and reads back as 0.
        if (this.required != 0) {
            value = this.required;
            size += ProtoWriter.computeInt32Size(2, value);
        }

        if (this.glEsVersion != 0) {
            value = this.glEsVersion;
            size += ProtoWriter.computeInt32Size(3, value);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            switch(tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1, length-delimited; a second name tag replaces the first.
                    this.name = input.readString();
                    break;
                case 16:
                    this.required = input.readInt32();
                    break;
                case 24:
                    this.glEsVersion = input.readInt32();
                    break;
                default:
                    // Tags other than 10, 16 and 24 go to the superclass; if it declines one,
                    // parsing stops and returns what was read.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }

                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int value;
        if (this.name != null && !this.name.equals("")) {
            output.writeString(1, this.name);
        }

        if (this.required != 0) {
            value = this.required;
            output.writeInt32(2, value);
        }

        if (this.glEsVersion != 0) {
            value = this.glEsVersion;
            output.writeInt32(3, value);
        }

        super.writeTo(output);
    }

    public UsesFeature() {
        this.name = "";
        this.required = 0;
        this.glEsVersion = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
}
