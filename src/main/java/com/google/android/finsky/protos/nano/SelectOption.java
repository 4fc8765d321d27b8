/*
 * Holds one entry of a selection list as a protobuf nano message whose entry is either an item
 * (field 1) or a divider (field 2), tracked by oneof_item_kind_: 0 for item, 1 for divider, -1 for
 * neither. mergeFrom parses tags and sets the kind to whichever field it read last. writeTo and
 * computeSerializedSize emit only the field the kind selects, so an object left in the other slot
 * is not written. clear resets both slots and the kind, and the constructor calls it so a new
 * instance starts empty.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class SelectOption extends ExtendableMessageNano<SelectOption> {
    /**
     * Shared zero-length array, created lazily once; volatile so the double-checked test in
     * emptyArray sees the fully built array from other threads.
     */
    private static volatile SelectOption[] _emptyArray;
    private SelectDivider divider;
    private SelectItem item;
    /**
     * Which member is current: 0 item, 1 divider, -1 none; serialization and hashCode read it,
     * equals does not.
     */
    private int oneof_item_kind_ = -1;

    /**
     * Returns the same empty array on each call, so repeated fields in other messages can default
     * to it without allocating.
     */
    public static SelectOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SelectOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public SelectOption() {
        clear();
    }

    public SelectOption clear() {
        this.oneof_item_kind_ = -1;
        this.item = null;
        this.oneof_item_kind_ = -1;
        this.divider = null;
        this.unknownFieldData = null;
        // -1 marks the cached serialized size as not computed, so a size stored before clearing is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof SelectOption)) {
            return false;
        }
        SelectOption that = (SelectOption) other;
        if (this.item == null) {
            if (that.item != null) {
                return false;
            }
        } else if (!this.item.equals(that.item)) {
            return false;
        }
        if (this.divider == null) {
            if (that.divider != null) {
                return false;
            }
        } else if (!this.divider.equals(that.divider)) {
            return false;
        }
        // Unknown fields count as equal when both sides are null or empty; otherwise the stored
        // data are compared directly.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (that.unknownFieldData != null && !that.unknownFieldData.isEmpty()) {
                equal = false;
            }
            return equal;
        }
        return this.unknownFieldData.equals(that.unknownFieldData);
    }

    public int hashCode() {
        int dividerHash;
        int unknownHash;
        int result = getClass().getName().hashCode() + 527;
        SelectItem selectItem = this.item;
        // A member adds to the hash only when the kind selects it; e.g. with kind 1 a leftover
        // item object hashes as 0.
        if (this.oneof_item_kind_ != 0) {
            selectItem = null;
        }
        result = (result * 31) + (selectItem == null ? 0 : selectItem.hashCode());
        SelectDivider selectDivider = this.divider;
        if (this.oneof_item_kind_ != 1) {
            selectDivider = null;
        }
        int scaledResult = result * 31;
        if (selectDivider == null) {
            dividerHash = 0;
        } else {
            dividerHash = selectDivider.hashCode();
        }
        result = (scaledResult + dividerHash) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = this.unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.oneof_item_kind_ == 0) {
            output.writeMessage(1, this.item);
        }
        if (this.oneof_item_kind_ == 1) {
            output.writeMessage(2, this.divider);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.oneof_item_kind_ == 0) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.item);
        }
        if (this.oneof_item_kind_ == 1) {
            // With kind 1 the divider's tagged, length-prefixed size is added; kinds 0 and 1
            // exclude each other, so at most one message is counted.
            return size + CodedOutputByteBufferNano.computeMessageSize(2, this.divider);
        }
        return size;
    }

    public SelectOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends the merge.
                case 0:
                    return this;
                // Tag 10 is field 1 with length-delimited wire type ((1 << 3) | 2); an existing
                // item is merged into rather than replaced.
                case 10:
                    if (this.item == null) {
                        this.item = new SelectItem();
                    }
                    input.readMessage(this.item);
                    this.oneof_item_kind_ = 0;
                    break;
                case 18:
                    if (this.divider == null) {
                        this.divider = new SelectDivider();
                    }
                    input.readMessage(this.divider);
                    this.oneof_item_kind_ = 1;
                    break;
                default:
                    // Other tags are kept as unknown field data; when storeUnknownField returns
                    // false the loop stops and returns what was read so far.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }
}
