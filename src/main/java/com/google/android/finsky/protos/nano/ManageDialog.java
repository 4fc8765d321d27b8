/*
 * Holds a dialog title, a subtitle and a repeated list of ManageAction messages, and parses and
 * writes them in protocol buffer format. The two strings track presence in bitField0_. The list is
 * never null after clear and grows as entries are parsed. writeTo and computeSerializedSize emit
 * the strings and then every non-null list element under field 3.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ManageDialog extends ExtendableMessageNano<ManageDialog> {
    private int bitField0_;
    public ManageAction[] manageAction;
    private String subtitle_;
    private String title_;

    public ManageDialog() {
        clear();
    }

    public ManageDialog clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        // Starts from the shared empty array instead of null, so an empty list needs no allocation
        // and the length checks below see zero.
        this.manageAction = ManageAction.emptyArray();
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ManageDialog)) {
            return false;
        }
        ManageDialog other = (ManageDialog) o;
        // The list is compared and hashed through InternalNano's array helpers rather than by
        // reference.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.subtitle_.equals(other.subtitle_) && InternalNano.equals(this.manageAction, other.manageAction)) {
            return this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? other.unknownFieldData == null || other.unknownFieldData.isEmpty() : this.unknownFieldData.equals(other.unknownFieldData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int i = 0;
        int result = ((((((17 * 31) + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subtitle_.hashCode()) * 31;
        int hashCode = InternalNano.hashCode(this.manageAction);
        if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
            i = this.unknownFieldData.hashCode();
        }
        return ((result + hashCode) * 31) + i;
    }

    public ManageDialog mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.subtitle_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts how many field-3 entries follow back to back, including the one whose tag
                // was just read, so the array is grown once per run rather than once per element;
                // new entries are appended after any from earlier runs.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                int i = this.manageAction == null ? 0 : this.manageAction.length;
                ManageAction[] newArray = new ManageAction[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.manageAction, 0, newArray, 0, i);
                }
                // Every entry but the last is followed by another tag 26, which readTag consumes
                // here; the last entry is read outside the loop so the tag after it is left for
                // the outer readTag. With 2 existing entries and a run of 3, the array becomes
                // length 5, indices 2 and 3 are read in the loop and index 4 after it.
                while (i < newArray.length - 1) {
                    newArray[i] = new ManageAction();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new ManageAction();
                input.readMessage(newArray[i]);
                this.manageAction = newArray;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        if (this.manageAction != null && this.manageAction.length > 0) {
            for (ManageAction writeMessage : this.manageAction) {
                // Null elements are skipped, and computeSerializedSize skips them the same way so
                // the computed size matches the bytes written.
                if (writeMessage != null) {
                    output.writeMessage(3, writeMessage);
                }
            }
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
        }
        if (this.manageAction != null && this.manageAction.length > 0) {
            for (ManageAction element : this.manageAction) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }
}
