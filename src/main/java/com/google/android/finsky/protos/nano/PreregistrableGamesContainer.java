/*
 * Represents a protobuf nano message that declares no fields of its own. mergeFrom hands every tag
 * to the base class to keep as unknown data. equals and hashCode look only at that data, and the
 * base class writes it back out unchanged, so the contents survive a round trip.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class PreregistrableGamesContainer extends ExtendableMessageNano<PreregistrableGamesContainer> {
    public PreregistrableGamesContainer() {
        clear();
    }

    public PreregistrableGamesContainer clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof PreregistrableGamesContainer)) {
            return false;
        }
        PreregistrableGamesContainer other = (PreregistrableGamesContainer) o;
        // Null and empty unknown data compare equal. Non-empty data on this side must equal the
        // other side's data.
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            if (other.unknownFieldData != null && !other.unknownFieldData.isEmpty()) {
                z = false;
            }
        } else if (!this.unknownFieldData.equals(other.unknownFieldData)) {
            return false;
        }
        return z;
    }

    public int hashCode() {
        int hashCode;
        // With no unknown data, the hash depends only on the class name: (name hash + 527) * 31.
        int result = (getClass().getName().hashCode() + 527) * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            hashCode = 0;
        } else {
            hashCode = this.unknownFieldData.hashCode();
        }
        return result + hashCode;
    }

    public PreregistrableGamesContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    break;
                default:
                    // Each field read is kept whole as unknown data. Tag 0, or a tag the base
                    // class declines, returns the message as read so far.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
