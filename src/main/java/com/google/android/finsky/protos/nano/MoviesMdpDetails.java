/*
 * Holds an optional nested Common.Image, an unsigned 64-bit percentage value and three strings (a
 * source URL, a category and a season name), and carries them through the nano protobuf wire
 * format. The image counts as present when non-null, and each of the other four fields has a bit
 * in bitField0_. writeTo and computeSerializedSize emit a field only when it is present, in
 * field-number order 1 to 5. mergeFrom reads tags 10 through 42, sets the matching bit for each
 * scalar read, and merges repeated image fields into one instance. equals checks presence and
 * values field by field and returns at the first difference.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MoviesMdpDetails extends ExtendableMessageNano<MoviesMdpDetails> {
    /**
     * Bits: 1 for rottenTomatoesPercentPositive_, 2 for rottenTomatoesSourceUrl_, 4 for category_,
     * 8 for seasonName_. The image has no bit and relies on null instead.
     */
    private int bitField0_;
    private String category_;
    public Common.Image rottenTomatoesImage;
    /**
     * Read and written as an unsigned 64-bit varint but held in a signed long, so values above
     * Long.MAX_VALUE appear negative here.
     */
    private long rottenTomatoesPercentPositive_;
    private String rottenTomatoesSourceUrl_;
    private String seasonName_;

    public MoviesMdpDetails() {
        this.clear();
    }

    public MoviesMdpDetails clear() {
        // Values and presence bits are reset together. A value left set with its bit cleared would
        // be neither written nor sized.
        this.bitField0_ = 0;
        this.rottenTomatoesImage = null;
        this.rottenTomatoesPercentPositive_ = 0L;
        this.rottenTomatoesSourceUrl_ = "";
        this.category_ = "";
        this.seasonName_ = "";
        this.unknownFieldData = null;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        boolean equal = true;
        if(object == this) {
            return equal;
        }
        if(!(object instanceof MoviesMdpDetails)) {
            equal = false;
            return equal;
        }

        MoviesMdpDetails other = (MoviesMdpDetails)object;
        // Image comparison comes first. Both null match, a null against a non-null returns false,
        // and otherwise Common.Image.equals decides.
        if(this.rottenTomatoesImage == null) {
            if(other.rottenTomatoesImage != null) {
                equal = false;
                return equal;
            }
        } else if(!this.rottenTomatoesImage.equals(other.rottenTomatoesImage)) {
            equal = false;
            return equal;
        }

        // For each scalar the presence bit is compared before the value, so field 2 set to 0
        // differs from field 2 unset.
        if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            equal = false;
            return equal;
        }

        if(this.rottenTomatoesPercentPositive_ != other.rottenTomatoesPercentPositive_) {
            equal = false;
            return equal;
        }

        if((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            equal = false;
            return equal;
        }

        if(!rottenTomatoesSourceUrl_.equals(other.rottenTomatoesSourceUrl_)) {
            equal = false;
            return equal;
        }

        if((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
            equal = false;
            return equal;
        }

        if(!category_.equals(other.category_)) {
            equal = false;
            return equal;
        }

        if((this.bitField0_ & 8) != (other.bitField0_ & 8)) {
            equal = false;
            return equal;
        }

        if(!seasonName_.equals(other.seasonName_)) {
            equal = false;
            return equal;
        }

        // Null and empty unknown-field data are treated as equal, so an instance parsed from input
        // with no unknown fields equals a freshly cleared one.
        if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if(other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                equal = false;
            }

        } else {
            equal = this.unknownFieldData.equals(other.unknownFieldData);
        }
        return equal;
    }

    public int hashCode() {
        int unknownHash = 0;
        int imageHash;
        if(this.rottenTomatoesImage == null) {
            imageHash = 0;
        } else {
            imageHash = this.rottenTomatoesImage.hashCode();
        }
        // The base is 527 plus the class name hash, times 31, plus the image hash (0 when null),
        // times 31. The percentage, URL, category and season hashes follow below, each step
        // multiplied by 31.
        int upToImage = (imageHash + (31 * (527 + getClass().getName().hashCode()))) * 31;
        long percentPositive = this.rottenTomatoesPercentPositive_;
        // (int)(percentPositive ^ percentPositive >>> 32) folds the long into 32 bits the way
        // Long.hashCode does. Example: 0x100000005 gives 0x100000004 after the xor, which
        // truncates to 4.
        int upToSeasonName = 31 * (31 * (31 * (31 * (upToImage + (int)(percentPositive ^ percentPositive >>> 32)) + rottenTomatoesSourceUrl_.hashCode()) + category_.hashCode()) + seasonName_.hashCode());
        if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            unknownHash = this.unknownFieldData.hashCode();
        }
        // The unknown-field hash is added last and is 0 when that data is null or empty, matching
        // equals.
        return upToSeasonName + unknownHash;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if(this.rottenTomatoesImage != null) {
            output.writeMessage(1, this.rottenTomatoesImage);
        }
        if((1 & this.bitField0_) != 0) {
            // Written as an unsigned varint, so a negative long here takes ten bytes.
            output.writeUInt64(2, this.rottenTomatoesPercentPositive_);
        }
        if((2 & this.bitField0_) != 0) {
            output.writeString(3, this.rottenTomatoesSourceUrl_);
        }
        if((4 & this.bitField0_) != 0) {
            output.writeString(4, this.category_);
        }
        if((8 & this.bitField0_) != 0) {
            output.writeString(5, this.seasonName_);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        // Must follow the same checks as writeTo so that a size used for a length prefix matches
        // the bytes produced.
        int size = super.computeSerializedSize();
        if(this.rottenTomatoesImage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.rottenTomatoesImage);
        }
        if((1 & this.bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeUInt64Size(2, this.rottenTomatoesPercentPositive_);
        }
        if((2 & this.bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.rottenTomatoesSourceUrl_);
        }
        if((4 & this.bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.category_);
        }
        if((8 & this.bitField0_) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.seasonName_);
        }
        return size;
    }

    @Override
    public MoviesMdpDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            // result is set only on the paths that break out of the switch. Each known field uses
            // continue to fetch the next tag.
            MoviesMdpDetails result;
            int tag = input.readTag();
            switch(tag) {
                default: {
                    result = this;
                    if(super.storeUnknownField(input, tag)) {
                        continue;

                    }
                    break;

                }

                case 0: {
                    result = this;
                    break;

                }

                // A tag is the field number times eight plus the wire type. 10, 26, 34 and 42 are
                // length-delimited fields 1, 3, 4 and 5, and 16 is varint field 2.
                case 10: {
                    // An existing image is reused, so readMessage merges a repeated field 1 into
                    // it rather than replacing it.
                    if(this.rottenTomatoesImage == null) {
                        this.rottenTomatoesImage = new Common.Image();
                    }
                    input.readMessage(this.rottenTomatoesImage);
                    continue;
                }

                case 16: {
                    this.rottenTomatoesPercentPositive_ = input.readUInt64();
                    // The bit is set even when the value read is 0, which marks the field present
                    // for writeTo.
                    this.bitField0_ |= 1;
                    continue;
                }

                case 26: {
                    this.rottenTomatoesSourceUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    continue;
                }

                case 34: {
                    this.category_ = input.readString();
                    this.bitField0_ |= 4;
                    continue;
                }

                case 42: {
                    this.seasonName_ = input.readString();
                    this.bitField0_ |= 8;
                    continue;
                }

            }
            return result;
        }
        while(true);
    }
}
