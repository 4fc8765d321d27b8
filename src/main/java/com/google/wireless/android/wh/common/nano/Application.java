/*
 * Describes one installed package and converts it to and from the protobuf nano wire format. It
 * holds package and version names, an installer, a shared user id, a signature, a debuggable flag
 * and repeated Metadata and ServiceInfo children. Strings default to "" and debuggable to false,
 * and those defaults are never written, so they read back the same as unset. Metadata children are
 * nano messages, whereas each ServiceInfo is carried as a length-delimited byte string made by
 * toByteArray and parsed back through a ProtoParser.
 */
package com.google.wireless.android.wh.common.nano;

import unnamed.ServiceInfo;
import unnamed.LiteMessageSize;
import unnamed.ProtoParser;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class Application extends ExtendableMessageNano<Application> {

    public java.lang.String packageName;

    public java.lang.String versionName;

    public java.lang.String installer;

    public java.lang.String sharedUserId;

    public Metadata[] metadata;

    /**
     * Private, and within this class set only by mergeFrom; it is serialized like the other
     * fields.
     */
    private ServiceInfo[] services;

    public boolean debuggable;

    public java.lang.String signature;

    public Application() {
        this.packageName = "";
        this.versionName = "";
        this.installer = "";
        this.sharedUserId = "";
        this.metadata = Metadata.emptyArray();
        // Each instance gets its own fresh zero-length array, unlike metadata's shared one. Either
        // way writeTo emits nothing for an empty array.
        this.services = new ServiceInfo[0];
        this.debuggable = false;
        this.signature = "";
        // No unknown fields are carried by a new instance; -1 forces the size to be recomputed on
        // the next query.
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.packageName != null && !this.packageName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }
        if (this.versionName != null && !this.versionName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.versionName);
        }
        if (this.installer != null && !this.installer.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.installer);
        }
        if (this.sharedUserId != null && !this.sharedUserId.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.sharedUserId);
        }
        if (this.metadata != null && this.metadata.length > 0) {
            for (int i = 0; i < this.metadata.length; i++) {
                Metadata element = this.metadata[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        // signature is declared last but has field number 6, so it is counted before services (7)
        // and debuggable (8).
        if (this.signature != null && !this.signature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.signature);
        }
        if (this.services != null && this.services.length > 0) {
            for (int i = 0; i < this.services.length; i++) {
                ServiceInfo element = this.services[i];
                if (element != null) {
                    // ServiceInfo sizes come from LiteMessageSize, while writeTo writes
                    // element.toByteArray() through writeBytes. The two must agree on the length.
                    size += LiteMessageSize.computeMessageSize(7, element);
                }
            }
        }
        if (this.debuggable) {
            // tag 64 (field 8, varint) plus one byte for the boolean value
            size += CodedOutputByteBufferNano.computeRawVarint32Size(64) + 1;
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
                case 10: {
                    this.packageName = input.readString();
                    break;
                }
                case 18: {
                    this.versionName = input.readString();
                    break;
                }
                case 26: {
                    this.installer = input.readString();
                    break;
                }
                case 34: {
                    this.sharedUserId = input.readString();
                    break;
                }
                case 42: {
                    // 42 is (5 << 3) | 2. The run of Metadata records is appended after those
                    // already held; each one but the last consumes the following tag inside the
                    // loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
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
                // 50 is (6 << 3) | 2, the signature string.
                case 50: {
                    this.signature = input.readString();
                    break;
                }
                case 58: {
                    // 58 is (7 << 3) | 2. Each ServiceInfo in the run is parsed from its own byte
                    // string and appended after any already held; for example, 0 held plus 2
                    // incoming fills index 0 in the loop and index 1 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    ServiceInfo[] newArray = new ServiceInfo[arrayLength + (this.services == null ? 0 : this.services.length)];
                    if (this.services != null) {
                        System.arraycopy(this.services, 0, newArray, 0, this.services.length);
                    }
                    int i = this.services == null ? 0 : this.services.length;
                    while (i < newArray.length - 1) {
                        newArray[i] = (ServiceInfo) ((ProtoParser) ServiceInfo.extension.a(7, null)).parseFrom(input.readBytes());
                        input.readTag();
                        i++;
                    }
                    newArray[i] = (ServiceInfo) ((ProtoParser) ServiceInfo.extension.a(7, null)).parseFrom(input.readBytes());
                    this.services = newArray;
                    break;
                }
                // 64 is (8 << 3) | 0. readBool treats any non-zero varint as true.
                case 64: {
                    this.debuggable = input.readBool();
                    break;
                }
                default: {
                    // Unrecognized tags are kept by the superclass; when it returns false, parsing
                    // stops with the fields read so far.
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
        if (this.packageName != null && !this.packageName.equals("")) {
            output.writeString(1, this.packageName);
        }
        if (this.versionName != null && !this.versionName.equals("")) {
            output.writeString(2, this.versionName);
        }
        if (this.installer != null && !this.installer.equals("")) {
            output.writeString(3, this.installer);
        }
        if (this.sharedUserId != null && !this.sharedUserId.equals("")) {
            output.writeString(4, this.sharedUserId);
        }
        if (this.metadata != null && this.metadata.length > 0) {
            for (int i = 0; i < this.metadata.length; i++) {
                Metadata element = this.metadata[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.signature != null && !this.signature.equals("")) {
            output.writeString(6, this.signature);
        }
        if (this.services != null && this.services.length > 0) {
            for (int i = 0; i < this.services.length; i++) {
                ServiceInfo element = this.services[i];
                if (element != null) {
                    output.writeBytes(7, element.toByteArray());
                }
            }
        }
        // false is the default, so only true is written: tag 64 followed by the single varint byte
        // 1, the two bytes counted in computeSerializedSize.
        if (this.debuggable) {
            output.writeBool(8, this.debuggable);
        }
        // Stored unknown and extension fields are written after field 8.
        super.writeTo(output);
    }
}
