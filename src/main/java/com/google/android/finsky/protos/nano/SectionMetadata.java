/*
 * Holds four optional strings for a section: header, description HTML, list URL and browse URL. It
 * converts them to and from the protobuf wire format. bitField0_ tracks which strings were
 * present; mergeFrom sets it, and writeTo and computeSerializedSize test it. The flag bits are not
 * in field-number order, so any change to one method must keep the same bit-to-field pairing in
 * the others. emptyArray hands out one shared zero-length array to callers that need an empty
 * SectionMetadata list.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class SectionMetadata extends ExtendableMessageNano<SectionMetadata> {
    /**
     * volatile, so a thread that sees it non-null also sees the finished array.
     */
    private static volatile SectionMetadata[] _emptyArray;
    private String browseUrl;
    /**
     * Bit 1 is header (field 1), bit 2 is descriptionHtml (field 4), bit 4 is listUrl (field 2)
     * and bit 8 is browseUrl (field 3).
     */
    private int bitField0_;
    private String descriptionHtml;
    private String header;
    private String listUrl;

    public static SectionMetadata[] emptyArray() {
        // Double-checked lazy initialisation: the first check skips the lock on the common path,
        // and the second check, inside the lock, stops two threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SectionMetadata[0];
                }
            }
        }
        return _emptyArray;
    }

    public SectionMetadata() {
        clear();
    }

    public SectionMetadata clear() {
        this.bitField0_ = 0;
        // Strings start empty rather than null, which lets equals and hashCode call methods on
        // them without null checks.
        this.header = "";
        this.descriptionHtml = "";
        this.listUrl = "";
        this.browseUrl = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            z = true;
        } else if (o instanceof SectionMetadata) {
            SectionMetadata other = (SectionMetadata) o;
            // Each string must match and carry the same presence flag, so a present empty string
            // differs from an absent one.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.header.equals(other.header) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.descriptionHtml.equals(other.descriptionHtml) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.listUrl.equals(other.listUrl) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.browseUrl.equals(other.browseUrl)) {
                if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                    if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                        z = true;
                    }
                } else {
                    z = this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        int hashCode = ((((((((((getClass().getName().hashCode() + 527) * 31) + this.header.hashCode()) * 31) + this.descriptionHtml.hashCode()) * 31) + this.listUrl.hashCode()) * 31) + this.browseUrl.hashCode()) * 31) + 0;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        return hashCode + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.header);
        }
        // Fields are written in field-number order 1, 2, 3, 4, which is why the flags are tested
        // in the order 1, 4, 8, 2.
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(2, this.listUrl);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(3, this.browseUrl);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.descriptionHtml);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.header);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.listUrl);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.browseUrl);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Mirrors the flag order of writeTo, so the size covers exactly the strings that will
            // be written.
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.descriptionHtml);
        }
        return size;
    }

    public SectionMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type
                // used for strings. For example, 34 is 4 shifted left by three, plus 2.
                case 10:
                    this.header = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                case 18:
                    this.listUrl = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                case 26:
                    this.browseUrl = input.readString();
                    this.bitField0_ |= 8;
                    continue;
                case 34:
                    this.descriptionHtml = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
