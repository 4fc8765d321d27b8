/*
 * Has no declared fields, so parsing only collects every tag into unknown-field data. equals and
 * hashCode look only at that data plus the class name. The base class writes those retained fields
 * back out and computes their size.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class InlineInstallAdContainer extends ExtendableMessageNano<InlineInstallAdContainer> {
    public InlineInstallAdContainer() {
        clear();
    }

    public InlineInstallAdContainer clear() {
        this.unknownFieldData = null;
        // -1 forces the size to be recomputed the next time it is requested, rather than reusing
        // one from before clear().
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InlineInstallAdContainer)) {
            return false;
        }
        InlineInstallAdContainer other = (InlineInstallAdContainer) o;
        // Null and empty unknown data are interchangeable here, which keeps equals consistent with
        // hashCode, since hashCode maps both to 0.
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

    public InlineInstallAdContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        // Each field is read into unknown-field data so it round-trips unchanged;
                        // a false result stops the parse.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }
}
