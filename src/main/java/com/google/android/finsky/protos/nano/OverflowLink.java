/*
 * Holds a link entry made of an optional title string and an optional nested Link message, and
 * converts it to and from the protobuf wire format with the nano runtime. The title's presence is
 * tracked in bitField0_, while the link counts as present when non-null. emptyArray hands out one
 * shared zero-length array for callers that need an empty OverflowLink array. Fields other than 1
 * and 2 are kept as unknown data and written back after the known fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class OverflowLink extends ExtendableMessageNano<OverflowLink> {
    /**
     * Shared zero-length array; volatile so the double-checked creation in emptyArray publishes a
     * fully built array to other threads.
     */
    private static volatile OverflowLink[] _emptyArray;
    /**
     * Only bit 0x1 is used, marking title_ as set; the link's presence is its non-null reference.
     */
    private int bitField0_;
    private String title_;
    public Link link;

    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the array exists, and
     * the locked check stops two threads from each creating one.
     */
    public static OverflowLink[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OverflowLink[0];
                }
            }
        }
        return _emptyArray;
    }

    public OverflowLink() {
        clear();
    }

    /**
     * Resets the title to the empty string, drops the link and unknown data, and marks the cached
     * size as unknown with -1.
     */
    public OverflowLink clear() {
        bitField0_ = 0;
        title_ = "";
        link = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OverflowLink)) {
            return false;
        }
        OverflowLink other = (OverflowLink) o;
        // Title presence and value must both match before the nested link and the unknown data are
        // checked.
        if (((bitField0_ & 0x1) == (other.bitField0_ & 0x1))
                && title_.equals(other.title_)) {
            // Two null links count as equal; otherwise the links are compared by value.
            if (link == null) {
                if (other.link != null) {
                    return false;
                }
            } else if (!link.equals(other.link)) {
                return false;
            }
            if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                return unknownFieldData.equals(other.unknownFieldData);
            } else {
                return (other.unknownFieldData == null || other.unknownFieldData.isEmpty());
            }
        }
        return false;
    }

    public int hashCode() {
        int result = (getClass().getName().hashCode() + 527) * 31 + title_.hashCode();
        // A null link contributes 0 to the hash.
        result = result * 31 + (link == null ? 0 : link.hashCode());
        result = result * 31
                + (unknownFieldData != null && !unknownFieldData.isEmpty() ? unknownFieldData.hashCode() : 0);
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, title_);
        }
        if (link != null) {
            // Written as a length-prefixed nested message under field 2 whenever non-null.
            output.writeMessage(2, link);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if (link != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, link);
        }
        return size;
    }

    public OverflowLink mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 10 is field 1 (the title) and tag 18 is field 2 (the link), both
            // length-delimited; 0 means the input is exhausted.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 10: {
                    title_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    // An existing Link is reused, so a repeated field 2 is read into the same
                    // object instead of replacing it.
                    if (link == null) {
                        link = new Link();
                    }
                    input.readMessage(link);
                    break;
                }
            }
        }
    }
}
