/*
 * Models a message with no declared fields; whatever mergeFrom reads is kept as unknown data,
 * which alone is compared by equals and hashCode.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class FullWidthListViewContainer extends ExtendableMessageNano<FullWidthListViewContainer> {
    /**
     * Calls clear so a new instance starts with no unknown data and an uncomputed size.
     */
    public FullWidthListViewContainer() {
        clear();
    }

    public FullWidthListViewContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FullWidthListViewContainer)) {
            return false;
        }
        FullWidthListViewContainer that = (FullWidthListViewContainer) o;
        // An empty and a null unknown-data store compare equal, and hashCode gives 0 for both so
        // the two methods agree.
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return that.unknownFieldData == null || that.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(that.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 527 + this.getClass().getName().hashCode();
        result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public FullWidthListViewContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 from readTag signals the end of input.
                case 0:
                    return this;
                default:
                    // Any other tag is stored as unknown data; a false return stops parsing.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
