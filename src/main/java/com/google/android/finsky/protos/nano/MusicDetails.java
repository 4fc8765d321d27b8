/*
 * Maps a music item's details onto the protobuf wire format: five optional scalars guarded by bits
 * in bitField0_, plus three repeated fields held as public arrays. mergeFrom fills them from a
 * stream and appends to existing arrays rather than replacing them. It checks censoring and
 * releaseType values through TipperSticker.checkIdOrThrow and ReleaseType.checkIdOrThrow and keeps
 * rejected values as unknown fields. writeTo and computeSerializedSize walk the same fields in the
 * same order, skipping unset scalars and null array elements, so the computed size matches what is
 * written.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class MusicDetails extends ExtendableMessageNano<MusicDetails>
{
    /**
     * Presence bits are 0x1 censoring_, 0x2 durationSec_, 0x4 originalReleaseDate_, 0x8
     * releaseDate_ and 0x10 label_. They do not follow field-number order: label_ is field 4 and
     * releaseDate_ is field 7.
     */
    private int bitField0_;
    private int censoring_;
    /**
     * Repeated field 8. mergeFrom accepts it both unpacked (tag 64) and packed (tag 66) and
     * appends to it, while writeTo always emits it unpacked, one tag per value.
     */
    public int[] releaseType;
    private int durationSec_;
    private String originalReleaseDate_;
    private String releaseDate_;
    private String label_;
    public ArtistDetails[] artist;
    public String[] genre;

    public MusicDetails()
    {
        clear();
    }

    public MusicDetails clear()
    {
        bitField0_ = 0;
        censoring_ = 0;
        releaseType = WireFormatNano.EMPTY_INT_ARRAY;
        durationSec_ = 0;
        originalReleaseDate_ = "";
        releaseDate_ = "";
        label_ = "";
        artist = ArtistDetails.emptyArray();
        genre = WireFormatNano.EMPTY_STRING_ARRAY;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object other)
    {
        boolean result = true;
        if (other == this) {
            return result;
        } else if (!(other instanceof MusicDetails)) {
            return false;
        } else {
            MusicDetails o = (MusicDetails) other;
            // Each optional scalar matches only if both its presence bit and its value agree.
            // Arrays are compared element by element through InternalNano.equals.
            if (((bitField0_ & 0x1) == (o.bitField0_ & 0x1))
                    && (censoring_ == o.censoring_)
                    && InternalNano.equals(releaseType, o.releaseType)
                    && ((bitField0_ & 0x2) == (o.bitField0_ & 0x2))
                    && (durationSec_ == o.durationSec_)
                    && ((bitField0_ & 0x4) == (o.bitField0_ & 0x4))
                    && originalReleaseDate_.equals(o.originalReleaseDate_)
                    && ((bitField0_ & 0x8) == (o.bitField0_ & 0x8))
                    && releaseDate_.equals(o.releaseDate_)
                    && ((bitField0_ & 0x10) == (o.bitField0_ & 0x10))
                    && label_.equals(o.label_)
                    && InternalNano.equals(artist, o.artist)
                    && InternalNano.equals(genre, o.genre)) {
                // Null and empty unknown field data count as the same, so a parsed message with no
                // unknown fields equals a freshly built one.
                if ((unknownFieldData == null) || unknownFieldData.isEmpty()) {
                    // If has no unknown fields...
                    if ((o.unknownFieldData != null) && !o.unknownFieldData.isEmpty()) {
                        result = false;
                    }
                } else {
                    // If has (non-null) unknown fields...compare content
                    result = unknownFieldData.equals(o.unknownFieldData);
                }
                return result;
            } else {
                return false;
            }
        }
    }

    public int hashCode()
    {
        final int prime = 31;
        int result = 17;
        // Mixing in the class name keeps other message types with the same field values from
        // sharing this hash. Presence bits are left out, which still fits equals.
        result = prime * result + getClass().getName().hashCode();
        result = prime * result + censoring_;
        result = prime * result + InternalNano.hashCode(releaseType);
        result = prime * result + durationSec_;
        result = prime * result + originalReleaseDate_.hashCode();
        result = prime * result + releaseDate_.hashCode();
        result = prime * result + label_.hashCode();
        result = prime * result + InternalNano.hashCode(artist);
        result = prime * result + InternalNano.hashCode(genre);
        result = prime * result
                + (((unknownFieldData == null) || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, censoring_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt32(2, durationSec_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, originalReleaseDate_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(4, label_);
        }
        // Null entries in artist and genre are skipped both here and in computeSerializedSize, so
        // the two stay in step.
        if (artist != null && artist.length > 0) {
            for (int i = 0; i < artist.length; i++) {
                ArtistDetails element = artist[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (genre != null && genre.length > 0) {
            for (int i = 0; i < genre.length; i++) {
                String element = genre[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(7, releaseDate_);
        }
        if (releaseType != null && releaseType.length > 0) {
            for (int i = 0; i < releaseType.length; i++) {
                output.writeInt32(8, releaseType[i]);
            }
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, censoring_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, durationSec_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, originalReleaseDate_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, label_);
        }
        if (artist != null && artist.length > 0) {
            for (int i = 0; i < artist.length; i++) {
                ArtistDetails element = artist[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (genre != null && genre.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < genre.length; i++) {
                String element = genre[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            size += dataSize;
            // Each genre element costs one tag byte, because tag 50 (field 6, wire type 2) fits in
            // a single varint byte. For example, genre {"Rock", null, "Pop"} adds 2 tag bytes plus
            // 5 and 4 bytes of length-prefixed text, 11 bytes in total.
            size += dataCount * 1;
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, releaseDate_);
        }
        if (releaseType != null && releaseType.length > 0) {
            int dataSize = 0;
            for (int i = 0; i < releaseType.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(releaseType[i]);
            }
            size += dataSize;
            size += 1 * releaseType.length;
        }
        return size;
    }

    public MusicDetails mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type, so 8 is field
            // 1 varint and 42 is field 5 length-delimited; 0 means end of input. A false return
            // from storeUnknownField falls through into case 0 and ends the merge.
            int tag = input.readTag();
            switch (tag) {
            default:
                if (super.storeUnknownField(input, tag)) {
                    continue;
                }
            case 0:
                return this;
            case 8:
                // check if valid enum value
                int censoringPos = input.getPosition();
                try {
                    censoring_ = TipperSticker.checkIdOrThrow(input.readInt32());
                    bitField0_ |= 1;
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(censoringPos);
                    storeUnknownField(input, tag);
                }
                break;
            case 16:
                durationSec_ = input.readInt32();
                bitField0_ |= 2;
                break;
            case 26:
                originalReleaseDate_ = input.readString();
                bitField0_ |= 4;
                break;
            case 34:
                label_ = input.readString();
                bitField0_ |= 16;
                break;
            case 42: {
                // getRepeatedFieldArrayLength counts how many tag-42 entries follow in a row, so
                // all of them can be read in one pass, appended after existing entries. With 2
                // artists already present and 3 new tags, newArray has 5 slots: indices 2 and 3
                // are each read and followed by a readTag, and index 4 is read last.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int i = artist == null ? 0 : artist.length;
                ArtistDetails[] newArray = new ArtistDetails[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(artist, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new ArtistDetails();
                    input.readMessage(newArray[i]);
                    // Consumes the next tag-42 marker so the following readMessage starts at a
                    // message body. The last entry skips this step so the main loop's readTag sees
                    // the next field.
                    input.readTag();
                }
                // Last one without readTag.
                newArray[i] = new ArtistDetails();
                input.readMessage(newArray[i]);
                artist = newArray;
                break;
            }
            case 50:
                // Uses the same run-and-append scheme as the artist case, applied to genre strings
                // under tag 50.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                int j = genre == null ? 0 : genre.length;
                String[] newArray = new String[j + arrayLength];
                if (j != 0) {
                    System.arraycopy(genre, 0, newArray, 0, j);
                }
                for (; j < newArray.length - 1; j++) {
                    newArray[j] = input.readString();
                    input.readTag();
                }
                // Last one without readTag.
                newArray[j] = input.readString();
                genre = newArray;
                break;
            case 58:
                releaseDate_ = input.readString();
                bitField0_ |= 8;
                break;
            case 64: {
                // Field 8 in unpacked form: runLength consecutive tag-64 values are read, and each
                // is checked by ReleaseType.checkIdOrThrow. Only the first total slots of values
                // hold accepted ids, and rejected values are rewound and stored as unknown fields.
                // For example, 3 values with the second one rejected give total 2, so 2 entries
                // are appended.
                int runLength = WireFormatNano.getRepeatedFieldArrayLength(input, 64);
                int[] values = new int[runLength];
                int total = 0;
                for (int i = 0; i < runLength; i++) {
                    // The main loop already read the first value's tag; each later value needs its
                    // tag-64 marker consumed here.
                    if (i != 0) {
                        input.readTag();
                    }
                    // Check if valid enum value
                    int valuePos = input.getPosition();
                    try {
                        values[total] = ReleaseType.checkIdOrThrow(input.readInt32());
                        total++;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(valuePos);
                        storeUnknownField(input, tag);
                    }
                }
                if (total != 0) {
                    int oldLength = releaseType == null ? 0 : releaseType.length;
                    // Reuse the parsed array when there is nothing to append to
                    // and every value was valid
                    if (oldLength == 0 && total == values.length) {
                        releaseType = values;
                    } else {
                        int[] merged = new int[oldLength + total];
                        if (oldLength != 0) {
                            System.arraycopy(releaseType, 0, merged, 0, oldLength);
                        }
                        System.arraycopy(values, 0, merged, oldLength, total);
                        releaseType = merged;
                    }
                }
                break;
            }
            case 66: {
                // Field 8 in packed form: a length prefix bounds the values, and pushLimit keeps
                // reads inside that block until popLimit restores the outer limit.
                int length = input.readRawVarint32();
                int oldLimit = input.pushLimit(length);
                // First pass for valid enum values count.
                int valuePos = input.getPosition();
                int total = 0;
                while (input.getBytesUntilLimit() > 0) {
                    try {
                        ReleaseType.checkIdOrThrow(input.readInt32());
                        total++;
                    } catch (IllegalArgumentException e) {
                        // Skip invalid ones.
                    }
                }
                if (total != 0) {
                    // Rewinds to the block start for the second pass, which copies accepted ids
                    // after the existing ones.
                    input.rewindToPosition(valuePos);
                    int index = releaseType == null ? 0 : releaseType.length;
                    int[] merged = new int[index + total];
                    if (index != 0) {
                        System.arraycopy(releaseType, 0, merged, 0, index);
                    }
                    // Second pass: keep valid values, store invalid ones as unknown fields
                    while (input.getBytesUntilLimit() > 0) {
                        // Check if valid enum value
                        valuePos = input.getPosition();
                        try {
                            merged[index] = ReleaseType.checkIdOrThrow(input.readInt32());
                            index++;
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(valuePos);
                            // A rejected packed value is stored under the unpacked tag 64, so it
                            // is emitted again as a single varint entry of field 8.
                            storeUnknownField(input, 64);
                        }
                    }
                    releaseType = merged;
                }
                input.popLimit(oldLimit);
                break;
            }
            }
        }
    }
}
