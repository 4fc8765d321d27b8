/*
 * Two protocol-buffer nano messages are defined here: an outer record of scalar counters and
 * timestamps that also holds a repeated list of nested upload-attempt records. Each message marks
 * its set scalar fields with bits in a private bitField0_. writeTo emits only the marked scalars
 * and any non-empty repeated fields, and computeSerializedSize must produce the same byte count,
 * because the nested records are written with a length prefix taken from that size. mergeFrom
 * reads tags until input ends: it overwrites scalars, appends to repeated fields, and checks enum
 * values with the check*OrThrow methods, keeping rejected values as unknown fields. The
 * constructors call clear, so every instance starts with empty arrays and no fields marked.
 */
package com.google.android.play.analytics.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.play.logging.proto.nano.ConnectionTypeProto;

import java.io.IOException;

/**
 * Holds no state or behaviour of its own; it only groups the two nested message classes.
 */
public abstract class Metalog {

    /**
     * Wire layout: field 1 int64 timestamp, fields 2 and 3 repeated enum ints, fields 4 to 7 plain
     * int32 values, and field 8 an enum int checked against ConnectionTypeProto. The outer message
     * below holds instances of this class as its repeated field 6.
     */
    public static final class LogsUploadAttempt extends ExtendableMessageNano<LogsUploadAttempt> {
        /**
         * Lazily created shared zero-length array, returned by emptyArray and used by the outer
         * message's clear.
         */
        private static volatile LogsUploadAttempt[] _emptyArray;
        /**
         * Presence bits: 1 timestamp, 2 response code, 4 log size, 8 log file count, 16 temp
         * buffer size, 32 connection type. writeTo, computeSerializedSize and equals consult them;
         * hashCode does not.
         */
        private int bitField0_;
        private int connectionType_;
        /**
         * Repeated enum values for field 3. clear sets it to the shared empty array, and mergeFrom
         * appends to it rather than replacing it.
         */
        public int[] exceptions;
        /**
         * Repeated enum values for field 2, handled the same way as exceptions but checked against
         * the 0 to 5 range.
         */
        public int[] flushReasons;
        private int logFileCount_;
        private int logSize_;
        private int responseCode_;
        private int tempBufferSize_;
        private long uploadAttemptClientTimestampMs_;

        /**
         * Accepts ids 0 through 13 and returns them unchanged. mergeFrom depends on the
         * IllegalArgumentException to send an out-of-range value, such as 14 or -1, to the
         * unknown-field store instead of the array. The StringBuilder argument is only a capacity
         * hint.
         */
        public static int checkExceptionOrThrow(int id) {
            switch (id) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    return id;
                default:
                    throw new IllegalArgumentException(new StringBuilder(41).append(id).append(" is not a valid enum Exception").toString());
            }
        }

