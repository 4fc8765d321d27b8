/*
 * Wraps a message type that declares no fields inside an abstract holder, along with a check for
 * the two accepted integer Ids. Parsing keeps every tag as unknown field data. Equality and
 * hashing depend only on that data, and clear resets it together with the cached size.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public abstract class ChartDisplayTypeProto {

    public static final class ChartDisplayType extends ExtendableMessageNano<ChartDisplayType> {
        public ChartDisplayType() {
            clear();
        }

        /**
         * Returns the value unchanged when it is 1 or 2 and throws IllegalArgumentException
         * otherwise; for example 0 or 3 fails, the latter with the message "3 is not a valid enum
         * Id".
         */
        public static int checkIdOrThrow(int value) {
            switch (value) {
                case 1:
                case 2:
                    return value;
                default:
                    throw new IllegalArgumentException(value + " is not a valid enum Id");
            }
        }

        public ChartDisplayType clear() {
            this.unknownFieldData = null;
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it instead of reusing a stale figure.
            this.cachedSize = -1;
            return this;
        }

        public boolean equals(Object arg) {
            if (arg == this) {
                return true;
            }
            if (!(arg instanceof ChartDisplayType)) {
                return false;
            }
            ChartDisplayType other = (ChartDisplayType) arg;
            // A null list and an empty one count as the same, so a fresh message equals one that
            // parsed no tags at all.
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            }
            return this.unknownFieldData.equals(other.unknownFieldData);
        }

        public int hashCode() {
            int result;
            int result2 = (getClass().getName().hashCode() + 527) * 31;
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                result = 0;
            } else {
                result = this.unknownFieldData.hashCode();
            }
            return result + result2;
        }

        public ChartDisplayType mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
}
