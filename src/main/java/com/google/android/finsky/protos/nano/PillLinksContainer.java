/*
 * Represents a protobuf nano message with no known fields. Everything mergeFrom reads is kept as
 * unknown field data, and that data alone drives equality, hashing and, through the base class,
 * serialization. clear resets the data and the cached size so the instance can be filled again.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class PillLinksContainer extends ExtendableMessageNano<PillLinksContainer> {
    public PillLinksContainer() {
        clear();
    }

    public PillLinksContainer clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof PillLinksContainer)) {
            return false;
        }
        PillLinksContainer other = (PillLinksContainer) o;
        // A null collection and an empty one are treated alike, so a cleared instance equals one
        // that read an empty buffer.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                z = false;
            }
        } else if (!this.unknownFieldData.equals(other.unknownFieldData)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode;
        // 527 is 17 times 31, the usual hash seed, and adding the class name hash keeps this empty
        // message from hashing like other empty message types.
        int result = (getClass().getName().hashCode() + 527) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode = 0;
        } else {
            hashCode = this.unknownFieldData.hashCode();
        }
        return result + hashCode;
    }

    public PillLinksContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                default:
                    // Every nonzero tag is stored as unknown data. The loop returns on tag 0 or
                    // when storeUnknownField declines the tag.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
