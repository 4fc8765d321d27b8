/*
 * Holds one data entry of an intent filter. scheme, mimeType, pathPattern and type are optional
 * strings (fields 1, 2, 3 and 7), and at most one of host, path and pathPrefix (fields 4 to 6) is
 * in use, tracked by selectedField. mergeFrom overwrites strings and moves selectedField to
 * whichever of fields 4 to 6 was read last. writeTo and computeSerializedSize output only that
 * selected member. IntentFilter keeps these in its data array.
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

public final class IntentFilterData extends ExtendableMessage {
    private static volatile IntentFilterData[] emptyCache;
    // which of host (0), path (1) or pathPrefix (2) is set; -1 for none
    public int selectedField;
    public String host;
    public String path;
    public String pathPrefix;
    public String scheme;
    public String mimeType;
    public String pathPattern;
    public String type;

    public static IntentFilterData[] emptyArray() {
        if (emptyCache == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (emptyCache == null) {
                    emptyCache = new IntentFilterData[0];
                }
            }
        }
        return emptyCache;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.scheme != null && !this.scheme.equals("")) {
            size += ProtoWriter.computeStringSize(1, this.scheme);
        }

        if (this.mimeType != null && !this.mimeType.equals("")) {
            size += ProtoWriter.computeStringSize(2, this.mimeType);
        }

        // Strings outside the selection group are skipped when null or empty, the same rule
        // writeTo uses.
        if (this.pathPattern != null && !this.pathPattern.equals("")) {
            size += ProtoWriter.computeStringSize(3, this.pathPattern);
        }

        // The selected member is counted even when it is an empty string, unlike the other
        // strings, so the selection itself survives a round trip; selectedField -1 adds nothing
        // for fields 4 to 6.
        if (this.selectedField == 0) {
            size += ProtoWriter.computeStringSize(4, this.host);
        }

        if (this.selectedField == 1) {
            size += ProtoWriter.computeStringSize(5, this.path);
        }

        if (this.selectedField == 2) {
            size += ProtoWriter.computeStringSize(6, this.pathPrefix);
        }

        if (this.type != null && !this.type.equals("")) {
            size += ProtoWriter.computeStringSize(7, this.type);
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
                    this.scheme = input.readString();
                    break;
                case 18:
                    this.mimeType = input.readString();
                    break;
                case 26:
                    this.pathPattern = input.readString();
                    break;
                case 34:
                    this.host = input.readString();
                    // Reading host selects it, and a later path or pathPrefix tag changes the
                    // selection. For example, input carrying host and then path leaves
                    // selectedField at 1, so only path is written back, although host keeps its
                    // parsed text.
                    this.selectedField = 0;
                    break;
                case 42:
                    this.path = input.readString();
                    this.selectedField = 1;
                    break;
                case 50:
                    this.pathPrefix = input.readString();
                    this.selectedField = 2;
                    break;
                case 58:
                    this.type = input.readString();
                    break;
                default:
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }

                    return this;
            }
        }
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.scheme != null && !this.scheme.equals("")) {
            output.writeString(1, this.scheme);
        }

        if (this.mimeType != null && !this.mimeType.equals("")) {
            output.writeString(2, this.mimeType);
        }

        if (this.pathPattern != null && !this.pathPattern.equals("")) {
            output.writeString(3, this.pathPattern);
        }

        // At most one of these three tests can pass, so at most one of fields 4 to 6 is written.
        if (this.selectedField == 0) {
            output.writeString(4, this.host);
        }

        if (this.selectedField == 1) {
            output.writeString(5, this.path);
        }

        if (this.selectedField == 2) {
            output.writeString(6, this.pathPrefix);
        }

        if (this.type != null && !this.type.equals("")) {
            output.writeString(7, this.type);
        }

        super.writeTo(output);
    }

    public IntentFilterData() {
        // Starts with nothing selected; host, path and pathPrefix are not assigned here and start
        // null.
        this.selectedField = -1;
        this.scheme = "";
        this.mimeType = "";
        this.pathPattern = "";
        this.selectedField = -1;
        this.selectedField = -1;
        this.selectedField = -1;
        this.type = "";
        this.cachedSize = -1;
    }
}
