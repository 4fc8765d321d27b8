/*
 * Represents a message with no declared fields: mergeFrom keeps every field it reads as unknown
 * data, and clear, equals and hashCode work only on that data.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class FloatingHighlightsRowContainer extends ExtendableMessageNano<FloatingHighlightsRowContainer> {
    public FloatingHighlightsRowContainer() {
        clear();
    }

    public FloatingHighlightsRowContainer clear() {
        // The reset drops kept unknown data, and cachedSize of -1 makes the serialized size be
        // recomputed on next use.
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FloatingHighlightsRowContainer)) {
            return false;
        }
        FloatingHighlightsRowContainer that = (FloatingHighlightsRowContainer) o;
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return that.unknownFieldData == null || that.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(that.unknownFieldData);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, a common seed; mixing in the class name's hash makes empty messages of
        // different types usually hash differently.
        int result = 527 + this.getClass().getName().hashCode();
        result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public FloatingHighlightsRowContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    // A false return from storeUnknownField ends the parse with what has been
                    // read.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
