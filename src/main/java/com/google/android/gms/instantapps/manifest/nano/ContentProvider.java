/*
 * Holds one content-provider entry as a protobuf-nano message and converts it to and from the wire
 * format. mergeFrom reads tags until the input ends, overwriting single fields and appending
 * Metadata entries to the existing array. writeTo emits fields 1 to 9 in number order and then the
 * superclass data. computeSerializedSize must count exactly the bytes writeTo emits, because an
 * enclosing message relies on it for the length prefix. Fields still at their constructor defaults
 * (false, 0, or an empty or null string) are left out of both, so they read back as those
 * defaults.
 */
package com.google.android.gms.instantapps.manifest.nano;

import unnamed.BufferWriteException;
import unnamed.ExtendableMessage;
import unnamed.MessageWriteException;
import unnamed.ProtoInternal;
import unnamed.ProtoMessage;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoWriter;
import unnamed.WireUtil;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;
import com.google.protobuf.nano.MessageNano;

public final class ContentProvider extends ExtendableMessage {
    private static volatile ContentProvider[] emptyCache;
    public boolean exported;
    public int initOrder;
    public int minSdkVersion;
    public String name;
    public String authorities;
    public String readPermission;
    public Metadata[] metaData;
    public String writePermission;
    public int grantUriPermissions;

    /**
     * Returns one shared zero-length array, built on the first call with double-checked locking.
     * The volatile read skips the lock once the array is set, and the second null check inside the
     * lock keeps two threads from each creating one. A zero-length array has no elements that
     * could change, so callers may share it.
     */
    public static ContentProvider[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new ContentProvider[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        // Starts from the superclass count so the total matches writeTo, which ends by calling
        // super.writeTo.
        int size = super.computeSerializedSize();
        if (this.exported) {
            // Counts the tag for field 1 (varint) plus one byte for the bool; false adds nothing,
            // the same test writeTo uses.
            size += ProtoWriter.computeVarintSize(8) + 1;
        }

        int value;
        if (this.initOrder != 0) {
            value = this.initOrder;
            size += ProtoWriter.computeInt32Size(2, value);
        }

        if (this.minSdkVersion != 0) {
            value = this.minSdkVersion;
            size += ProtoWriter.computeInt32Size(3, value);
        }

        // An empty or null string counts as unset and adds nothing here or in writeTo.
        if (this.name != null && !this.name.equals("")) {
            size += ProtoWriter.computeStringSize(4, this.name);
        }

        if (this.authorities != null && !this.authorities.equals("")) {
            size += ProtoWriter.computeStringSize(5, this.authorities);
        }

        if (this.readPermission != null && !this.readPermission.equals("")) {
            size += ProtoWriter.computeStringSize(6, this.readPermission);
        }

        int index;
        if (this.metaData != null && this.metaData.length > 0) {
            for(index = 0; index < this.metaData.length; ++index) {
                Metadata entry = this.metaData[index];
                // Null array slots are skipped here and in writeTo alike, so they never reach the
                // output and do not come back on parse.
                if (entry != null) {
                    size += ProtoWriter.computeMessageSize(7, entry);
                }
            }
        }

        if (this.writePermission != null && !this.writePermission.equals("")) {
            size += ProtoWriter.computeStringSize(8, this.writePermission);
        }

        if (this.grantUriPermissions != 0) {
            value = this.grantUriPermissions;
            size += ProtoWriter.computeInt32Size(9, value);
        }

        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            while(true) {
                // Each tag packs the field number and wire type as number*8+type. For example, 34
                // = 4*8+2 is field 4 as a length-delimited string.
                int tag = input.readTag();
                switch(tag) {
                    // Tag 0 means the input is exhausted, so the message built so far is returned.
                    case 0:
                        return this;
                    case 8:
                        // Single fields are overwritten, so when a field appears twice the last
                        // value wins.
                        this.exported = input.readBool();
                        break;
                    case 16:
                        this.initOrder = input.readInt32();
                        break;
                    case 24:
                        this.minSdkVersion = input.readInt32();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.authorities = input.readString();
                        break;
                    case 50:
                        this.readPermission = input.readString();
                        break;
                    case 58:
                        // append the run of repeated entries to the existing array
                        int count = WireUtil.getRepeatedFieldArrayLength(input, 58);
                        Metadata[] existing = this.metaData;
                        int position = existing == null ? 0 : existing.length;
                        Metadata[] merged = new Metadata[position + count];
                        if (position != 0) {
                            System.arraycopy(existing, 0, merged, 0, position);
                        }

                        // Each pass reads one entry and then consumes the tag of the next entry in
                        // the run. The last entry is read after the loop with no trailing readTag,
                        // so the outer loop's readTag picks up whatever tag follows the run.
                        while(position < merged.length - 1) {
                            merged[position] = new Metadata();
                            input.readMessage(merged[position]);
                            input.readTag();
                            ++position;
                        }

                        merged[position] = new Metadata();
                        input.readMessage(merged[position]);
                        this.metaData = merged;
                        break;
                    case 66:
                        this.writePermission = input.readString();
                        break;
                    case 72:
                        this.grantUriPermissions = input.readInt32();
                        break;
                    default:
                        // Unrecognised tags go to the superclass; if it declines one, parsing
                        // stops early and returns this message as filled so far.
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
        int value;
        if (this.exported) {
            output.writeBool(1, this.exported);
        }

        if (this.initOrder != 0) {
            value = this.initOrder;
            output.writeInt32(2, value);
        }

        if (this.minSdkVersion != 0) {
            value = this.minSdkVersion;
            output.writeInt32(3, value);
        }

        if (this.name != null && !this.name.equals("")) {
            output.writeString(4, this.name);
        }

        if (this.authorities != null && !this.authorities.equals("")) {
            output.writeString(5, this.authorities);
        }

        if (this.readPermission != null && !this.readPermission.equals("")) {
            output.writeString(6, this.readPermission);
        }

        int index;
        if (this.metaData != null && this.metaData.length > 0) {
            for(index = 0; index < this.metaData.length; ++index) {
                Metadata entry = this.metaData[index];
                if (entry != null) {
                    output.writeMessage(7, entry);
                }
            }
        }

        if (this.writePermission != null && !this.writePermission.equals("")) {
            output.writeString(8, this.writePermission);
        }

        if (this.grantUriPermissions != 0) {
            value = this.grantUriPermissions;
            output.writeInt32(9, value);
        }

        // Superclass data goes last, after every known field, matching the order
        // computeSerializedSize starts from.
        super.writeTo(output);
    }

    public ContentProvider() {
        this.exported = false;
        this.initOrder = 0;
        this.minSdkVersion = 0;
        this.name = "";
        this.authorities = "";
        this.readPermission = "";
        // Starts with the shared empty array rather than null; mergeFrom builds a new array
        // instead of writing into this one.
        this.metaData = Metadata.emptyArray();
        this.writePermission = "";
        this.grantUriPermissions = 0;
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
}
