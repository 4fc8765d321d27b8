/*
 * Identifies a split by package name, split name and version code as a protobuf nano message, with
 * size, write and merge methods that agree on which fields are emitted. A null or empty string and
 * a zero version code are skipped, so they read back as the defaults clear() sets.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class SplitId extends ExtendableMessageNano<SplitId> {
    /**
     * Zero-length array returned by emptyArray(); volatile so the double-checked lazy
     * initialization publishes it fully to other threads.
     */
    private static volatile SplitId[] _emptyArray;
    public String packageName;
    public String splitName;
    public int versionCode;

    public static SplitId[] emptyArray() {
        // The check outside the lock skips locking once the array exists; the second check under
        // the lock keeps two racing threads from each creating an array.
        if(SplitId._emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if(SplitId._emptyArray == null) {
                    SplitId._emptyArray = new SplitId[0];
                }
            }
        }

        return SplitId._emptyArray;
    }

    public SplitId() {
        super();
        this.clear();
    }

    public final SplitId clear() {
        this.packageName = "";
        this.splitName = "";
        this.versionCode = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if(this.packageName != null && !this.packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }

        if(this.splitName != null && !this.splitName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.splitName);
        }

        if(this.versionCode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode);
        }

        return size;
    }

    public final SplitId mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            // Tags 10 and 18 are fields 1 and 2 as length-delimited strings and 24 is field 3 as a
            // varint; a repeated field keeps the last value read, and other tags are kept as
            // unknown data.
            if(tag == 10) {
                this.packageName = input.readString();
                continue;
            }

            if(tag == 18) {
                this.splitName = input.readString();
                continue;
            }

            if(tag == 24) {
                this.versionCode = input.readInt32();
                continue;
            }

            if(!super.storeUnknownField(input, tag)) {
                break;
            }
        }

        return this;
    }

    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.packageName != null && !this.packageName.equals("")) {
            output.writeString(1, this.packageName);
        }

        if(this.splitName != null && !this.splitName.equals("")) {
            output.writeString(2, this.splitName);
        }

        if(this.versionCode != 0) {
            output.writeInt32(3, this.versionCode);
        }

        super.writeTo(output);
    }
}
