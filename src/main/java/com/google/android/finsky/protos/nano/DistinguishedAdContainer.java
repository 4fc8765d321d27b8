/*
 * A protobuf nano message with no declared fields. Each non-zero tag that mergeFrom reads goes to
 * the superclass's unknown-field store, and because writeTo and computeSerializedSize are
 * inherited, those stored fields are what it writes back. Equality and hashing therefore depend
 * only on the unknown-field data, with null and empty treated alike.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class DistinguishedAdContainer extends ExtendableMessageNano<DistinguishedAdContainer> {
    public DistinguishedAdContainer() {
        clear();
    }

    public DistinguishedAdContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DistinguishedAdContainer)) {
            return false;
        }
        DistinguishedAdContainer other = (DistinguishedAdContainer) o;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        // The hash is built from the class name plus the unknown-field hash, so two empty
        // instances hash the same.
        result = 31 * result;
        int unknownHash;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public DistinguishedAdContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
