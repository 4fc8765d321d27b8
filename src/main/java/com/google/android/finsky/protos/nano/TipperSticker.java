/*
 * A field-less nano-protobuf message plus a static check that accepts only enum ids 0, 1 and 2.
 * Reading keeps every tag as unknown field data, and equals and hashCode depend on that data
 * alone. The constructor calls clear to reset the state before any merge.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TipperSticker extends ExtendableMessageNano<TipperSticker> {
    /**
     * Returns id unchanged when it is 0, 1 or 2, and throws IllegalArgumentException for any other
     * value. For example, 5 produces the message "5 is not a valid enum Id", and -1 is rejected
     * the same way.
     */
    public static int checkIdOrThrow(int id) {
        switch (id) {
            case 0:
            case 1:
            case 2:
                return id;
            default:
                // The 34 is only the builder's starting capacity, and longer text still grows the
                // buffer.
                throw new IllegalArgumentException(new StringBuilder(34).append(id).append(" is not a valid enum Id").toString());
        }
    }

    public TipperSticker() {
        clear();
    }

    public TipperSticker clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public TipperSticker mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // Every nonzero tag is stored as unknown data. The loop stops only at the end
                    // of input or when storeUnknownField returns false, as it does for an
                    // end-group tag.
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
        if (!(o instanceof TipperSticker)) {
            return false;
        }
        TipperSticker other = (TipperSticker) o;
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

    public int hashCode() {
        // 527 is 17 * 31. With no unknown data the hash depends only on the class name, so all
        // such instances hash alike, matching equals, which treats them as equal.
        int result = (getClass().getName().hashCode() + 527) * 31;
        int hashCode;
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                hashCode = this.unknownFieldData.hashCode();
                return result + hashCode;
            }
        }
        hashCode = 0;
        return result + hashCode;
    }
}
