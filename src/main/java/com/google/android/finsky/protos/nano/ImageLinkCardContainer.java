/*
 * Declares no fields of its own, so every tag it parses is kept as unknown-field data. Equality
 * and hashing depend only on that data and the class name. Writing and sizing are left to the base
 * class, which emits the retained unknown fields.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ImageLinkCardContainer extends ExtendableMessageNano<ImageLinkCardContainer> {
    public ImageLinkCardContainer() {
        clear();
    }

    public ImageLinkCardContainer clear() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageLinkCardContainer)) {
            return false;
        }
        ImageLinkCardContainer other = (ImageLinkCardContainer) o;
        // A null and an empty unknown-field store are treated alike, so two freshly cleared
        // containers compare equal.
        if ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty())) {
            return (other.unknownFieldData == null) || (other.unknownFieldData.isEmpty());
        }
        return this.unknownFieldData.equals(other.unknownFieldData);
    }

    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        return 31 * result + ((this.unknownFieldData == null) || (this.unknownFieldData.isEmpty()) ? 0 : this.unknownFieldData.hashCode());
    }

    public ImageLinkCardContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            while (true) {
                // readTag returns 0 at end of input, which ends the parse.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Every non-zero tag lands here, and a false result from storeUnknownField
                        // ends the parse early.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
