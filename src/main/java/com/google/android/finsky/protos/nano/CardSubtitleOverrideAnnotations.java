/*
 * Holds a two-field protocol buffer message for the nano runtime: a subtitle override string and a
 * screen-readable flag. mergeFrom fills the fields from a coded stream and sets one presence bit
 * per field. writeTo and computeSerializedSize emit only the fields whose bit is set, then defer
 * to the superclass for preserved unknown fields. clear resets values, presence bits and the
 * unknown-field store, and the constructor calls it so a new instance starts empty.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class CardSubtitleOverrideAnnotations extends ExtendableMessageNano<CardSubtitleOverrideAnnotations> {
    /**
     * Presence mask: bit 1 marks cardSubtitleOverride_ as set and bit 2 marks
     * subtitleScreenreadable_. A field whose bit is clear is not serialized.
     */
    private int bitField0_;
    private String cardSubtitleOverride_;
    private boolean subtitleScreenreadable_;

    public CardSubtitleOverrideAnnotations() {
        this.clear();
    }

    public CardSubtitleOverrideAnnotations clear() {
        this.bitField0_ = 0;
        this.cardSubtitleOverride_ = "";
        this.subtitleScreenreadable_ = false;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so a size computed before clear is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            return equal;
        }

        if(!(other instanceof CardSubtitleOverrideAnnotations)) {
            return false;
        }

        // Presence counts toward equality, so an explicitly set empty string differs from an unset
        // one even though both hold "".
        if((this.bitField0_ & 1) != (((CardSubtitleOverrideAnnotations) other).bitField0_ & 1)) {
            return false;
        }

        if(!this.cardSubtitleOverride_.equals(((CardSubtitleOverrideAnnotations) other).cardSubtitleOverride_)) {
            return false;
        }

        if((this.bitField0_ & 2) != (((CardSubtitleOverrideAnnotations) other).bitField0_ & 2)) {
            return false;
        }

        if(this.subtitleScreenreadable_ != ((CardSubtitleOverrideAnnotations) other).subtitleScreenreadable_) {
            return false;
        }

        // A null unknown-field store and an empty one count as equal in either direction.
        if(this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if(((CardSubtitleOverrideAnnotations) other).unknownFieldData == null) {
                return equal;
            }

            if(((CardSubtitleOverrideAnnotations) other).unknownFieldData.isEmpty()) {
                return equal;
            }

            return false;
        }

        return this.unknownFieldData.equals(((CardSubtitleOverrideAnnotations) other).unknownFieldData);
    }

    public int hashCode() {
        int hashCode;
        // 0x20F is 527 and 0x1F is 31. The class name seeds the hash, then each field is folded in
        // with multiplier 31.
        int result = (this.getClass().getName().hashCode() + 0x20F) * 0x1F + this.cardSubtitleOverride_.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        if(this.subtitleScreenreadable_) {
            hashCode = 1231;
        }
        else {
            hashCode = 1237;
        }

        result = (result * 0x1F + hashCode) * 0x1F;
        if(this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            hashCode = this.unknownFieldData.hashCode();
        }
        else {
            hashCode = 0;
        }

        return result + hashCode;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.cardSubtitleOverride_);
        }

        if((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.subtitleScreenreadable_);
        }

        // Unknown fields kept from parsing are written after the known ones.
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.cardSubtitleOverride_);
        }

        if((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.subtitleScreenreadable_);
        }

        return size;
    }

    public CardSubtitleOverrideAnnotations mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            // A tag is (field number << 3) | wire type. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            if(tag == 0) {
                break;
            }

            switch(tag) {
                // 10 = 1 << 3 | 2: field 1, length-delimited string.
                case 10: {
                    this.cardSubtitleOverride_ = input.readString();
                    this.bitField0_ |= 1;
                    continue;
                }
                // 16 = 2 << 3 | 0: field 2, varint bool. computeBoolSize(2, x) is 2 bytes: one for
                // the tag, one for the value.
                case 16: {
                    this.subtitleScreenreadable_ = input.readBool();
                    this.bitField0_ |= 2;
                    continue;
                }
                default: {
                    // Unrecognized tags are skipped and stored for re-serialization. If
                    // storeUnknownField returns false, parsing stops and the message is returned
                    // with the fields read so far.
                    if(super.storeUnknownField(input, tag)) {
                        continue;
                    }

                    return this;
                }
            }
        }

        return this;
    }
}
