/*
 * A nano-protobuf message with no declared fields. Everything mergeFrom reads is kept only as
 * unknown field data, so serialization, equality and hashing all depend on that data alone. The
 * constructor calls clear to reset the state. writeTo and size computation come from the base
 * class, which writes the stored unknown fields back out.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class TintedIconLinksContainer extends ExtendableMessageNano<TintedIconLinksContainer> {

    public TintedIconLinksContainer() {
        clear();
    }

    public TintedIconLinksContainer clear() {
        this.unknownFieldData = null;
        // The value -1 marks the serialized size as not yet computed, so the next size query
        // recomputes it instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    public TintedIconLinksContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge and returns this
                // message.
                case 0:
                    return this;
                default:
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
            }
        }
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TintedIconLinksContainer)) {
            return false;
        }
        TintedIconLinksContainer other = (TintedIconLinksContainer) o;
        // Null and empty unknown-field data count as the same, so a message that read nothing
        // equals a freshly cleared one.
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }
        if (other.unknownFieldData != null) {
            if (!other.unknownFieldData.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = (getClass().getName().hashCode() + 527) * 31;
        int hashCode;
        if (this.unknownFieldData != null) {
            if (!this.unknownFieldData.isEmpty()) {
                hashCode = this.unknownFieldData.hashCode();
                return result + hashCode;
            }
        }
        hashCode = 0;
        return result + hashCode;
    }
}