        /**
         * Accepts ids 0 through 5. Any other value throws, which makes mergeFrom keep it as an
         * unknown field under tag 16.
         */
        public static int checkFlushReasonOrThrow(int id) {
            switch (id) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    return id;
                default:
                    throw new IllegalArgumentException(new StringBuilder(43).append(id).append(" is not a valid enum FlushReason").toString());
            }
        }

        /**
         * Double-checked lazy creation. The volatile field makes the array visible to other
         * threads once assigned, and the second null check inside the library-wide lock stops two
         * threads from each creating one. Because the array has no elements, all callers can share
         * the same instance.
         */
        public static LogsUploadAttempt[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LogsUploadAttempt[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Like each setter below, it marks the presence bit as well as storing the value, so
         * writeTo emits the field even when the value is 0. The setter returns this so calls can
         * be chained.
         */
        public LogsUploadAttempt setUploadAttemptClientTimestampMs(long value) {
            this.bitField0_ |= 1;
            this.uploadAttemptClientTimestampMs_ = value;
            return this;
        }

        public LogsUploadAttempt setResponseCode(int value) {
            this.bitField0_ |= 2;
            this.responseCode_ = value;
            return this;
        }

        public LogsUploadAttempt setLogSize(int value) {
            this.bitField0_ |= 4;
            this.logSize_ = value;
            return this;
        }

        public LogsUploadAttempt setLogFileCount(int value) {
            this.bitField0_ |= 8;
            this.logFileCount_ = value;
            return this;
        }

        public LogsUploadAttempt setTempBufferSize(int value) {
            this.bitField0_ |= 16;
            this.tempBufferSize_ = value;
            return this;
        }

        /**
         * Stores the value exactly as given; the id check that mergeFrom applies to field 8 is not
         * made here.
         */
        public LogsUploadAttempt setConnectionType(int value) {
            this.connectionType_ = value;
            this.bitField0_ |= 32;
            return this;
        }

        /**
         * Delegates to clear so a fresh instance has empty arrays, no presence bits and size -1.
         */
        public LogsUploadAttempt() {
            clear();
        }

        /**
         * Returns the instance to its default state and returns this. The repeated fields get the
         * shared empty array rather than null, so code that reads their length works right after
         * construction.
         */
        public LogsUploadAttempt clear() {
            this.bitField0_ = 0;
            this.uploadAttemptClientTimestampMs_ = 0;
            this.flushReasons = WireFormatNano.EMPTY_INT_ARRAY;
            this.exceptions = WireFormatNano.EMPTY_INT_ARRAY;
            this.responseCode_ = 0;
            this.logSize_ = 0;
            this.logFileCount_ = 0;
            this.tempBufferSize_ = 0;
            this.connectionType_ = 0;
            // Discards any unknown fields kept by earlier mergeFrom calls.
            this.unknownFieldData = null;
            // -1 marks the cached serialized size as not computed, so it is recalculated after the
            // reset.
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in ascending number order, then lets the base class append any stored
         * unknown fields. The byte count written here must equal computeSerializedSize, which a
         * parent message uses as this record's length prefix.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt64(1, this.uploadAttemptClientTimestampMs_);
            }
            // Repeated fields are written unpacked, one tag plus one varint per element, although
            // mergeFrom also accepts the packed form.
            if (this.flushReasons != null && this.flushReasons.length > 0) {
                for (i = 0; i < this.flushReasons.length; i++) {
                    output.writeInt32(2, this.flushReasons[i]);
                }
            }
            if (this.exceptions != null && this.exceptions.length > 0) {
                for (int j = 0; j < this.exceptions.length; j++) {
                    output.writeInt32(3, this.exceptions[j]);
                }
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(4, this.responseCode_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(5, this.logSize_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(6, this.logFileCount_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(7, this.tempBufferSize_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(8, this.connectionType_);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo field by field. Any change to the fields written there needs the same
         * change here, or the length prefix will not match the bytes written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.uploadAttemptClientTimestampMs_);
            }
            int dataSize;
            int i;
            if (this.flushReasons != null && this.flushReasons.length > 0) {
                dataSize = 0;
                for (i = 0; i < this.flushReasons.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.flushReasons[i]);
                }
                // Each unpacked element also carries a one-byte tag, because fields 2 and 3 with
                // varint wire type encode as tags 16 and 24, both below 128. For example,
                // flushReasons {1, 5} costs 2 data bytes plus 2 tag bytes, which is 4. Negative
                // ints take 10 data bytes each.
                size = (size + dataSize) + (this.flushReasons.length * 1);
            }
            if (this.exceptions != null && this.exceptions.length > 0) {
                dataSize = 0;
                for (i = 0; i < this.exceptions.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.exceptions[i]);
                }
                size = (size + dataSize) + (this.exceptions.length * 1);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.responseCode_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.logSize_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.logFileCount_);
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.tempBufferSize_);
            }
            if ((this.bitField0_ & 32) != 0) {
                // Last field, so its size is added directly in the return.
                return size + CodedOutputByteBufferNano.computeInt32Size(8, this.connectionType_);
            }
            return size;
        }

        /**
         * Reads tag by tag until end of input. A scalar that appears twice keeps its last value,
         * and repeated fields grow with each occurrence, so calling mergeFrom on a non-cleared
         * instance appends to its arrays.
         */
        public LogsUploadAttempt mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int[] values;
                int position;
                switch (tag) {
                    // Tag 0 means the input is exhausted; the break leaves the switch and reaches
                    // the return below.
                    case 0:
                        break;
                    // Each tag is the field number shifted left by 3, plus the wire type: 8 is
                    // field 1 as a varint, 16 is field 2 unpacked, 18 is field 2 packed, and so on
                    // up to 64 for field 8.
                    case 8:
                        this.uploadAttemptClientTimestampMs_ = input.readInt64();
                        this.bitField0_ |= 1;
                        continue;
                    case 16:
                        // Counts how many consecutive tag-16 entries follow, so a run of unpacked
                        // values fills one array. The count includes the tag already read, so it
                        // is at least 1, and reading resumes at the first value.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        values = new int[arrayLength];
                        int i = 0;
                        int valuesRead = 0;
                        while (i < arrayLength) {
                            // The first tag was consumed by the outer readTag. Each later
                            // element's tag has to be skipped before its value is read.
                            if (i != 0) {
                                input.readTag();
                            }
                            position = input.getPosition();
                            try {
                                values[valuesRead] = checkFlushReasonOrThrow(input.readInt32());
                                valuesRead++;
                            } catch (IllegalArgumentException e) {
                                // Rewinds to the start of the rejected varint so storeUnknownField
                                // can copy its raw bytes under tag 16 instead of losing them.
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                            }
                            i++;
                        }
                        if (valuesRead != 0) {
                            arrayLength = this.flushReasons == null ? 0 : this.flushReasons.length;
                            // values is used directly only when there were no earlier values and
                            // nothing was rejected. Otherwise the accepted prefix is copied after
                            // the existing values; for example, 2 existing values plus 3 read with
                            // 1 rejected gives a new array of 2 + 2.
                            if (arrayLength != 0 || valuesRead != values.length) {
                                int[] newArray = new int[(arrayLength + valuesRead)];
                                if (arrayLength != 0) {
                                    System.arraycopy(this.flushReasons, 0, newArray, 0, arrayLength);
                                }
                                System.arraycopy(values, 0, newArray, arrayLength, valuesRead);
                                this.flushReasons = newArray;
                                continue;
                            } else {
                                this.flushReasons = values;
                                continue;
                            }
                        } else {
                            continue;
                        }
                    // Packed form: a length prefix followed by varints. pushLimit keeps the reads
                    // below from passing the end of the block.
                    case 18:
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int valueCount = 0;
                        // The first pass only counts valid values, so the array can be sized
                        // exactly before anything is stored.
                        while (input.getBytesUntilLimit() > 0) {
                            try {
                                checkFlushReasonOrThrow(input.readInt32());
                                valueCount++;
                            } catch (IllegalArgumentException e) {
                            }
                        }
                        // If no value in the block passes the check, flushReasons is left as it
                        // was.
                        if (valueCount != 0) {
                            // The second pass goes back over the same block, copying any existing
                            // values first and then adding the accepted ones after them.
                            input.rewindToPosition(startPos);
                            arrayLength = this.flushReasons == null ? 0 : this.flushReasons.length;
                            values = new int[(valueCount + arrayLength)];
                            if (arrayLength != 0) {
                                System.arraycopy(this.flushReasons, 0, values, 0, arrayLength);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                position = input.getPosition();
                                try {
                                    values[arrayLength] = checkFlushReasonOrThrow(input.readInt32());
                                    arrayLength++;
                                } catch (IllegalArgumentException e) {
                                    input.rewindToPosition(position);
                                    // A rejected packed value is kept as if it had arrived
                                    // unpacked under tag 16.
                                    storeUnknownField(input, 16);
                                }
                            }
                            this.flushReasons = values;
                        }
                        // Restores the enclosing limit so later fields outside the packed block
                        // can be read.
                        input.popLimit(limit);
                        continue;
                    // Same handling as tag 16, but for field 3 with the 0 to 13 range of
                    // checkExceptionOrThrow.
                    case 24:
                        arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        values = new int[arrayLength];
                        i = 0;
                        valuesRead = 0;
                        while (i < arrayLength) {
                            if (i != 0) {
                                input.readTag();
                            }
                            position = input.getPosition();
                            try {
                                values[valuesRead] = checkExceptionOrThrow(input.readInt32());
                                valuesRead++;
                            } catch (IllegalArgumentException e) {
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                            }
                            i++;
                        }
                        if (valuesRead != 0) {
                            arrayLength = this.exceptions == null ? 0 : this.exceptions.length;
                            if (arrayLength != 0 || valuesRead != values.length) {
                                int[] newArray = new int[(arrayLength + valuesRead)];
                                if (arrayLength != 0) {
                                    System.arraycopy(this.exceptions, 0, newArray, 0, arrayLength);
                                }
                                System.arraycopy(values, 0, newArray, arrayLength, valuesRead);
                                this.exceptions = newArray;
                                continue;
                            } else {
                                this.exceptions = values;
                                continue;
                            }
                        } else {
                            continue;
                        }
                    // Packed field 3, handled like tag 18. Rejected values are stored under the
                    // unpacked tag 24.
                    case 26:
                        limit = input.pushLimit(input.readRawVarint32());
                        startPos = input.getPosition();
                        valueCount = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            try {
                                checkExceptionOrThrow(input.readInt32());
                                valueCount++;
                            } catch (IllegalArgumentException e) {
                            }
                        }
                        if (valueCount != 0) {
                            input.rewindToPosition(startPos);
                            arrayLength = this.exceptions == null ? 0 : this.exceptions.length;
                            values = new int[(valueCount + arrayLength)];
                            if (arrayLength != 0) {
                                System.arraycopy(this.exceptions, 0, values, 0, arrayLength);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                position = input.getPosition();
                                try {
                                    values[arrayLength] = checkExceptionOrThrow(input.readInt32());
                                    arrayLength++;
                                } catch (IllegalArgumentException e) {
                                    input.rewindToPosition(position);
                                    storeUnknownField(input, 24);
                                }
                            }
                            this.exceptions = values;
                        }
                        input.popLimit(limit);
                        continue;
                    // The plain int32 fields 4 to 7 are read without any range check, and each
                    // sets its presence bit.
                    case 32:
                        this.responseCode_ = input.readInt32();
                        this.bitField0_ |= 2;
                        continue;
                    case 40:
                        this.logSize_ = input.readInt32();
                        this.bitField0_ |= 4;
                        continue;
                    case 48:
                        this.logFileCount_ = input.readInt32();
                        this.bitField0_ |= 8;
                        continue;
                    case 56:
                        this.tempBufferSize_ = input.readInt32();
                        this.bitField0_ |= 16;
                        continue;
                    // Field 8 is checked by the connection type's id check. If that throws, the
                    // raw value goes to the unknown fields and bit 32 stays as it was.
                    case 64:
                        position = input.getPosition();
                        try {
                            this.connectionType_ = ConnectionTypeProto.ConnectionType.checkIdOrThrow(input.readInt32());
                            this.bitField0_ |= 32;
                            continue;
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(position);
                            storeUnknownField(input, tag);
                            continue;
                        }
                    // Tags not recognized here are kept by the base class. When it returns false,
                    // for example on an end-group tag, parsing stops.
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            break;
                        }
                        continue;
                }
                // Reached only after tag 0 or a false return from storeUnknownField; every other
                // case continues the loop.
                return this;
            }
        }

        /**
         * Starts from the class name hash and folds in each field with multiplier 31. The long is
         * folded by XOR-ing its high and low halves. Presence bits are left out, so an unset field
         * and one set to 0 hash alike; that is allowed because equals only adds further
         * conditions.
         */
        public int hashCode() {
            int unknownFieldsHash = 0;
            int hashCode = (((((((((((((((((getClass().getName().hashCode() + 527) * 31) + ((int) (this.uploadAttemptClientTimestampMs_ ^ (this.uploadAttemptClientTimestampMs_ >>> 32)))) * 31) + InternalNano.hashCode(this.flushReasons)) * 31) + InternalNano.hashCode(this.exceptions)) * 31) + this.responseCode_) * 31) + this.logSize_) * 31) + this.logFileCount_) * 31) + this.tempBufferSize_) * 31) + this.connectionType_) * 31;
            if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
                unknownFieldsHash = this.unknownFieldData.hashCode();
            }
            return hashCode + unknownFieldsHash;
        }

        /**
         * Two records are equal only when each scalar's presence bit and value both match, the
         * repeated arrays match element by element, and the unknown fields match.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof LogsUploadAttempt)) {
                return false;
            }
            LogsUploadAttempt other = (LogsUploadAttempt) o;
            boolean fieldsEqual = ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.uploadAttemptClientTimestampMs_ == other.uploadAttemptClientTimestampMs_) && InternalNano.equals(this.flushReasons, other.flushReasons) && InternalNano.equals(this.exceptions, other.exceptions) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.responseCode_ == other.responseCode_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.logSize_ == other.logSize_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.logFileCount_ == other.logFileCount_ && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.tempBufferSize_ == other.tempBufferSize_ && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.connectionType_ == other.connectionType_;
            if (!fieldsEqual) {
                return false;
            }
            // Null and empty unknown-field data count as the same, so a parsed record with no
            // unknown fields equals a freshly built one.
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                if (other.unknownFieldData == null || other.unknownFieldData.isEmpty()) {
                    return true;
                }
                return false;
            }
            return this.unknownFieldData.equals(other.unknownFieldData);
        }
    }

    /**
     * Wire layout: field 1 int64 timestamp, field 3 repeated enum ints checked by this class's own
     * 0 to 7 check, field 6 repeated nested LogsUploadAttempt messages, and fields 2, 4, 5 and 7
     * to 10 plain int32 values.
     */
    public static final class PlayMetalog extends ExtendableMessageNano<PlayMetalog> {
        /**
         * Presence bits: 1 timestamp, 2 max buffer size, 4 deleted size, 8 deleted file count, 16
         * field 7, 32 field 8, 64 field 9, 128 field 10.
         */
        private int bitField0_;
        public int[] exceptions;
        private long lastSuccessfulUploadServerTimestampMs_;
        private int logDeletedFileCount_;
        private int logDeletedSize_;
        private int logDirectoryDeletedCount_;
        private int maxBufferSize_;
        private int unrecordedUploadAttemptsPostLimitCount_;
        /**
         * Nested attempt records. writeTo and computeSerializedSize skip null elements, so a null
         * slot produces no output.
         */
        public LogsUploadAttempt[] uploadAttempts;
        private int uploadSkippedNoLogsButPartialBufferCount_;
        private int uploadSkippedNoLogsEmptyBufferCount_;

        /**
         * Accepts ids 0 through 7 only, which is narrower than the 0 to 13 range of
         * LogsUploadAttempt's check with the same name.
         */
        public static int checkExceptionOrThrow(int id) {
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
                    throw new IllegalArgumentException(new StringBuilder(41).append(id).append(" is not a valid enum Exception").toString());
            }
        }

        /**
         * Marks bit 1 and stores the value; returns this for chaining.
         */
        public PlayMetalog setLastSuccessfulUploadServerTimestampMs(long value) {
            this.bitField0_ |= 1;
            this.lastSuccessfulUploadServerTimestampMs_ = value;
            return this;
        }

        /**
         * Like the other getters, it returns the stored value without looking at the presence bit,
         * so an unset field reads as 0 after clear.
         */
        public int getMaxBufferSize() {
            return this.maxBufferSize_;
        }

        public PlayMetalog setMaxBufferSize(int value) {
            this.bitField0_ |= 2;
            this.maxBufferSize_ = value;
            return this;
        }

        public int getLogDeletedSize() {
            return this.logDeletedSize_;
        }

        public PlayMetalog setLogDeletedSize(int value) {
            this.bitField0_ |= 4;
            this.logDeletedSize_ = value;
            return this;
        }

        public int getLogDeletedFileCount() {
            return this.logDeletedFileCount_;
        }

        public PlayMetalog setLogDeletedFileCount(int value) {
            this.bitField0_ |= 8;
            this.logDeletedFileCount_ = value;
            return this;
        }

        public int getUnrecordedUploadAttemptsPostLimitCount() {
            return this.unrecordedUploadAttemptsPostLimitCount_;
        }

        public PlayMetalog setUnrecordedUploadAttemptsPostLimitCount(int value) {
            this.bitField0_ |= 16;
            this.unrecordedUploadAttemptsPostLimitCount_ = value;
            return this;
        }

        public int getUploadSkippedNoLogsEmptyBufferCount() {
            return this.uploadSkippedNoLogsEmptyBufferCount_;
        }

        public PlayMetalog setUploadSkippedNoLogsEmptyBufferCount(int value) {
            this.bitField0_ |= 32;
            this.uploadSkippedNoLogsEmptyBufferCount_ = value;
            return this;
        }

        public int getUploadSkippedNoLogsButPartialBufferCount() {
            return this.uploadSkippedNoLogsButPartialBufferCount_;
        }

        public PlayMetalog setUploadSkippedNoLogsButPartialBufferCount(int value) {
            this.bitField0_ |= 64;
            this.uploadSkippedNoLogsButPartialBufferCount_ = value;
            return this;
        }

        public int getLogDirectoryDeletedCount() {
            return this.logDirectoryDeletedCount_;
        }

        public PlayMetalog setLogDirectoryDeletedCount(int value) {
            this.bitField0_ |= 128;
            this.logDirectoryDeletedCount_ = value;
            return this;
        }

        /**
         * Delegates to clear for the default state.
         */
        public PlayMetalog() {
            clear();
        }

        /**
         * uploadAttempts gets the shared zero-length array from LogsUploadAttempt, and exceptions
         * gets the library's shared empty int array.
         */
        public PlayMetalog clear() {
            this.bitField0_ = 0;
            this.lastSuccessfulUploadServerTimestampMs_ = 0;
            this.maxBufferSize_ = 0;
            this.exceptions = WireFormatNano.EMPTY_INT_ARRAY;
            this.logDeletedSize_ = 0;
            this.logDeletedFileCount_ = 0;
            this.uploadAttempts = LogsUploadAttempt.emptyArray();
            this.unrecordedUploadAttemptsPostLimitCount_ = 0;
            this.uploadSkippedNoLogsEmptyBufferCount_ = 0;
            this.uploadSkippedNoLogsButPartialBufferCount_ = 0;
            this.logDirectoryDeletedCount_ = 0;
            this.unknownFieldData = null;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Emits fields in ascending number order, so field 3 falls between fields 2 and 4 and
         * field 6 falls between fields 5 and 7. Unknown fields from the base class come last.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            int i;
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt64(1, this.lastSuccessfulUploadServerTimestampMs_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.maxBufferSize_);
            }
            // Unpacked, one tag-24 entry per element.
            if (this.exceptions != null && this.exceptions.length > 0) {
                for (i = 0; i < this.exceptions.length; i++) {
                    output.writeInt32(3, this.exceptions[i]);
                }
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(4, this.logDeletedSize_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(5, this.logDeletedFileCount_);
            }
            if (this.uploadAttempts != null && this.uploadAttempts.length > 0) {
                for (int j = 0; j < this.uploadAttempts.length; j++) {
                    LogsUploadAttempt element = this.uploadAttempts[j];
                    if (element != null) {
                        // Writes tag 6, then the nested record's serialized size as a length
                        // prefix, then its body.
                        output.writeMessage(6, element);
                    }
                }
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeInt32(7, this.unrecordedUploadAttemptsPostLimitCount_);
            }
            if ((this.bitField0_ & 32) != 0) {
                output.writeInt32(8, this.uploadSkippedNoLogsEmptyBufferCount_);
            }
            if ((this.bitField0_ & 64) != 0) {
                output.writeInt32(9, this.uploadSkippedNoLogsButPartialBufferCount_);
            }
            if ((this.bitField0_ & 128) != 0) {
                output.writeInt32(10, this.logDirectoryDeletedCount_);
            }
            super.writeTo(output);
        }

        /**
         * Must agree byte for byte with writeTo, including the rule that null attempt elements are
         * skipped.
         */
        protected int computeSerializedSize() {
            int i;
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.lastSuccessfulUploadServerTimestampMs_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.maxBufferSize_);
            }
            if (this.exceptions != null && this.exceptions.length > 0) {
                int dataSize = 0;
                for (i = 0; i < this.exceptions.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.exceptions[i]);
                }
                // Adds one tag byte per element, as in LogsUploadAttempt; for example, exceptions
                // {2, 7, 3} costs 3 data bytes plus 3 tag bytes, which is 6.
                size = (size + dataSize) + (this.exceptions.length * 1);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.logDeletedSize_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.logDeletedFileCount_);
            }
            if (this.uploadAttempts != null && this.uploadAttempts.length > 0) {
                for (i = 0; i < this.uploadAttempts.length; i++) {
                    LogsUploadAttempt element = this.uploadAttempts[i];
                    if (element != null) {
                        // The size includes the tag, the length varint and the nested body.
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.unrecordedUploadAttemptsPostLimitCount_);
            }
            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.uploadSkippedNoLogsEmptyBufferCount_);
            }
            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.uploadSkippedNoLogsButPartialBufferCount_);
            }
            if ((this.bitField0_ & 128) != 0) {
                return size + CodedOutputByteBufferNano.computeInt32Size(10, this.logDirectoryDeletedCount_);
            }
            return size;
        }

        /**
         * Unlike LogsUploadAttempt.mergeFrom, nothing follows the switch here. A break inside a
         * case therefore just loops to the next tag, and parsing ends only at tag 0 or when
         * storeUnknownField returns false.
         */
        public PlayMetalog mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                int i;
                LogsUploadAttempt[] newArray;
                int[] values;
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.lastSuccessfulUploadServerTimestampMs_ = input.readInt64();
                        this.bitField0_ |= 1;
                        continue;
                    case 16:
                        this.maxBufferSize_ = input.readInt32();
                        this.bitField0_ |= 2;
                        continue;
                    case 24:
                        // Unpacked field 3. A run of same-tag entries is collected and then
                        // appended after any existing values.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 24);
                        values = new int[arrayLength];
                        i = 0;
                        int valuesRead = 0;
                        while (i < arrayLength) {
                            if (i != 0) {
                                input.readTag();
                            }
                            int position = input.getPosition();
                            try {
                                values[valuesRead] = checkExceptionOrThrow(input.readInt32());
                                valuesRead++;
                            } catch (IllegalArgumentException e) {
                                input.rewindToPosition(position);
                                storeUnknownField(input, tag);
                            }
                            i++;
                        }
                        if (valuesRead != 0) {
                            arrayLength = this.exceptions == null ? 0 : this.exceptions.length;
                            if (arrayLength != 0 || valuesRead != values.length) {
                                int[] merged = new int[(arrayLength + valuesRead)];
                                if (arrayLength != 0) {
                                    System.arraycopy(this.exceptions, 0, merged, 0, arrayLength);
                                }
                                System.arraycopy(values, 0, merged, arrayLength, valuesRead);
                                this.exceptions = merged;
                                // This break does not end parsing; it exits the switch and the
                                // while loop reads the next tag.
                                break;
                            } else {
                                this.exceptions = values;
                                break;
                            }
                        }
                        break;
                    // Packed field 3. The first pass counts accepted values, then the second pass
                    // copies existing values and appends the accepted ones.
                    case 26:
                        int limit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int valueCount = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            try {
                                checkExceptionOrThrow(input.readInt32());
                                valueCount++;
                            } catch (IllegalArgumentException e) {
                            }
                        }
                        if (valueCount != 0) {
                            input.rewindToPosition(startPos);
                            arrayLength = this.exceptions == null ? 0 : this.exceptions.length;
                            values = new int[(valueCount + arrayLength)];
                            if (arrayLength != 0) {
                                System.arraycopy(this.exceptions, 0, values, 0, arrayLength);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                int position = input.getPosition();
                                try {
                                    values[arrayLength] = checkExceptionOrThrow(input.readInt32());
                                    arrayLength++;
                                } catch (IllegalArgumentException e) {
                                    input.rewindToPosition(position);
                                    // A rejected packed value is kept as an unpacked tag-24
                                    // unknown field.
                                    storeUnknownField(input, 24);
                                }
                            }
                            this.exceptions = values;
                        }
                        input.popLimit(limit);
                        continue;
                    case 32:
                        this.logDeletedSize_ = input.readInt32();
                        this.bitField0_ |= 4;
                        continue;
                    case 40:
                        this.logDeletedFileCount_ = input.readInt32();
                        this.bitField0_ |= 8;
                        continue;
                    // Field 6, length-delimited. i is the count of consecutive tag-50 entries, at
                    // least 1, and j starts at the current array length. For example, 2 existing
                    // records and 3 incoming give an array of 5, with slots 2 to 4 filled here.
                    case 50:
                        i = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int j = this.uploadAttempts == null ? 0 : this.uploadAttempts.length;
                        newArray = new LogsUploadAttempt[(i + j)];
                        if (j != 0) {
                            System.arraycopy(this.uploadAttempts, 0, newArray, 0, j);
                        }
                        // Reads the next tag between records so each readMessage starts at a
                        // value. The last record is read below without this step, so the outer
                        // loop's readTag picks up whatever follows.
                        while (j < newArray.length - 1) {
                            newArray[j] = new LogsUploadAttempt();
                            input.readMessage(newArray[j]);
                            input.readTag();
                            j++;
                        }
                        newArray[j] = new LogsUploadAttempt();
                        input.readMessage(newArray[j]);
                        this.uploadAttempts = newArray;
                        continue;
                    case 56:
                        this.unrecordedUploadAttemptsPostLimitCount_ = input.readInt32();
                        this.bitField0_ |= 16;
                        continue;
                    case 64:
                        this.uploadSkippedNoLogsEmptyBufferCount_ = input.readInt32();
                        this.bitField0_ |= 32;
                        continue;
                    case 72:
                        this.uploadSkippedNoLogsButPartialBufferCount_ = input.readInt32();
                        this.bitField0_ |= 64;
                        continue;
                    case 80:
                        this.logDirectoryDeletedCount_ = input.readInt32();
                        this.bitField0_ |= 128;
                        continue;
                    // Unrecognized tags are kept by the base class; a false return ends parsing
                    // and returns the message.
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            continue;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Folds each field into the hash with multiplier 31, including the nested records through
         * InternalNano, and adds the unknown-field hash only when that data is non-empty. Presence
         * bits are not included.
         */
        public int hashCode() {
            int unknownFieldsHash = 0;
            int hashCode = (((((((((((((((((((((getClass().getName().hashCode() + 527) * 31) + ((int) (this.lastSuccessfulUploadServerTimestampMs_ ^ (this.lastSuccessfulUploadServerTimestampMs_ >>> 32)))) * 31) + this.maxBufferSize_) * 31) + InternalNano.hashCode(this.exceptions)) * 31) + this.logDeletedSize_) * 31) + this.logDeletedFileCount_) * 31) + InternalNano.hashCode(this.uploadAttempts)) * 31) + this.unrecordedUploadAttemptsPostLimitCount_) * 31) + this.uploadSkippedNoLogsEmptyBufferCount_) * 31) + this.uploadSkippedNoLogsButPartialBufferCount_) * 31) + this.logDirectoryDeletedCount_) * 31;
            if (!(this.unknownFieldData == null || this.unknownFieldData.isEmpty())) {
                unknownFieldsHash = this.unknownFieldData.hashCode();
            }
            return hashCode + unknownFieldsHash;
        }

        /**
         * Compares presence bits and values for each scalar, element-wise arrays for exceptions
         * and uploadAttempts, and finally the unknown fields.
         */
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PlayMetalog)) {
                return false;
            }
            PlayMetalog other = (PlayMetalog) o;
            boolean fieldsEqual = ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.lastSuccessfulUploadServerTimestampMs_ == other.lastSuccessfulUploadServerTimestampMs_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.maxBufferSize_ == other.maxBufferSize_ && InternalNano.equals(this.exceptions, other.exceptions) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.logDeletedSize_ == other.logDeletedSize_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.logDeletedFileCount_ == other.logDeletedFileCount_ && InternalNano.equals(this.uploadAttempts, other.uploadAttempts) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.unrecordedUploadAttemptsPostLimitCount_ == other.unrecordedUploadAttemptsPostLimitCount_ && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.uploadSkippedNoLogsEmptyBufferCount_ == other.uploadSkippedNoLogsEmptyBufferCount_ && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.uploadSkippedNoLogsButPartialBufferCount_ == other.uploadSkippedNoLogsButPartialBufferCount_ && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.logDirectoryDeletedCount_ == other.logDirectoryDeletedCount_;
            if (!fieldsEqual) {
                return false;
            }
            if (this.unknownFieldData == null || this.unknownFieldData.isEmpty()) {
                // When this side has no unknown fields, the other side must also have null or
                // empty data to be equal.
                return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
            } else {
                return this.unknownFieldData.equals(other.unknownFieldData);
            }
        }
    }
}
