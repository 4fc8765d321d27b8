/*
 * Defines two protocol buffer nano messages: ContainerMetadata and ContainerView.
 * ContainerMetadata holds browse and paging strings, a relevance double, a result-count long, an
 * analytics string, an ordered flag, a repeated list of ContainerView messages and an optional
 * Common.Image. ContainerView holds a selected flag, two strings and a byte array. For each
 * optional scalar field, mergeFrom sets a bit in bitField0_ when it reads the field, and writeTo,
 * computeSerializedSize and equals consult that bit, so a field set to its default value stays
 * distinct from an unset one. Parsing runs through mergeFrom and serialization through writeTo.
 * computeSerializedSize must predict exactly the bytes writeTo emits.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Serves only as a namespace for the two nested message classes; being abstract, it cannot be
 * instantiated itself.
 */
public abstract class Containers {
    /**
     * A protocol buffer class.
     */
    public static final class ContainerMetadata extends ExtendableMessageNano<ContainerMetadata> {

        /**
         * Field 1, presence bit 0x1; like the other private fields, it is filled only by mergeFrom
         * and reset by clear.
         */
        private String browseUrl_;

        private String nextPageUrl_;

        /**
         * Field 3, sent with the fixed 64-bit wire type, so it always costs eight bytes plus its
         * tag when present.
         */
        private double relevance_;

        /**
         * Field 4, a varint on the wire; negative values encode as ten bytes.
         */
        private long estimatedResults_;

        private String analyticsCookie_;

        private boolean ordered_;

        /**
         * Repeated field 7. It has no presence bit: it is written whenever the array has non-null
         * elements, and clear sets it to a shared empty array rather than null.
         */
        public Containers.ContainerView[] containerView;

        /**
         * Field 8; presence is tracked by being non-null instead of by a bit in bitField0_.
         */
        public Common.Image leftIcon;

        // Presence bits of the optional fields that have been set.
        private int bitField0_;

        public ContainerMetadata() {
            // Running clear here gives every field its default, so equals and hashCode can
            // dereference the strings without null checks.
            clear();
        }

        /**
         * Resets all fields to defaults and drops presence bits and unknown data, so the instance
         * can be reused for another parse; returns this for chaining.
         */
        public ContainerMetadata clear() {
            bitField0_ = 0;
            browseUrl_ = "";
            nextPageUrl_ = "";
            relevance_ = 0.0;
            estimatedResults_ = 0L;
            analyticsCookie_ = "";
            ordered_ = false;
            // All cleared instances share this zero-length array; mergeFrom never writes into it
            // but builds a new array, so sharing cannot leak elements between messages.
            containerView = Containers.ContainerView.emptyArray();
            leftIcon = null;
            unknownFieldData = null;
            // -1 marks the cached serialized size as stale so the base class recomputes it on next
            // request.
            cachedSize = -1;
            return this;
        }

