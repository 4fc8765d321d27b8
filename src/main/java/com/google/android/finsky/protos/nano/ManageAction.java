/*
 * Represents an action with an enumerated type, an optional icon image, a title and an optional
 * cancellation dialog, and serializes it in protocol buffer format. The type and title track
 * presence through bits in bitField0_, while the two nested messages are present exactly when
 * their references are non-null. mergeFrom checks the type against the allowed values before
 * accepting it, and writeTo and computeSerializedSize walk the same fields in the same order.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class ManageAction extends ExtendableMessageNano<ManageAction> {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that every thread sees the
     * lazily created instance fully built.
     */
    private static volatile ManageAction[] _emptyArray;
    /**
     * Bit 1 marks the type as read, bit 2 the title.
     */
    private int bitField0_;
    public CancellationDialog cancellationDialog;
    public Common.Image icon;
    private String title_;
    private int type_;

    /**
     * Only 0, 1 and 2 pass; any other value, such as 5, raises IllegalArgumentException, which
     * mergeFrom catches.
     */
    public static int checkTypeOrThrow(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
                return value;
            default:
                throw new IllegalArgumentException(value + " is not a valid enum Type");
        }
    }

    /**
     * Double-checked locking on the library's shared lock creates the array at most once;
     * ManageDialog.clear uses it so an empty repeated field is a zero-length array rather than
     * null.
     */
    public static ManageAction[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ManageAction[0];
                }
            }
        }
        return _emptyArray;
    }

    public ManageAction() {
        clear();
    }

    public ManageAction clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.icon = null;
        this.title_ = "";
        this.cancellationDialog = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ManageAction)) {
            return false;
        }
        ManageAction other = (ManageAction) o;
        // Nested messages compare by value, with null equal only to null; presence bits are
        // compared only for the type and title.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.type_ == other.type_ && (this.icon == null ? other.icon == null : this.icon.equals(other.icon)) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.title_.equals(other.title_) && (this.cancellationDialog == null ? other.cancellationDialog == null : this.cancellationDialog.equals(other.cancellationDialog))) {
            return this.unknownFieldData == null || this.unknownFieldData.isEmpty() ? other.unknownFieldData == null || other.unknownFieldData.isEmpty() : this.unknownFieldData.equals(other.unknownFieldData);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int iconHash;
        int dialogHash = 0;
        int result = ((((17 * 31) + getClass().getName().hashCode()) * 31) + this.type_) * 31;
        if (this.icon == null) {
            iconHash = 0;
        } else {
            iconHash = this.icon.hashCode();
        }
        result = (((result + iconHash) * 31) + this.title_.hashCode()) * 31;
        if (this.cancellationDialog != null) {
            dialogHash = this.cancellationDialog.hashCode();
        }
        result += dialogHash;
        return (result * 31) + ((this.unknownFieldData == null || this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public ManageAction mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // The position is saved so an out-of-range type can be rewound and kept as an
                // unknown field, leaving type_ and its bit unchanged. For a value of 5 the check
                // throws, the input rewinds to the varint, and storeUnknownField re-reads it with
                // tag 8, so writeTo emits it again later.
                int position = input.getPosition();
                try {
                    int tempType = checkTypeOrThrow(input.readInt32());
                    this.bitField0_ |= 1;
                    this.type_ = tempType;
                } catch (IllegalArgumentException e) {
                    input.rewindToPosition(position);
                    storeUnknownField(input, tag);
                }
            } else if (tag == 18) {
                // An existing icon is reused, so a second icon field on the wire merges into the
                // first instead of replacing it.
                if (this.icon == null) {
                    this.icon = new Common.Image();
                }
                input.readMessage(this.icon);
            } else if (tag == 26) {
                this.title_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 34) {
                if (this.cancellationDialog == null) {
                    this.cancellationDialog = new CancellationDialog();
                }
                input.readMessage(this.cancellationDialog);
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
        }
        if (this.icon != null) {
            output.writeMessage(2, this.icon);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.title_);
        }
        if (this.cancellationDialog != null) {
            output.writeMessage(4, this.cancellationDialog);
        }
        super.writeTo(output);
    }

    /**
     * Must stay in step with writeTo, because this size frames the message when it is nested
     * inside another one.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if (this.icon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.icon);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if (this.cancellationDialog != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.cancellationDialog);
        }
        return size;
    }
}
