/*
 * Wraps one optional Review message as field 1. Presence is shown by review being non-null rather
 * than by a bit field, so writeTo and computeSerializedSize emit the field only when it is set,
 * and equals treats two null reviews as equal. mergeFrom parses the nested bytes into the Review.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class FriendReviewContainer extends ExtendableMessageNano<FriendReviewContainer> {
    /**
     * Null means absent; clear sets it back to null.
     */
    public Review review;

    public FriendReviewContainer() {
        clear();
    }

    public FriendReviewContainer clear() {
        review = null;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FriendReviewContainer)) {
            return false;
        }
        FriendReviewContainer that = (FriendReviewContainer) o;
        if (review == null) {
            if (that.review != null) {
                return false;
            }
        } else if (!review.equals(that.review)) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return that.unknownFieldData == null || that.unknownFieldData.isEmpty();
        }
        return unknownFieldData.equals(that.unknownFieldData);
    }

    @Override
    public int hashCode() {
        int result = 527 + this.getClass().getName().hashCode();
        result = 31 * result + (review == null ? 0 : review.hashCode());
        result = 31 * result + ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // writeMessage writes the tag, the nested length and the Review's bytes;
        // computeMessageSize below has to count the same bytes.
        if (review != null) {
            output.writeMessage(1, review);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (review != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, review);
        }
        return size;
    }

    @Override
    public FriendReviewContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used
                // for nested messages.
                case 10:
                    // An existing Review is reused, so a second field-1 occurrence in the input
                    // merges into the first instead of replacing it.
                    if (review == null) {
                        review = new Review();
                    }
                    input.readMessage(review);
                    break;
                default:
                    // A false return from storeUnknownField stops parsing here.
                    if (!storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }
}
