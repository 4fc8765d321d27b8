/*
 * Holds a message that declares no fields. mergeFrom stores every tag it reads as unknown field
 * data, and equals and hashCode compare only that data, treating null and empty alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class CircleLinksContainer extends ExtendableMessageNano<CircleLinksContainer> {
    public CircleLinksContainer() {
        clear();
    }

    public CircleLinksContainer clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object arg) {
        if (arg == this) {
            return true;
        }
        if (!(arg instanceof CircleLinksContainer)) {
            return false;
        }
        CircleLinksContainer other = (CircleLinksContainer) arg;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        int result;
        // 527 is 17 * 31, so this follows the 17/31 pattern: the class name hash joins the seed
        // and is multiplied by 31, then the unknown data hash (0 when null or empty) is added,
        // keeping equal messages on equal hashes.
        int result2 = (getClass().getName().hashCode() + 527) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            result = 0;
        } else {
            result = this.unknownFieldData.hashCode();
        }
        return result + result2;
    }

    public CircleLinksContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // storeUnknownField returns false on an end-group tag, which ends this message
                    // when it is nested as a group.
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
