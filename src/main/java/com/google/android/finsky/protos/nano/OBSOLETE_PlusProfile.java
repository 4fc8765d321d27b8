/*
 * Holds a profile message with two optional strings and an optional nested Common.Image, parsed
 * from and written to the protobuf wire format with the nano runtime. The string fields track
 * presence in bitField0_, while the image counts as present whenever its reference is non-null.
 * writeTo and computeSerializedSize test the same conditions, so the computed length matches the
 * bytes written. Only field numbers 2, 4 and 5 are recognized; any other field in the input is
 * kept as unknown data and written back after the known ones.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class OBSOLETE_PlusProfile extends ExtendableMessageNano<OBSOLETE_PlusProfile> {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so a thread that sees it
     * non-null also sees the fully built array.
     */
    private static volatile OBSOLETE_PlusProfile[] _emptyArray;
    /**
     * Bit 0x1 marks displayName_ as set and 0x2 marks profileImageUrl_.
     */
    private int bitField0_;
    private String displayName_;
    private String profileImageUrl_;
    public Common.Image profileImage;

    /**
     * Lazily creates the shared array with double-checked locking on the library-wide lock, so
     * only one instance is published and later calls skip the lock.
     */
    public static OBSOLETE_PlusProfile[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OBSOLETE_PlusProfile[0];
                }
            }
        }
        return _emptyArray;
    }

    public OBSOLETE_PlusProfile() {
        clear();
    }

    /**
     * Strings default to the empty string rather than null, which lets equals and hashCode call
     * methods on them without null checks.
     */
    public OBSOLETE_PlusProfile clear() {
        bitField0_ = 0;
        displayName_ = "";
        profileImageUrl_ = "";
        profileImage = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OBSOLETE_PlusProfile)) {
            return false;
        }
        OBSOLETE_PlusProfile other = (OBSOLETE_PlusProfile) o;
        if (((bitField0_ & 0x1) == (other.bitField0_ & 0x1))
                && displayName_.equals(other.displayName_)
                && (((bitField0_ & 0x2) == (other.bitField0_ & 0x2)))
                && profileImageUrl_.equals(other.profileImageUrl_)) {
            // The nested image is compared by value: two nulls count as equal, and null against
            // non-null counts as different.
            if (profileImage == null) {
                if (other.profileImage != null) {
                    return false;
                }
            } else if (!profileImage.equals(other.profileImage)) {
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
        int result = (getClass().getName().hashCode() + 527) * 31 + displayName_.hashCode();
        result = result * 31 + profileImageUrl_.hashCode();
        // A null image contributes 0 to the hash.
        result = result * 31 + (profileImage == null ? 0 : profileImage.hashCode());
        result = result * 31
                + (unknownFieldData != null && !unknownFieldData.isEmpty() ? unknownFieldData.hashCode() : 0);
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(2, displayName_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(4, profileImageUrl_);
        }
        // The image is written as a length-prefixed nested message whenever it is non-null, even
        // when all of its own fields are unset.
        if (profileImage != null) {
            output.writeMessage(5, profileImage);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, displayName_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, profileImageUrl_);
        }
        if (profileImage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, profileImage);
        }
        return size;
    }

    public OBSOLETE_PlusProfile mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are the field number times eight plus wire type 2: field 2 gives 18, field 4
            // gives 34 and field 5 gives 42. Field numbers 1 and 3 fall to the default branch.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 18: {
                    displayName_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 34: {
                    profileImageUrl_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 42: {
                    // An existing image is reused, so a second field-5 occurrence is read into the
                    // same object instead of a fresh one.
                    if (profileImage == null) {
                        profileImage = new Common.Image();
                    }
                    input.readMessage(profileImage);
                    break;
                }
            }
        }
    }
}
