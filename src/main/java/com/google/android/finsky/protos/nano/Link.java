/*
 * Represents a link as a protobuf nano message made of a URI string, an optional nested resolved
 * link, and two enum-valued ints. The string and the two ints have presence bits in bitField0_,
 * but the nested message does not; a non-null reference means it is present. mergeFrom fills the
 * fields from tags, while writeTo and computeSerializedSize cover the same fields in the same
 * order. Enum values that the check methods reject are kept as unknown field data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class Link extends ExtendableMessageNano<Link> {

    /**
     * Shared zero-length array returned by emptyArray; it is volatile so that a thread seeing a
     * non-null reference also sees the constructed array.
     */
    private static volatile Link[] _emptyArray;

    /**
     * Presence bits are 0x1 uri_, 0x2 uriBackend_ and 0x4 uriConsumptionAppType_.
     */
    private int bitField0_;
    private String uri_;
    public ResolveLink.ResolvedLink resolvedLink;
    private int uriBackend_;
    private int uriConsumptionAppType_;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an array, so every caller gets one shared instance.
     */
    public static Link[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Link[0];
                }
            }
        }
        return _emptyArray;
    }

    public Link() {
        super();
        clear();
    }

    /**
     * Resets uri_ to "" rather than null because equals and hashCode call methods on it directly.
     */
    public Link clear() {
        bitField0_ = 0;
        uri_ = "";
        resolvedLink = null;
        uriBackend_ = 0;
        uriConsumptionAppType_ = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Link)) {
            return false;
        }
        Link other = (Link) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!uri_.equals(other.uri_)) {
            return false;
        }
        // A null resolvedLink equals only a null one; otherwise the nested message's own equals
        // decides.
        if (resolvedLink == null) {
            if (other.resolvedLink != null) {
                return false;
            }
        } else if (!resolvedLink.equals(other.resolvedLink)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (uriBackend_ != other.uriBackend_) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (uriConsumptionAppType_ != other.uriConsumptionAppType_) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return unknownFieldData.equals(other.unknownFieldData);
        }
    }

    /**
     * Leaves out the presence bits, which keeps it in line with equals, since equal objects always
     * have equal values.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + uri_.hashCode();
        result = 31 * result + (resolvedLink == null ? 0 : resolvedLink.hashCode());
        result = 31 * result + uriBackend_;
        result = 31 * result + uriConsumptionAppType_;
        result = 31 * result +
                ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, uri_);
        }
        // Written whenever it is non-null, because this field has no presence bit.
        if (resolvedLink != null) {
            output.writeMessage(2, resolvedLink);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(3, uriBackend_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(4, uriConsumptionAppType_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, uri_);
        }
        if (resolvedLink != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, resolvedLink);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, uriBackend_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, uriConsumptionAppType_);
        }
        return size;
    }

    /**
     * Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tags 24 and 32 are fields 3
     * and 4 as varints.
     */
    @Override
    public Link mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    uri_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    // Reuses an existing resolvedLink, so a repeated field 2 in the input merges
                    // into it instead of replacing it.
                    if (resolvedLink == null) {
                        resolvedLink = new ResolveLink.ResolvedLink();
                    }
                    input.readMessage(resolvedLink);
                    break;
                }
                case 24: {
                    // If the backend check throws, the value is reread from the saved position and
                    // stored as an unknown field, leaving bit 0x2 clear.
                    int value = input.getPosition();
                    try {
                        uriBackend_ = Common.Backend.checkIdOrThrow(input.readInt32());
                        bitField0_ |= 0x2;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 32: {
                    // Handles a rejected consumption app type the same way, leaving bit 0x4 clear.
                    int value = input.getPosition();
                    try {
                        uriConsumptionAppType_ = ConsumptionAppType.checkIdOrThrow(input.readInt32());
                        bitField0_ |= 0x4;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
            }
        }
    }
}
