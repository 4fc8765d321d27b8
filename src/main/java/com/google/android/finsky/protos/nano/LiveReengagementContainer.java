/*
 * Defines a protobuf nano message with no declared fields. Anything read from input is held as
 * unknown field data, and that data alone drives equality, hashing and output through the base
 * class.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class LiveReengagementContainer extends ExtendableMessageNano<LiveReengagementContainer> {

    public LiveReengagementContainer() {
        super();
        clear();
    }

    /**
     * Clears stored unknown fields and sets cachedSize to -1, so the size is recomputed on the
     * next request.
     */
    public LiveReengagementContainer clear() {
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LiveReengagementContainer)) {
            return false;
        }
        LiveReengagementContainer other = (LiveReengagementContainer) o;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return unknownFieldData.equals(other.unknownFieldData);
        }
    }

    /**
     * Null and empty unknown data both add 0, matching equals, which treats the two as equal.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result +
                ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    /**
     * Reads until tag 0 or until storeUnknownField returns false, storing every other field as
     * unknown data.
     */
    @Override
    public LiveReengagementContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

}
