/*
 * Describes one activity entry and converts it to and from the protobuf nano wire format. The
 * entry holds names, a label, a description, flags, the owning package, an icon message and
 * repeated Metadata and IntentFilter children. Unlike the null-based messages, strings default to
 * "" and flags to 0, and sizing and writing skip those defaults, so an empty string or zero reads
 * back the same as unset. Field numbers do not follow declaration order (name is 1, packageName 2,
 * processName 7), and both computeSerializedSize and writeTo go by field number. The icon alone
 * travels as raw bytes handled by a separate parser rather than as a nested nano message.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ComponentInfo;
import unnamed.LiteMessageSize;
import unnamed.ProtoParser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class Activity extends ExtendableMessageNano<Activity> {

    public java.lang.String name;

    public java.lang.String processName;

    public Metadata[] metadata;

    public java.lang.String label;

    public java.lang.String description;

    public int flags;

    public java.lang.String packageName;

    public ComponentInfo icon;

    public IntentFilter[] intentFilters;

    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so the double-checked init
     * publishes it safely across threads.
     */
    private static volatile Activity[] _emptyArray;

    public Activity() {
        this.name = "";
        this.processName = "";
        this.metadata = Metadata.emptyArray();
        this.label = "";
        this.description = "";
        this.flags = 0;
        this.packageName = "";
        this.icon = null;
        this.intentFilters = IntentFilter.emptyArray();
        // Clears any stored unknown fields, so a fresh instance writes only its own fields. The -1
        // below marks its size as not yet computed.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    /**
     * Creates the empty array once under InternalNano.LAZY_INIT_LOCK. The inner null check keeps
     * two racing callers from each allocating one.
     */
    public static Activity[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Activity[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // An empty string, like null, is treated as the default and costs no bytes. The same test
        // appears in writeTo for each string.
        if (this.name != null && !this.name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if (this.packageName != null && !this.packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.packageName);
        }
        if (this.metadata != null && this.metadata.length > 0) {
            for (int i = 0; i < this.metadata.length; i++) {
                Metadata element = this.metadata[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.label != null && !this.label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.label);
        }
        if (this.description != null && !this.description.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.description);
        }
        // flags is sized as an int32 varint, so a negative value is sign-extended and takes ten
        // bytes.
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.flags);
        }
        if (this.processName != null && !this.processName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.processName);
        }
        if (this.icon != null) {
            // The icon is sized by LiteMessageSize, while writeTo writes icon.toByteArray()
            // through writeBytes. The two must give the same length for the cached size to be
            // right.
            size += LiteMessageSize.computeMessageSize(8, this.icon);
        }
        if (this.intentFilters != null && this.intentFilters.length > 0) {
            for (int i = 0; i < this.intentFilters.length; i++) {
                IntentFilter element = this.intentFilters[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        return size;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags follow (field << 3) | type: 10 is string field 1 (name) and 18 is string
                // field 2 (packageName).
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.packageName = input.readString();
                    break;
                }
                case 26: {
                    // 26 is (3 << 3) | 2. The run of consecutive Metadata records is counted and
                    // appended after any already held. For example, 1 held plus 2 incoming gives
                    // length 3, and the loop fills index 1 before index 2 is read outside it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    Metadata[] newArray = new Metadata[arrayLength + (this.metadata == null ? 0 : this.metadata.length)];
                    if (this.metadata != null) {
                        System.arraycopy(this.metadata, 0, newArray, 0, this.metadata.length);
                    }
                    int i = this.metadata == null ? 0 : this.metadata.length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new Metadata();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Metadata();
                    input.readMessage(newArray[i]);
                    this.metadata = newArray;
                    break;
                }
                case 34: {
                    this.label = input.readString();
                    break;
                }
                case 42: {
                    this.description = input.readString();
                    break;
                }
                // 48 is (6 << 3) | 0, the varint field 6.
                case 48: {
                    this.flags = input.readInt32();
                    break;
                }
                case 58: {
                    this.processName = input.readString();
                    break;
                }
                // 66 is (8 << 3) | 2. The field's bytes are read whole and handed to the
                // ProtoParser obtained from ComponentInfo.extension. A later 66 tag replaces the
                // icon instead of merging into it.
                case 66: {
                    this.icon = (ComponentInfo) ((ProtoParser) ComponentInfo.extension.a(7, null)).parseFrom(input.readBytes());
                    break;
                }
                case 74: {
                    // 74 is (9 << 3) | 2. IntentFilter records are appended in the same way as
                    // Metadata: each one but the last consumes the next tag inside the loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    IntentFilter[] newArray = new IntentFilter[arrayLength + (this.intentFilters == null ? 0 : this.intentFilters.length)];
                    if (this.intentFilters != null) {
                        System.arraycopy(this.intentFilters, 0, newArray, 0, this.intentFilters.length);
                    }
                    int i = this.intentFilters == null ? 0 : this.intentFilters.length;
                    while (i < newArray.length - 1) {
                        newArray[i] = new IntentFilter();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new IntentFilter();
                    input.readMessage(newArray[i]);
                    this.intentFilters = newArray;
                    break;
                }
                default: {
                    // Unrecognized tags are kept by the superclass. A false result ends parsing
                    // and returns the message built so far.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.name != null && !this.name.equals("")) {
            output.writeString(1, this.name);
        }
        if (this.packageName != null && !this.packageName.equals("")) {
            output.writeString(2, this.packageName);
        }
        if (this.metadata != null && this.metadata.length > 0) {
            for (int i = 0; i < this.metadata.length; i++) {
                Metadata element = this.metadata[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.label != null && !this.label.equals("")) {
            output.writeString(4, this.label);
        }
        if (this.description != null && !this.description.equals("")) {
            output.writeString(5, this.description);
        }
        if (this.flags != 0) {
            output.writeInt32(6, this.flags);
        }
        if (this.processName != null && !this.processName.equals("")) {
            output.writeString(7, this.processName);
        }
        if (this.icon != null) {
            // The icon is serialized by its own toByteArray and written as a length-delimited
            // bytes field, which mergeFrom reads back with readBytes.
            output.writeBytes(8, this.icon.toByteArray());
        }
        if (this.intentFilters != null && this.intentFilters.length > 0) {
            for (int i = 0; i < this.intentFilters.length; i++) {
                IntentFilter element = this.intentFilters[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        // Stored unknown and extension fields are written last.
        super.writeTo(output);
    }

}
