/*
 * Holds three optional int32 timing values for a screenshots card, all in milliseconds by their
 * names, and converts them to and from the protobuf wire format. bitField0_ records which values
 * were present. mergeFrom sets a bit as it reads each field, and writeTo and computeSerializedSize
 * emit only flagged fields. equals compares the flags alongside the values. Fields the parser does
 * not recognise go to the inherited unknown-field store, so they survive a read-then-write round
 * trip. clear resets everything, and the constructor uses it to start from defaults.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ScreenshotsCardContainer extends ExtendableMessageNano<ScreenshotsCardContainer> {
    /**
     * Presence flags: bit 1 is firstTimeBetweenTransitionMs_, bit 2 is
     * regularTimeBetweenTransitionMs_ and bit 4 is transitionAnimationDurationMs_. A value of 0
     * with its bit clear means absent, not zero.
     */
    private int bitField0_;
    private int firstTimeBetweenTransitionMs_;
    private int regularTimeBetweenTransitionMs_;
    private int transitionAnimationDurationMs_;

    public ScreenshotsCardContainer() {
        clear();
    }

    public ScreenshotsCardContainer clear() {
        this.bitField0_ = 0;
        this.firstTimeBetweenTransitionMs_ = 0;
        this.regularTimeBetweenTransitionMs_ = 0;
        this.transitionAnimationDurationMs_ = 0;
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so a stale size is not reused after
        // clearing.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            z = true;
        } else if (o instanceof ScreenshotsCardContainer) {
            ScreenshotsCardContainer other = (ScreenshotsCardContainer) o;
            // Two messages are equal only if each field has the same presence flag and the same
            // value. A null unknown-field store and an empty one count as the same.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.firstTimeBetweenTransitionMs_ == other.firstTimeBetweenTransitionMs_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.regularTimeBetweenTransitionMs_ == other.regularTimeBetweenTransitionMs_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.transitionAnimationDurationMs_ == other.transitionAnimationDurationMs_) {
                if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                    if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                        z = true;
                    }
                } else {
                    z = this.unknownFieldData.equals(other.unknownFieldData);
                }
            }
        }
        return z;
    }

    public int hashCode() {
        int i = 0;
        // Folds the three values in with the multiply-by-31 scheme, seeded from the class name so
        // that different message types with equal values hash apart. Presence bits do not enter
        // the hash.
        int hashCode = ((((((((getClass().getName().hashCode() + 527) * 31) + this.firstTimeBetweenTransitionMs_) * 31) + this.regularTimeBetweenTransitionMs_) * 31) + this.transitionAnimationDurationMs_) * 31) + 0;
        if (this.unknownFieldData != null && !this.unknownFieldData.isEmpty()) {
            i = this.unknownFieldData.hashCode();
        }
        return hashCode + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.firstTimeBetweenTransitionMs_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.regularTimeBetweenTransitionMs_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.transitionAnimationDurationMs_);
        }
        // Appends any preserved unknown fields after the known ones.
        super.writeTo(output);
    }

    /**
     * Must test exactly the same flags as writeTo, or the precomputed length would disagree with
     * the bytes actually written.
     */
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.firstTimeBetweenTransitionMs_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.regularTimeBetweenTransitionMs_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.transitionAnimationDurationMs_);
        }
        return size;
    }

    public ScreenshotsCardContainer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the input is exhausted, which ends the message.
                case 0:
                    break;
                // A tag is the field number shifted left by three plus the wire type, so 8, 16 and
                // 24 are fields 1, 2 and 3 encoded as varints.
                case 8:
                    this.firstTimeBetweenTransitionMs_ = input.readInt32();
                    this.bitField0_ |= 1;
                    continue;
                case 16:
                    this.regularTimeBetweenTransitionMs_ = input.readInt32();
                    this.bitField0_ |= 2;
                    continue;
                case 24:
                    this.transitionAnimationDurationMs_ = input.readInt32();
                    this.bitField0_ |= 4;
                    continue;
                default:
                    // Any other tag is kept as an unknown field. When storeUnknownField returns
                    // false, for example on a closing group tag, the message ends here.
                    if (!super.storeUnknownField(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }
}
