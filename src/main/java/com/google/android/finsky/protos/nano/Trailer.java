/*
 * A nano-protobuf message for a trailer. It holds a public trailerId (field 1) and four private
 * strings, title, thumbnail URL, watch URL and duration (fields 2 to 5), whose presence is tracked
 * by bits 1, 2, 4 and 8 of bitField0_. trailerId has no presence bit and is always written, even
 * when empty, while the other four are written only when mergeFrom has set their bit. writeTo and
 * computeSerializedSize must test the same conditions in the same order. emptyArray hands out a
 * single shared zero-length array.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class Trailer extends ExtendableMessageNano<Trailer> {
    /**
     * The field is volatile so that a thread seeing a non-null value also sees the finished array
     * under the double-checked pattern in emptyArray.
     */
    private static volatile Trailer[] _emptyArray;
    private int bitField0_;
    private String duration_;
    private String thumbnailUrl_;
    private String title_;
    public String trailerId;
    private String watchUrl_;

    public Trailer() {
        clear();
    }

    public static Trailer[] emptyArray() {
        // The first check skips locking once the array exists. The second check, made under the
        // shared InternalNano lock, stops two threads from each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Trailer[0];
                }
            }
        }
        return _emptyArray;
    }

    public Trailer clear() {
        this.bitField0_ = 0;
        // All strings reset to empty. trailerId has no bit, so after clear it is still written, as
        // an empty field 1.
        this.trailerId = "";
        this.title_ = "";
        this.thumbnailUrl_ = "";
        this.watchUrl_ = "";
        this.duration_ = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // This write is unconditional, so every serialized Trailer carries field 1.
        output.writeString(1, this.trailerId);
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.thumbnailUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.watchUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.duration_);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        // The size of field 1 is added up front to match the unconditional write in writeTo.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.trailerId);
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.thumbnailUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.watchUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(5, this.duration_);
        }
        return size;
    }

    public Trailer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are field << 3 | 2, giving 10, 18, 26, 34 and 42 for fields 1 to 5. A later
                // occurrence overwrites an earlier string.
                case 10:
                    this.trailerId = input.readString();
                    break;
                case 18:
                    this.title_ = input.readString();
                    // Bits 1, 2, 4 and 8 mark the title, thumbnail URL, watch URL and duration as
                    // present.
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.thumbnailUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.watchUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.duration_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Trailer)) {
            return false;
        }
        Trailer other = (Trailer) o;
        // trailerId is compared in a null-aware way because it is public and can be set to null
        // from outside. The private strings are only ever assigned by clear or readString.
        if (this.trailerId != null ? this.trailerId.equals(other.trailerId) : other.trailerId == null) {
            if ((this.bitField0_ & 1) != (1 & other.bitField0_) || !this.title_.equals(other.title_)) {
                return false;
            }
            if ((this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.thumbnailUrl_.equals(other.thumbnailUrl_)) {
                return false;
            }
            if ((this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.watchUrl_.equals(other.watchUrl_)) {
                return false;
            }
            if ((this.bitField0_ & 8) != (other.bitField0_ & 8) || !this.duration_.equals(other.duration_)) {
                return false;
            }
            if (this.unknownFieldData != null) {
                if (!this.unknownFieldData.isEmpty()) {
                    return this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
            if (other.unknownFieldData != null) {
                if (!other.unknownFieldData.isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        int result = (getClass().getName().hashCode() + 527) * 31;
        // The hash chains 31 * h + value for trailerId, title, thumbnail URL, watch URL and
        // duration in that order, and ignores the presence bits. Equal messages still hash alike.
        int hashCode2 = this.trailerId == null ? 0 : this.trailerId.hashCode();
        result = ((((result + hashCode2) * 31) + this.title_.hashCode()) * 31) + this.thumbnailUrl_.hashCode();
        result = (result * 31) + this.watchUrl_.hashCode();
        hashCode2 = ((result * 31) + this.duration_.hashCode()) * 31;
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                hashCode = this.unknownFieldData.hashCode();
                return hashCode2 + hashCode;
            }
        }
        hashCode = 0;
        return hashCode2 + hashCode;
    }
}
