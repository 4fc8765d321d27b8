/*
 * Holds a message with a nested card, two strings, a repeated list of icon images and a nested
 * button, and serializes it with the nano runtime. Unlike the single-icon messages, field 4 is an
 * array: each parse appends to it, and writing emits one field-4 entry per non-null element.
 * Presence bits in bitField0_ decide whether the two strings are written. equals and hashCode
 * cover every field value and the unknown fields kept by the superclass, and computeSerializedSize
 * follows the same conditions as writeTo so sizes and bytes agree.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class GenericCollection extends ExtendableMessageNano<GenericCollection> {
    public AssistCard assistCard;
    /**
     * Bit 1 marks title_ (field 2) and bit 2 marks message_ (field 3) as present; only mergeFrom
     * sets them in this class.
     */
    private int bitField0_;
    public AssistCardButton button;
    /**
     * Field 4, repeated. clear makes it an empty array rather than null, and null entries are
     * skipped on write and size.
     */
    public Common.Image[] icon;
    private String message_;
    private String title_;

    public GenericCollection() {
        clear();
    }

    /**
     * Resets every field to its default, leaving icon as an empty array, and returns this.
     */
    public GenericCollection clear() {
        this.bitField0_ = 0;
        this.assistCard = null;
        this.title_ = "";
        this.message_ = "";
        this.icon = Common.Image.emptyArray();
        this.button = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof GenericCollection)) {
            return false;
        }
        GenericCollection other = (GenericCollection) o;
        // The icon arrays are compared with InternalNano.equals instead of by array identity, so
        // two separately built arrays can still match.
        if ((this.assistCard == null ? other.assistCard == null : this.assistCard.equals(other.assistCard)) && (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.message_.equals(other.message_) && InternalNano.equals(this.icon, other.icon) && (this.button == null ? other.button == null : this.button.equals(other.button))) {
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
            if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                z = false;
            }
        } else {
            return false;
        }
        return z;
    }

    
    public int hashCode() {
        int i = 0;
        // InternalNano.hashCode hashes the icon array's contents, keeping the hash consistent with
        // the content-based equals.
        int result = (((((((((((getClass().getName().hashCode() + 527) * 31) + (this.assistCard == null ? 0 : this.assistCard.hashCode())) * 31) + this.title_.hashCode()) * 31) + this.message_.hashCode()) * 31) + InternalNano.hashCode(this.icon)) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31;
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return result + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.assistCard != null) {
            output.writeMessage(1, this.assistCard);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.message_);
        }
        // Each non-null element becomes its own field-4 entry with tag 34; a null element is
        // skipped, so it does not survive a write and re-parse.
        if (this.icon != null && this.icon.length > 0) {
            for (int i = 0; i < this.icon.length; i++) {
                Common.Image element = this.icon[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.button != null) {
            output.writeMessage(5, this.button);
        }
        super.writeTo(output);
    }

    
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.assistCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.assistCard);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.message_);
        }
        // Mirrors the write loop exactly, adding one message size per non-null icon.
        if (this.icon != null && this.icon.length > 0) {
            for (int i = 0; i < this.icon.length; i++) {
                Common.Image element = this.icon[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.button != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(5, this.button);
        }
        return size;
    }

    /**
     * Strings replace earlier values, nested single messages merge in place, and icons are
     * appended.
     */
    public GenericCollection mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.assistCard == null) {
                        this.assistCard = new AssistCard();
                    }
                    input.readMessage(this.assistCard);
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.message_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    // Counts how many field-4 entries follow in an unbroken run, starting with the
                    // one whose tag was just read, so the array grows once per run rather than
                    // once per entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // New entries go after any icons already held, so repeated merges accumulate.
                    int i = this.icon == null ? 0 : this.icon.length;
                    Common.Image[] newArray = new Common.Image[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.icon, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by readTag to consume the next tag 34
                    // of the run. Example: two stored icons and a run of three give a length-5
                    // array; the loop fills indexes 2 and 3, then index 4 is read below.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Common.Image();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last entry is read without consuming a tag, so the outer loop's readTag
                    // picks up whatever field comes next.
                    newArray[i] = new Common.Image();
                    input.readMessage(newArray[i]);
                    this.icon = newArray;
                    break;
                case 42:
                    if (this.button == null) {
                        this.button = new AssistCardButton();
                    }
                    input.readMessage(this.button);
                    break;
                default:
                    // When storeUnknownField reports false, the merge ends and returns this.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
