/*
 * Wraps an optional CollectionBanner as field 1. mergeFrom builds or merges the banner from tag 10
 * and stores any other tag as unknown data. writeTo and computeSerializedSize include the banner
 * only when it is non-null, and equals and hashCode treat a null banner as a value of its own.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class CollectionContainer extends ExtendableMessageNano<CollectionContainer> {
    public CollectionBanner banner;

    public CollectionContainer() {
        clear();
    }

    public CollectionContainer clear() {
        this.banner = null;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object arg) {
        if (arg == this) {
            return true;
        }
        if (!(arg instanceof CollectionContainer)) {
            return false;
        }
        CollectionContainer other = (CollectionContainer) arg;
        if (this.banner == null) {
            if (other.banner != null) {
                return false;
            }
        } else if (!this.banner.equals(other.banner)) {
            return false;
        }
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
    }

    public int hashCode() {
        int result;
        // A null banner contributes 0, so two containers without banners hash alike; the sum is
        // multiplied by 31 before the unknown data hash is added.
        int result2 = ((getClass().getName().hashCode() + 527) * 31) + (this.banner == null ? 0 : this.banner.hashCode());
        int result3 = result2 * 31;
        if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
            result = 0;
        } else {
            result = this.unknownFieldData.hashCode();
        }
        return result3 + result;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.banner != null) {
            output.writeMessage(1, this.banner);
        }
        super.writeTo(output);
    }

    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.banner != null) {
            // This must test the same condition as writeTo; otherwise the cached size would
            // disagree with the bytes written.
            return size + CodedOutputByteBufferNano.computeMessageSize(1, this.banner);
        }
        return size;
    }

    public CollectionContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Creating the banner only when absent means a second field 1 merges into the
                    // same banner rather than replacing it: its color string is overwritten, while
                    // its image merges further.
                    if (this.banner == null) {
                        this.banner = new CollectionBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                default:
                    // Unrecognised tags are kept, so super.writeTo writes them back out unchanged.
                    if (super.storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
}
