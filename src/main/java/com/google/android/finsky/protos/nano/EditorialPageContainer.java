/*
 * A protobuf nano message that declares no fields of its own. mergeFrom passes each non-zero tag
 * to the superclass, which keeps it as unknown-field data, and the inherited writeTo and
 * computeSerializedSize write that data back. equals and hashCode look only at the class and that
 * stored data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class EditorialPageContainer extends ExtendableMessageNano<EditorialPageContainer> {
    public EditorialPageContainer() {
        clear();
    }

    public EditorialPageContainer clear() {
        // Dropping the unknown-field store leaves the message with no content, so it serializes to
        // zero bytes.
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditorialPageContainer)) {
            return false;
        }
        EditorialPageContainer other = (EditorialPageContainer) o;
        // A null store and an empty one compare equal, consistent with hashCode mapping both to 0.
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(other.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result;
        int unknownHash;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            unknownHash = 0;
        } else {
            unknownHash = unknownFieldData.hashCode();
        }
        return result + unknownHash;
    }

    public EditorialPageContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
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
