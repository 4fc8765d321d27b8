/*
 * Wraps SearchBehavior, a message with no declared fields, in an abstract holder class that is
 * never instantiated. SearchBehavior keeps whatever it parses in the inherited unknown-field
 * store, so its equality and hashing depend on that store alone. checkIdOrThrow is a static check
 * that accepts ids 0 through 7.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public abstract class SearchBehaviorProto {

    public static final class SearchBehavior extends ExtendableMessageNano<SearchBehavior> {
        /**
         * Returns id unchanged when it lies in 0..7. Any other value, such as 8 or -1, throws
         * IllegalArgumentException naming the id.
         */
        public static int checkIdOrThrow(int id) {
            switch (id) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return id;
                default:
                    throw new IllegalArgumentException(id + " is not a valid enum Id");
            }
        }

        public SearchBehavior() {
            clear();
        }

        public SearchBehavior clear() {
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        public boolean equals(Object o) {
            boolean z = false;
            if (o == this) {
                z = true;
            } else if (o instanceof SearchBehavior) {
                SearchBehavior other = (SearchBehavior) o;
                if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                    if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                        z = true;
                    }
                } else {
                    z = this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
            return z;
        }

        public int hashCode() {
            int i = 0;
            // With no declared fields, the hash is the class name mixed with constants, plus the
            // unknown-field hash when there is one.
            int hashCode = (((getClass().getName().hashCode() + 527) * 31) + 0) * 31;
            if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
                i = this.unknownFieldData.hashCode();
            }
            return hashCode + i;
        }

        public SearchBehavior mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break;
                    default:
                        // Every tag is unknown here, so the whole message body goes to the
                        // unknown-field store until the input ends or storeUnknownField declines a
                        // tag.
                        if (!super.storeUnknownField(input, tag)) {
                            break;
                        }
                        continue;
                }
                return this;
            }
        }
    }
}
