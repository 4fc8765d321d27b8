/*
 * Defines a message with no fields of its own, whose only content is unknown field data kept from
 * parsing. mergeFrom stores every nonzero tag as an unknown field until the input ends.
 * Serialization and sizing come from ExtendableMessageNano, which emits those stored fields.
 * equals and hashCode therefore depend only on that unknown data, treating null and empty as the
 * same.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class MiniTopChartsListContainer extends ExtendableMessageNano<MiniTopChartsListContainer> {
    public MiniTopChartsListContainer() {
        this.clear();
    }

    public MiniTopChartsListContainer clear() {
        this.unknownFieldData = null;
        // -1 marks the cached serialized size as stale, so it is recomputed on the next size
        // query.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object object) {
        boolean flag = true;
        if(object == this) {
            return flag;
        }
        if(!(object instanceof MiniTopChartsListContainer)) {
            flag = false;
            return flag;
        }
        MiniTopChartsListContainer other = (MiniTopChartsListContainer)object;
        if(this.unknownFieldData == null || unknownFieldData.isEmpty()) {
            if(other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                flag = false;
            }
        } else {
            flag = unknownFieldData.equals(other.unknownFieldData);
        }
        return flag;
    }

    public int hashCode() {
        int i;
        if(unknownFieldData == null || unknownFieldData.isEmpty()) {
            i = 0;
        } else {
            i = unknownFieldData.hashCode();
        }
        // With no unknown data, every instance hashes to 31 times (527 plus the class name hash).
        // This matches equals, which finds all such instances equal.
        return i + (31 * (527 + getClass().getName().hashCode()));
    }

    @Override
    public MiniTopChartsListContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        do {
            int i = input.readTag();
            switch(i) {
                default: {
                    if(!super.storeUnknownField(input, i)) {
                        return this;
                    }
                    continue;
                }
                case 0: {
                    return this;
                }
            }
        }
        while(true);
    }
}
