/*
 * Holds one service entry as a protobuf-nano message: an exported flag, flags, minSdkVersion,
 * name, processName and permission, plus repeated Metadata (field 6) and IntentFilter (field 8)
 * messages. mergeFrom reads tags until the input ends or the superclass declines one. It
 * overwrites single fields and appends each run of repeated messages to the existing array,
 * parsing every nested entry through readMessage. writeTo emits fields in number order and then
 * the superclass data, and computeSerializedSize must count exactly those bytes.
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

public final class Service extends ExtendableMessage {
    private static volatile Service[] emptyCache;
    public boolean exported;
    public int flags;
    public int minSdkVersion;
    public String name;
    public String processName;
    public Metadata[] metaData;
    public String permission;
    public IntentFilter[] intentFilters;

    /**
     * Lazily creates the single shared zero-length array; the inner null check stops two threads
     * that both passed the outer check from creating two arrays.
     */
    public static Service[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new Service[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.exported) {
            // Counts the tag for field 1 (varint) plus one byte for the bool; false adds nothing.
            size += ProtoWriter.computeVarintSize(8) + 1;
        }

        int value;
        if (this.flags != 0) {
            value = this.flags;
            size += ProtoWriter.computeInt32Size(2, value);
        }

        if (this.minSdkVersion != 0) {
            value = this.minSdkVersion;
            size += ProtoWriter.computeInt32Size(3, value);
        }

        if (this.name != null && !this.name.equals("")) {
            size += ProtoWriter.computeStringSize(4, this.name);
        }

        if (this.processName != null && !this.processName.equals("")) {
            size += ProtoWriter.computeStringSize(5, this.processName);
        }

        int index;
        // Each non-null entry adds its tag, length prefix and nested size; null slots are skipped,
        // as in writeTo.
        if (this.metaData != null && this.metaData.length > 0) {
            for(index = 0; index < this.metaData.length; ++index) {
                Metadata entry = this.metaData[index];
                if (entry != null) {
                    size += ProtoWriter.computeMessageSize(6, entry);
                }
            }
        }

        if (this.permission != null && !this.permission.equals("")) {
            size += ProtoWriter.computeStringSize(7, this.permission);
        }

        // A filter's nested size depends on its own actions, categories and data, so any change to
        // IntentFilter's writeTo must be matched in its computeSerializedSize.
        if (this.intentFilters != null && this.intentFilters.length > 0) {
            for(index = 0; index < this.intentFilters.length; ++index) {
                IntentFilter filter = this.intentFilters[index];
                if (filter != null) {
                    size += ProtoWriter.computeMessageSize(8, filter);
                }
            }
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
                    // Tag 8 is field 1 as a varint; single-valued fields like this are overwritten
                    // when they recur.
                    case 8:
                        this.exported = input.readBool();
                        break;
                    case 16:
                        this.flags = input.readInt32();
                        break;
                    case 24:
                        this.minSdkVersion = input.readInt32();
                        break;
                    case 34:
                        this.name = input.readString();
                        break;
                    case 42:
                        this.processName = input.readString();
                        break;
                    case 50:
                        // Tag 50 is field 6, length-delimited. For example, with one existing
                        // entry and a run of two, mergedMetaData has three slots; the loop reads
                        // slot 1 and the tag after it, and slot 2 is read after the loop.
                        int count = WireUtil.getRepeatedFieldArrayLength(input, 50);
                        Metadata[] existingMetaData = this.metaData;
                        int position = existingMetaData == null ? 0 : existingMetaData.length;
                        Metadata[] mergedMetaData = new Metadata[position + count];
                        if (position != 0) {
                            System.arraycopy(existingMetaData, 0, mergedMetaData, 0, position);
                        }

                        // The last entry is read without a following readTag, so the outer loop's
                        // readTag sees the tag after the run.
                        while(position < mergedMetaData.length - 1) {
                            mergedMetaData[position] = new Metadata();
                            input.readMessage(mergedMetaData[position]);
                            input.readTag();
                            ++position;
                        }

                        mergedMetaData[position] = new Metadata();
                        input.readMessage(mergedMetaData[position]);
                        this.metaData = mergedMetaData;
                        break;
                    case 58:
                        this.permission = input.readString();
                        break;
                    case 66:
                        // Tag 66 (field 8) repeats the same pattern for intent filters; each slot
                        // gets a fresh IntentFilter, so its arrays start empty before readMessage
                        // fills them.
                        count = WireUtil.getRepeatedFieldArrayLength(input, 66);
                        IntentFilter[] existingFilters = this.intentFilters;
                        position = existingFilters == null ? 0 : existingFilters.length;
                        IntentFilter[] mergedFilters = new IntentFilter[position + count];
                        if (position != 0) {
                            System.arraycopy(existingFilters, 0, mergedFilters, 0, position);
                        }

                        while(position < mergedFilters.length - 1) {
                            mergedFilters[position] = new IntentFilter();
                            input.readMessage(mergedFilters[position]);
                            input.readTag();
                            ++position;
                        }

                        mergedFilters[position] = new IntentFilter();
                        input.readMessage(mergedFilters[position]);
                        this.intentFilters = mergedFilters;
                        break;
                    default:
                        // When the superclass declines an unrecognised tag, parsing stops and
                        // returns the fields read so far.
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

        if (this.flags != 0) {
            value = this.flags;
            output.writeInt32(2, value);
        }

        if (this.minSdkVersion != 0) {
            value = this.minSdkVersion;
            output.writeInt32(3, value);
        }

        if (this.name != null && !this.name.equals("")) {
            output.writeString(4, this.name);
        }

        if (this.processName != null && !this.processName.equals("")) {
            output.writeString(5, this.processName);
        }

        int index;
        if (this.metaData != null && this.metaData.length > 0) {
            for(index = 0; index < this.metaData.length; ++index) {
                Metadata entry = this.metaData[index];
                if (entry != null) {
                    output.writeMessage(6, entry);
                }
            }
        }

        if (this.permission != null && !this.permission.equals("")) {
            output.writeString(7, this.permission);
        }

        if (this.intentFilters != null && this.intentFilters.length > 0) {
            for(index = 0; index < this.intentFilters.length; ++index) {
                IntentFilter filter = this.intentFilters[index];
                if (filter != null) {
                    output.writeMessage(8, filter);
                }
            }
        }

        // Superclass data is written after every known field, mirroring where
        // computeSerializedSize starts its count.
        super.writeTo(output);
    }

    public Service() {
        this.exported = false;
        this.flags = 0;
        this.minSdkVersion = 0;
        this.name = "";
        this.processName = "";
        this.metaData = Metadata.emptyArray();
        this.permission = "";
        // Repeated fields start as the shared empty arrays from Metadata and IntentFilter;
        // mergeFrom replaces them with new arrays and never writes into the shared ones.
        this.intentFilters = IntentFilter.emptyArray();
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
    }
}