        /**
         * For each optional field the presence bits are compared before the values, so a message
         * with relevance explicitly set to 0.0 differs from one where it was never read.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ContainerMetadata)) {
                return false;
            }
            ContainerMetadata other = (ContainerMetadata) o;
            if (
                   (bitField0_ & 0x1) !=
                   (other.bitField0_ & 0x1)) {
                return false;
            }
            if (!browseUrl_.equals(other.browseUrl_)) {
                return false;
            }
            if (
                   (bitField0_ & 0x2) !=
                   (other.bitField0_ & 0x2)) {
                return false;
            }
            if (!nextPageUrl_.equals(other.nextPageUrl_)) {
                return false;
            }
            if (
                   (bitField0_ & 0x4) !=
                   (other.bitField0_ & 0x4)) {
                return false;
            }
            // Comparing raw bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, matching
            // the value fed into hashCode.
            if (Double.doubleToLongBits(relevance_) !=
                  Double.doubleToLongBits(other.relevance_)) {
                return false;
            }
            if (
                   (bitField0_ & 0x8) !=
                   (other.bitField0_ & 0x8)) {
                return false;
            }
            if (estimatedResults_ != other.estimatedResults_) {
                return false;
            }
            if (
                   (bitField0_ & 0x10) !=
                   (other.bitField0_ & 0x10)) {
                return false;
            }
            if (!analyticsCookie_.equals(other.analyticsCookie_)) {
                return false;
            }
            if (
                   (bitField0_ & 0x20) !=
                   (other.bitField0_ & 0x20)) {
                return false;
            }
            if (ordered_ != other.ordered_) {
                return false;
            }
            // Repeated elements are compared pairwise by position, so the same views in a
            // different order make the messages unequal.
            if (!InternalNano.equals(containerView, other.containerView)) {
                return false;
            }
            if (leftIcon == null) {
                if (other.leftIcon != null) {
                    return false;
                }
            }
            else if (!leftIcon.equals(other.leftIcon)) {
                return false;
            }
            // A null map and an empty map of unknown fields count as the same, so a message that
            // never saw unknown tags equals one whose map was emptied.
            if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null ||
                    other.unknownFieldData.isEmpty();
        }

        /**
         * Mixes each field into a running value with the 17/31 multiply-add scheme, starting from
         * the class name. Presence bits are left out, so messages that differ only in presence
         * share a hash, which equals still tells apart.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + browseUrl_.hashCode();
            result = 31 * result + nextPageUrl_.hashCode();
            long temp;
            temp = Double.doubleToLongBits(relevance_);
            // Folds the 64 bits into 32 by XORing the high half onto the low half, the same scheme
            // Double.hashCode uses.
            result = 31 * result + (int) (temp ^ (temp >>> 32));
            result = 31 * result + (int) (estimatedResults_ ^ (estimatedResults_ >>> 32));
            result = 31 * result + analyticsCookie_.hashCode();
            // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
            result = 31 * result + (ordered_ ? 1231 : 1237);
            result = 31 * result + InternalNano.hashCode(containerView);
            result = 31 * result + (leftIcon == null ? 0 : leftIcon.hashCode());
            result = 31 * result + (unknownFieldData == null ||
                unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

        /**
         * Writes present fields in ascending field-number order, then lets the base class append
         * any preserved unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, browseUrl_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, nextPageUrl_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeDouble(3, relevance_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeInt64(4, estimatedResults_);
            }
            if ((bitField0_ & 0x10) != 0) {
                output.writeString(5, analyticsCookie_);
            }
            if ((bitField0_ & 0x20) != 0) {
                output.writeBool(6, ordered_);
            }
            // Each non-null element becomes its own field-7 entry; null slots are skipped rather
            // than written as empty messages.
            if (containerView != null && containerView.length > 0) {
                for (int i = 0; i < containerView.length; i++) {
                    Containers.ContainerView element = containerView[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            if (leftIcon != null) {
                output.writeMessage(8, leftIcon);
            }
            super.writeTo(output);
        }

        /**
         * Must apply exactly the same presence and null checks as writeTo. Any mismatch makes
         * length prefixes computed from this size disagree with the bytes actually written.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, browseUrl_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, nextPageUrl_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeDoubleSize(3, relevance_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, estimatedResults_);
            }
            if ((bitField0_ & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, analyticsCookie_);
            }
            if ((bitField0_ & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, ordered_);
            }
            if (containerView != null && containerView.length > 0) {
                for (int i = 0; i < containerView.length; i++) {
                    Containers.ContainerView element = containerView[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(7, element);
                    }
                }
            }
            if (leftIcon != null) {
                size += CodedOutputByteBufferNano
                            .computeMessageSize(8, leftIcon);
            }
            return size;
        }

        /**
         * Reads tags until tag 0 marks end of input, or until storeUnknownField reports an
         * end-group tag. Each tag is field number shifted left by three, ORed with the wire type.
         * Scalars overwrite earlier values, the repeated field appends, and the image merges into
         * any existing one.
         */
        @Override
        public ContainerMetadata mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 = field 1 << 3 | 2 (length-delimited).
                    case 10: {
                        browseUrl_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                        nextPageUrl_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    // 25 = field 3 << 3 | 1 (fixed 64-bit).
                    case 25: {
                        relevance_ = input.readDouble();
                        bitField0_ |= 0x4;
                        break;
                    }
                    // 32 = field 4 << 3 | 0 (varint).
                    case 32: {
                        estimatedResults_ = input.readInt64();
                        bitField0_ |= 0x8;
                        break;
                    }
                    case 42: {
                        analyticsCookie_ = input.readString();
                        bitField0_ |= 0x10;
                        break;
                    }
                    // 48 = field 6 << 3 | 0 (varint).
                    case 48: {
                        ordered_ = input.readBool();
                        bitField0_ |= 0x20;
                        break;
                    }
                    // 58 = field 7 << 3 | 2. The library counts the run of consecutive field-7
                    // entries starting here, so the array grows once per run. Example: 2 existing
                    // views and 3 incoming give a 5-slot array; slots 2 and 3 are read, each
                    // followed by readTag to consume the next field-7 tag. Slot 4 is read without
                    // that call because the outer loop reads the following tag itself.
                    case 58: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 58);
                        int i = containerView == null ? 0 : containerView.length;
                        Containers.ContainerView[] newArray =
                                new Containers.ContainerView[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(containerView, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Containers.ContainerView();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Containers.ContainerView();
                        input.readMessage(newArray[i]);
                        containerView = newArray;
                        break;
                    }
                    // 66 = field 8 << 3 | 2. A second occurrence merges into the existing image
                    // instead of replacing it.
                    case 66: {
                        if (leftIcon == null) {
                            leftIcon = new Common.Image();
                        }
                        input.readMessage(leftIcon);
                        break;
                    }
                }
            }
        }
    }


    /**
     * A protocol buffer class.
     */
    public static final class ContainerView extends ExtendableMessageNano<ContainerView> {

        /**
         * Zero-length array shared by every caller, created on first use under the library lock.
         * The volatile field makes the double-checked test see a fully built array.
         */
        private static volatile ContainerView[] _emptyArray;
        public static ContainerView[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContainerView[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Field 1, varint, presence bit 0x1.
         */
        private boolean selected_;

        private String title_;

        private String listUrl_;

        /**
         * Field 4, raw bytes, presence bit 0x8; its default is the library's shared empty byte
         * array, not null.
         */
        private byte[] serverLogsCookie_;

        // Presence bits of the optional fields that have been set.
        private int bitField0_;

        public ContainerView() {
            clear();
        }

        /**
         * Same reset as ContainerMetadata.clear: defaults, no presence bits, no unknown data, size
         * cache marked stale.
         */
        public Containers.ContainerView clear() {
            bitField0_ = 0;
            selected_ = false;
            title_ = "";
            listUrl_ = "";
            serverLogsCookie_ = WireFormatNano.EMPTY_BYTES;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ContainerView)) {
                return false;
            }
            ContainerView other = (ContainerView) o;
            if (
                   (bitField0_ & 0x1) !=
                   (other.bitField0_ & 0x1)) {
                return false;
            }
            if (selected_ != other.selected_) {
                return false;
            }
            if (
                   (bitField0_ & 0x2) !=
                   (other.bitField0_ & 0x2)) {
                return false;
            }
            if (!title_.equals(other.title_)) {
                return false;
            }
            if (
                   (bitField0_ & 0x4) !=
                   (other.bitField0_ & 0x4)) {
                return false;
            }
            if (!listUrl_.equals(other.listUrl_)) {
                return false;
            }
            if (
                   (bitField0_ & 0x8) !=
                   (other.bitField0_ & 0x8)) {
                return false;
            }
            // Compares byte contents rather than array identity, matching Arrays.hashCode in
            // hashCode.
            if (!Arrays.equals(serverLogsCookie_, other.serverLogsCookie_)) {
                return false;
            }
            if (unknownFieldData != null && !unknownFieldData.isEmpty()) {
                return unknownFieldData.equals(other.unknownFieldData);
            }
            return other.unknownFieldData == null ||
                    other.unknownFieldData.isEmpty();
        }

        /**
         * Follows the same 17/31 scheme as ContainerMetadata; presence bits do not contribute.
         */
        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + (selected_ ? 1231 : 1237);
            result = 31 * result + title_.hashCode();
            result = 31 * result + listUrl_.hashCode();
            result = 31 * result + Arrays.hashCode(serverLogsCookie_);
            result = 31 * result + (unknownFieldData == null ||
                unknownFieldData.isEmpty() ? 0 : unknownFieldData.hashCode());
            return result;
        }

        /**
         * Emits only fields whose presence bit is set, in field-number order, then the preserved
         * unknown fields.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeBool(1, selected_);
            }
            if ((bitField0_ & 0x2) != 0) {
                output.writeString(2, title_);
            }
            if ((bitField0_ & 0x4) != 0) {
                output.writeString(3, listUrl_);
            }
            if ((bitField0_ & 0x8) != 0) {
                output.writeBytes(4, serverLogsCookie_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo's conditions field by field so the size matches the written bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, selected_);
            }
            if ((bitField0_ & 0x2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title_);
            }
            if ((bitField0_ & 0x4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, listUrl_);
            }
            if ((bitField0_ & 0x8) != 0) {
                size += CodedOutputByteBufferNano
                            .computeBytesSize(4, serverLogsCookie_);
            }
            return size;
        }

        /**
         * Tags decode as 8 = 1 << 3 | 0, 18 = 2 << 3 | 2, 26 = 3 << 3 | 2 and 34 = 4 << 3 | 2.
         * Anything else is kept as unknown data, and a repeated field simply overwrites the
         * earlier value.
         */
        @Override
        public ContainerView mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        selected_ = input.readBool();
                        bitField0_ |= 0x1;
                        break;
                    }
                    case 18: {
                        title_ = input.readString();
                        bitField0_ |= 0x2;
                        break;
                    }
                    case 26: {
                        listUrl_ = input.readString();
                        bitField0_ |= 0x4;
                        break;
                    }
                    case 34: {
                        serverLogsCookie_ = input.readBytes();
                        bitField0_ |= 0x8;
                        break;
                    }
                }
            }
        }
    }
}
