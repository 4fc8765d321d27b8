/*
 * Defines a message with no declared fields, so its whole content is whatever unknown fields
 * parsing keeps; clear resets it, mergeFrom fills it, and equals and hashCode compare only that
 * kept data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class FeaturedAppsContainer extends ExtendableMessageNano<FeaturedAppsContainer> {
    public FeaturedAppsContainer() {
        clear();
    }

    public FeaturedAppsContainer clear() {
        unknownFieldData = null;
        // A size of -1 marks the serialized size as not yet computed, so it is worked out again
        // after the reset.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeaturedAppsContainer)) {
            return false;
        }
        FeaturedAppsContainer that = (FeaturedAppsContainer) o;
        // Null and empty unknown data count as equal here, matching hashCode, which gives both 0.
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
    public FeaturedAppsContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the parse.
                case 0:
                    return this;
                default:
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
