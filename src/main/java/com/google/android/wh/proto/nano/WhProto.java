/*
 * Serializes and parses a family of nested protocol buffer nano messages that together describe
 * one logging event, with WhLogEvent at the top carrying a WhDimension and an EventMetadata that
 * in turn hold the smaller records. Each class writes its non-null fields in ascending
 * field-number order in writeTo, and computeSerializedSize must count exactly the same bytes so a
 * parent can length-prefix it. mergeFrom reads fields back by switching on the wire tag, where a
 * tag is the field number shifted left three bits ORed with the wire type. Unrecognized tags, and
 * enum values that a check method rejects, are kept by the base class as unknown fields and
 * written out again after the known ones. On merge, repeated fields append to what is already held
 * and singular message fields merge into any existing instance.
 */
package com.google.android.wh.proto.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.play.logging.proto.nano.ConnectionTypeProto;

import java.io.IOException;

/**
 * Holder class to hold all the protocol buffers.
 */
public abstract class WhProto {

    /**
     * Message with an int64 timestamp as field 1 and an enum-checked source code as field 2;
     * WhDimension holds it as field 16.
     */
    public static final class OptInSource extends ExtendableMessageNano<OptInSource> {

        public Long optInTimestampMillis = null;

        /**
         * Has no initializer, so it starts null like the other fields; mergeFrom only assigns
         * values that checkSourceOrThrow accepts.
         */
        public Integer optInSource;

        public OptInSource() {
            // A cachedSize of -1 marks the serialized size as not yet computed, which is the nano
            // library's convention; the base class fills it in when the size is first requested.
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A null field is treated as unset and writes nothing, while a present zero is still
            // written: a timestamp of 0L costs the one-byte tag 8 plus a one-byte varint 0.
            if (this.optInTimestampMillis != null) {
                output.writeInt64(1, this.optInTimestampMillis);
            }
            if (this.optInSource != null) {
                output.writeInt32(2, this.optInSource);
            }
            // Writes whatever the base class holds, meaning unknown fields kept from earlier
            // parses and any extensions, after the known fields.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count of unknown fields and extensions; each branch
            // below must use the same field number and null test as the matching writeTo branch,
            // or a parent's length prefix will not match the bytes actually written.
            int size = super.computeSerializedSize();
            if (this.optInTimestampMillis != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.optInTimestampMillis);
            }
            if (this.optInSource != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.optInSource);
            }
            return size;
        }

        /**
         * Returns 0, 1, 2 or 3 unchanged and throws IllegalArgumentException for anything else, so
         * 4 yields the message "4 is not a valid enum Source"; mergeFrom depends on that exception
         * to send rejected values to unknown-field storage.
         */
        public static int checkSourceOrThrow(int value) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return value;
                default:
                    throw new IllegalArgumentException(value
                            + " is not a valid enum Source");
            }
        }

        @Override
        public OptInSource mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the buffer is exhausted or the limit of an enclosing
                // nested message is reached; case 0 then ends the parse.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0 (varint), that is (1 << 3) | 0.
                    case 8:
                        this.optInTimestampMillis = input.readInt64();
                        continue;
                    // Tag 16 is field 2 as a varint; the value is read inside a try block so that
                    // a rejected enum can be undone.
                    case 16: {
                        // The position is taken after the tag and before the value, which is the
                        // point the value must be re-read from.
                        int startPos = input.getPosition();
                        try {
                            this.optInSource = checkSourceOrThrow(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            // Rewinding lets storeUnknownField read the same varint again and keep
                            // its raw bytes; without it, the store would consume the next field's
                            // bytes as this value. optInSource keeps whatever it held before.
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        continue;
                    }
                    default:
                        // The base class skips and keeps any unrecognized field; a false result
                        // means the tag cannot be skipped as a field, and parsing of this message
                        // stops with what has been read so far.
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message describing one package by name, three boolean flags (fields 2 to 4) and two int32
     * counters (fields 5 and 6); MemoryInfo holds a repeated list of these.
     */
    public static final class InstantAppInfo extends ExtendableMessageNano<InstantAppInfo> {

        /**
         * Lazily created zero-length array shared by every MemoryInfo as its initial
         * instantAppInfo value; volatile so a fully created array is visible to other threads
         * after the unlocked first check.
         */
        private static volatile InstantAppInfo[] _emptyArray;

        public String packageName = null;

        public Boolean isStarted = null;

        public Boolean isResumed = null;

        public Boolean isVisible = null;

        public Integer totalPssKb = null;

        public Integer totalPrivateDirtyKb = null;

        /**
         * Double-checked initialization: the unlocked test skips the lock once the array exists,
         * and the second test inside the library-wide lock stops two threads from each creating
         * one. A zero-length array has no elements to change, so one instance can be shared.
         */
        public static InstantAppInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new InstantAppInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public InstantAppInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending number order, 1 to 6, each only when non-null.
            if (this.packageName != null) {
                output.writeString(1, this.packageName);
            }
            if (this.isStarted != null) {
                output.writeBool(2, this.isStarted);
            }
            if (this.isResumed != null) {
                output.writeBool(3, this.isResumed);
            }
            if (this.isVisible != null) {
                output.writeBool(4, this.isVisible);
            }
            if (this.totalPssKb != null) {
                output.writeInt32(5, this.totalPssKb);
            }
            if (this.totalPrivateDirtyKb != null) {
                output.writeInt32(6, this.totalPrivateDirtyKb);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.packageName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
            }
            if (this.isStarted != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.isStarted);
            }
            if (this.isResumed != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isResumed);
            }
            if (this.isVisible != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.isVisible);
            }
            if (this.totalPssKb != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.totalPssKb);
            }
            if (this.totalPrivateDirtyKb != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(
                        6, this.totalPrivateDirtyKb);
            }
            return size;
        }

        @Override
        public InstantAppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (length-delimited), used here for the
                    // UTF-8 string.
                    case 10:
                        this.packageName = input.readString();
                        continue;
                    // Tags 16, 24, 32, 40 and 48 are fields 2 to 6 as varints; the three booleans
                    // and the two int32 counters all use that wire type.
                    case 16:
                        this.isStarted = input.readBool();
                        continue;
                    case 24:
                        this.isResumed = input.readBool();
                        continue;
                    case 32:
                        this.isVisible = input.readBool();
                        continue;
                    case 40:
                        this.totalPssKb = input.readInt32();
                        continue;
                    case 48:
                        this.totalPrivateDirtyKb = input.readInt32();
                        continue;
                    // Each case ends with continue, while the default ends with break; both lead
                    // back to the top of the loop to read the next tag.
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message holding a repeated list of InstantAppInfo as field 1 and two int64 device-wide
     * counters as fields 2 and 3.
     */
    public static final class MemoryInfo extends ExtendableMessageNano<MemoryInfo> {

        /**
         * Starts as the shared empty array rather than null, so the loops in writeTo and
         * computeSerializedSize do nothing and mergeFrom has nothing to copy; the code also
         * tolerates a null value.
         */
        public InstantAppInfo[] instantAppInfo = InstantAppInfo.emptyArray();

        public Long totalDeviceMemoryKb = null;

        public Long freeDeviceMemoryKb = null;

        public MemoryInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each non-null element becomes its own field-1 record with its own tag and length
            // prefix. Null entries are skipped here and in computeSerializedSize alike, so a list
            // of [a, null, b] is written as two records.
            if (this.instantAppInfo != null && this.instantAppInfo.length > 0) {
                for (int i = 0; i < this.instantAppInfo.length; i++) {
                    InstantAppInfo element = this.instantAppInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.totalDeviceMemoryKb != null) {
                output.writeInt64(2, this.totalDeviceMemoryKb);
            }
            if (this.freeDeviceMemoryKb != null) {
                output.writeInt64(3, this.freeDeviceMemoryKb);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.instantAppInfo != null && this.instantAppInfo.length > 0) {
                for (int i = 0; i < this.instantAppInfo.length; i++) {
                    InstantAppInfo element = this.instantAppInfo[i];
                    if (element != null) {
                        // computeMessageSize includes the tag, the nested message's length prefix
                        // and its bytes, which matches what writeMessage emits.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.totalDeviceMemoryKb != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.totalDeviceMemoryKb);
            }
            if (this.freeDeviceMemoryKb != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3,
                        this.freeDeviceMemoryKb.longValue());
            }
            return size;
        }

        @Override
        public MemoryInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Counts how many consecutive field-1 records follow, starting with the
                        // one whose tag was just read, and then restores the position, so the
                        // count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        // Existing elements are kept and the new ones are added after them, so
                        // merging twice appends rather than replaces.
                        int i = this.instantAppInfo == null
                                ? 0 : this.instantAppInfo.length;
                        InstantAppInfo[] newArray = new InstantAppInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.instantAppInfo, 0, newArray, 0, i);
                        }
                        // All but the last new record are read here, each followed by readTag to
                        // consume the tag of the next counted record. With 2 existing elements and
                        // 3 counted, the array has length 5; indexes 2 and 3 are filled in this
                        // loop.
                        while (i < newArray.length - 1) {
                            newArray[i] = new InstantAppInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        // The last record is read without consuming a tag, so that the next
                        // readTag at the top of the loop sees the following, different field; in
                        // the example above this fills index 4.
                        newArray[i] = new InstantAppInfo();
                        input.readMessage(newArray[i]);
                        this.instantAppInfo = newArray;
                        // break leaves the switch only, and the enclosing while loop goes on to
                        // the next tag.
                        break;
                    case 16:
                        // Tag 16 is field 2 and tag 24 is field 3, both varint int64 values.
                        this.totalDeviceMemoryKb = input.readInt64();
                        break;
                    case 24:
                        this.freeDeviceMemoryKb = input.readInt64();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Log event with its dimensions and metadata.
     */
    public static final class WhLogEvent extends ExtendableMessageNano<WhLogEvent> {

        /**
         * Assigned by mergeFrom only with values that WhEvent.Event.checkEventTypeOrThrow returns;
         * stays null until then.
         */
        public Integer eventType;

        public WhDimension dimensions = null;

        public Long clientId = null;

        public Long parentClientId = null;

        public EventMetadata eventMetadata = null;

        public WhLogEvent() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.eventType != null) {
                output.writeInt32(1, this.eventType);
            }
            // writeMessage emits the tag, then the nested message's serialized size, then its
            // bytes, which is why every nested class's size computation must agree with its
            // writeTo.
            if (this.dimensions != null) {
                output.writeMessage(2, this.dimensions);
            }
            if (this.clientId != null) {
                // int64 values are written as plain varints, so a negative id always takes the
                // full ten bytes.
                output.writeInt64(3, this.clientId.longValue());
            }
            if (this.parentClientId != null) {
                output.writeInt64(4, this.parentClientId.longValue());
            }
            if (this.eventMetadata != null) {
                output.writeMessage(5, this.eventMetadata);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.eventType != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.eventType);
            }
            if (this.dimensions != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.dimensions);
            }
            if (this.clientId != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.clientId.longValue());
            }
            if (this.parentClientId != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4,
                        this.parentClientId.longValue());
            }
            if (this.eventMetadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.eventMetadata);
            }
            return size;
        }

        @Override
        public WhLogEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8: {
                        int startPos = input.getPosition();
                        try {
                            // A value that the check rejects throws IllegalArgumentException; the
                            // handler below rewinds and keeps the raw varint as an unknown field,
                            // leaving eventType unchanged.
                            this.eventType = WhEvent.Event.checkEventTypeOrThrow(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tag 18 is field 2 as a length-delimited message. An existing instance is
                    // reused, so a second field-2 record merges into it and overrides only the
                    // fields it carries.
                    case 18:
                        if (this.dimensions == null) {
                            this.dimensions = new WhDimension();
                        }
                        input.readMessage(this.dimensions);
                        break;
                    case 24:
                        this.clientId = input.readInt64();
                        break;
                    case 32:
                        this.parentClientId = input.readInt64();
                        break;
                    // Tag 42 is field 5, a length-delimited EventMetadata, merged the same way
                    // into any existing instance.
                    case 42:
                        if (this.eventMetadata == null) {
                            this.eventMetadata = new EventMetadata();
                        }
                        input.readMessage(this.eventMetadata);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Dimensions of a log event.
     */
    public static final class WhDimension extends ExtendableMessageNano<WhDimension> {

        public String callingPackage = null;

        public Integer callingPackageVersion = null;

        public String urlMatchingRegex = null;

        public String instantAppPackageName = null;

        public Integer instantAppVersion = null;

        public Integer optInsSeen = null;

        /**
         * Enum-valued field 7; mergeFrom assigns only values accepted by
         * ConnectionTypeProto.ConnectionType.checkIdOrThrow and keeps others as unknown fields.
         */
        public Integer connectionType;

        /**
         * Enum-valued field 8; mergeFrom assigns only values accepted by
         * WhUser.User.checkUserTypeOrThrow.
         */
        public Integer userType;

        public Boolean isDevmanInstalled = null;

        public String domain = null;

        public String launchToken = null;

        public String referrerUrl = null;

        public String referrerPackage = null;

        public Integer supervisorVersionCode = null;

        public Integer playStoreVersionCode = null;

        public OptInSource optInSource = null;

        public WhDimension() {
            cachedSize = -1;
        }

        /**
         * Fields are written in ascending order 1 to 16; connectionType and userType are written
         * as given, with no check that they pass the validation mergeFrom applies.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.callingPackage != null) {
                output.writeString(1, this.callingPackage);
            }
            if (this.callingPackageVersion != null) {
                output.writeInt32(2, this.callingPackageVersion.intValue());
            }
            if (this.urlMatchingRegex != null) {
                output.writeString(3, this.urlMatchingRegex);
            }
            if (this.instantAppPackageName != null) {
                output.writeString(4, this.instantAppPackageName);
            }
            if (this.instantAppVersion != null) {
                output.writeInt32(5, this.instantAppVersion.intValue());
            }
            if (this.optInsSeen != null) {
                output.writeInt32(6, this.optInsSeen.intValue());
            }
            if (this.connectionType != null) {
                output.writeInt32(7, this.connectionType);
            }
            if (this.userType != null) {
                output.writeInt32(8, this.userType);
            }
            if (this.isDevmanInstalled != null) {
                output.writeBool(9, this.isDevmanInstalled);
            }
            if (this.domain != null) {
                output.writeString(10, this.domain);
            }
            if (this.launchToken != null) {
                output.writeString(11, this.launchToken);
            }
            if (this.referrerUrl != null) {
                output.writeString(12, this.referrerUrl);
            }
            if (this.referrerPackage != null) {
                output.writeString(13, this.referrerPackage);
            }
            if (this.supervisorVersionCode != null) {
                output.writeInt32(14, this.supervisorVersionCode.intValue());
            }
            if (this.playStoreVersionCode != null) {
                output.writeInt32(15, this.playStoreVersionCode.intValue());
            }
            // Field 16 is the first here whose tag, (16 << 3) | 2 = 130, no longer fits in one
            // varint byte, so the tag takes two bytes; computeMessageSize accounts for that.
            if (this.optInSource != null) {
                output.writeMessage(16, this.optInSource);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.callingPackage != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.callingPackage);
            }
            if (this.callingPackageVersion != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2,
                        this.callingPackageVersion.intValue());
            }
            if (this.urlMatchingRegex != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.urlMatchingRegex);
            }
            if (this.instantAppPackageName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.instantAppPackageName);
            }
            if (this.instantAppVersion != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(5,
                        this.instantAppVersion.intValue());
            }
            if (this.optInsSeen != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.optInsSeen.intValue());
            }
            if (this.connectionType != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, this.connectionType);
            }
            if (this.userType != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.userType);
            }
            if (this.isDevmanInstalled != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.isDevmanInstalled);
            }
            if (this.domain != null) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.domain);
            }
            if (this.launchToken != null) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.launchToken);
            }
            if (this.referrerUrl != null) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.referrerUrl);
            }
            if (this.referrerPackage != null) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.referrerPackage);
            }
            if (this.supervisorVersionCode != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(14,
                        this.supervisorVersionCode.intValue());
            }
            if (this.playStoreVersionCode != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(15,
                        this.playStoreVersionCode.intValue());
            }
            if (this.optInSource != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(16, this.optInSource);
            }
            return size;
        }

        @Override
        public WhDimension mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 26 and 34 are fields 1, 3 and 4 as length-delimited strings; 16, 40
                    // and 48 are fields 2, 5 and 6 as varints.
                    case 10:
                        this.callingPackage = input.readString();
                        break;
                    case 16:
                        this.callingPackageVersion = input.readInt32();
                        break;
                    case 26:
                        this.urlMatchingRegex = input.readString();
                        break;
                    case 34:
                        this.instantAppPackageName = input.readString();
                        break;
                    case 40:
                        this.instantAppVersion = input.readInt32();
                        break;
                    case 48:
                        this.optInsSeen = input.readInt32();
                        break;
                    // Tag 56 is field 7 as a varint; the position saved before the value lets a
                    // rejected connection type be re-read into unknown-field storage.
                    case 56: {
                        int startPos = input.getPosition();
                        try {
                            this.connectionType =
                                    ConnectionTypeProto.ConnectionType.checkIdOrThrow(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tag 64 is field 8; it uses the same rewind-and-store fallback when the
                    // user-type check throws.
                    case 64: {
                        int startPos = input.getPosition();
                        try {
                            this.userType = WhUser.User.checkUserTypeOrThrow(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tag 72 is field 9 as a varint boolean.
                    case 72:
                        this.isDevmanInstalled = input.readBool();
                        break;
                    // Tags 82, 90, 98 and 106 are fields 10 to 13, all length-delimited strings.
                    case 82:
                        this.domain = input.readString();
                        break;
                    case 90:
                        this.launchToken = input.readString();
                        break;
                    case 98:
                        this.referrerUrl = input.readString();
                        break;
                    case 106:
                        this.referrerPackage = input.readString();
                        break;
                    // Tags 112 and 120 are fields 14 and 15 as varints.
                    case 112:
                        this.supervisorVersionCode = input.readInt32();
                        break;
                    case 120:
                        this.playStoreVersionCode = input.readInt32();
                        break;
                    // Tag 130 is field 16 with wire type 2; an existing OptInSource is merged into
                    // rather than replaced.
                    case 130:
                        if (this.optInSource == null) {
                            this.optInSource = new OptInSource();
                        }
                        input.readMessage(this.optInSource);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a complete byte array into a fresh instance; bytes that do not form a well-formed
         * message make it throw InvalidProtocolBufferNanoException.
         */
        public static WhDimension parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WhDimension(), data);
        }
    }

    /**
     * Message gathering optional details for an event: four enum-checked ints, nested messages, a
     * repeated BrowserInfo list and two booleans. The declaration order differs from the field
     * numbers, for instance launchReason is field 8 and optInUxType is field 6.
     */
    public static final class EventMetadata extends ExtendableMessageNano<EventMetadata> {

        public Integer launchReason;

        public Integer optInUxType;

        public String permissionName = null;

        public CrashInfo crashInfo = null;

        public DownloadInfo downloadInfo = null;

        public Long lastSeenTimestamp = null;

        public TaskListResults taskListResults = null;

        public SecurityInfo securityInfo = null;

        public Integer optInPositiveActionText;

        public Integer optInNegativeActionText;

        /**
         * Starts as BrowserInfo's shared empty array, so an unset list writes nothing and a merge
         * has nothing to copy.
         */
        public BrowserInfo[] browserInfo = BrowserInfo.emptyArray();

        public Boolean noDefaultBrowser = null;

        public Boolean defaultNotListed = null;

        public MemoryInfo memoryInfo = null;

        public GraphicsStatsLog graphicsstatsLog = null;

        public EventMetadata() {
            cachedSize = -1;
        }

        /**
         * Writes in field-number order 1 to 15, not in declaration order; the four enum ints are
         * written as stored, with no check.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.permissionName != null) {
                output.writeString(1, this.permissionName);
            }
            if (this.crashInfo != null) {
                output.writeMessage(2, this.crashInfo);
            }
            if (this.downloadInfo != null) {
                output.writeMessage(3, this.downloadInfo);
            }
            if (this.lastSeenTimestamp != null) {
                output.writeInt64(4, this.lastSeenTimestamp.longValue());
            }
            if (this.taskListResults != null) {
                output.writeMessage(5, this.taskListResults);
            }
            if (this.optInUxType != null) {
                output.writeInt32(6, this.optInUxType);
            }
            if (this.securityInfo != null) {
                output.writeMessage(7, this.securityInfo);
            }
            if (this.launchReason != null) {
                output.writeInt32(8, this.launchReason);
            }
            if (this.optInPositiveActionText != null) {
                output.writeInt32(9, this.optInPositiveActionText);
            }
            if (this.optInNegativeActionText != null) {
                output.writeInt32(10, this.optInNegativeActionText);
            }
            // Field 11 is repeated: each non-null BrowserInfo becomes a separate length-prefixed
            // record, and null entries are dropped here and in the size computation alike.
            if (this.browserInfo != null && this.browserInfo.length > 0) {
                for (int i = 0; i < this.browserInfo.length; i++) {
                    BrowserInfo element = this.browserInfo[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (this.noDefaultBrowser != null) {
                output.writeBool(12, this.noDefaultBrowser);
            }
            if (this.defaultNotListed != null) {
                output.writeBool(13, this.defaultNotListed);
            }
            if (this.memoryInfo != null) {
                output.writeMessage(14, this.memoryInfo);
            }
            if (this.graphicsstatsLog != null) {
                output.writeMessage(15, this.graphicsstatsLog);
            }

            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Counts the same fields and null tests as writeTo; the order of the additions does
            // not matter, but each branch must match its writeTo counterpart.
            int size = super.computeSerializedSize();
            if (this.permissionName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.permissionName);
            }
            if (this.crashInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.crashInfo);
            }
            if (this.downloadInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.downloadInfo);
            }
            if (this.lastSeenTimestamp != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(4,
                        this.lastSeenTimestamp.longValue());
            }
            if (this.taskListResults != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.taskListResults);
            }
            if (this.optInUxType != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, this.optInUxType);
            }
            if (this.securityInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.securityInfo);
            }
            if (this.launchReason != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.launchReason);
            }
            if (this.optInPositiveActionText != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(9, this.optInPositiveActionText);
            }
            if (this.optInNegativeActionText != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(10,
                        this.optInNegativeActionText);
            }
            if (this.browserInfo != null && this.browserInfo.length > 0) {
                for (int i = 0; i < this.browserInfo.length; i++) {
                    BrowserInfo element = this.browserInfo[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (this.noDefaultBrowser != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(12, this.noDefaultBrowser);
            }
            if (this.defaultNotListed != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.defaultNotListed);
            }
            if (this.memoryInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(14, this.memoryInfo);
            }
            if (this.graphicsstatsLog != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.graphicsstatsLog);
            }
            return size;
        }

        @Override
        public EventMetadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 (string); tags 18, 26 and 42 are fields 2, 3 and 5 as
                    // nested messages, each merged into any instance already held.
                    case 10:
                        this.permissionName = input.readString();
                        break;
                    case 18:
                        if (this.crashInfo == null) {
                            this.crashInfo = new CrashInfo();
                        }
                        input.readMessage(this.crashInfo);
                        break;
                    case 26:
                        if (this.downloadInfo == null) {
                            this.downloadInfo = new DownloadInfo();
                        }
                        input.readMessage(this.downloadInfo);
                        break;
                    // Tag 32 is field 4, an int64 varint.
                    case 32:
                        this.lastSeenTimestamp = input.readInt64();
                        break;
                    case 42:
                        if (this.taskListResults == null) {
                            this.taskListResults = new TaskListResults();
                        }
                        input.readMessage(this.taskListResults);
                        break;
                    // Tag 48 is field 6; WhOptInUx.OptInUx.checkOptInUxTypeOrThrow decides whether
                    // the value is kept, and a rejected value is re-read from the saved position
                    // into unknown fields.
                    case 48: {
                        int startPos = input.getPosition();
                        try {
                            this.optInUxType = WhOptInUx.OptInUx.checkOptInUxTypeOrThrow(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tag 58 is field 7, a nested SecurityInfo.
                    case 58:
                        if (this.securityInfo == null) {
                            this.securityInfo = new SecurityInfo();
                        }
                        input.readMessage(this.securityInfo);
                        break;
                    // Tag 64 is field 8, checked by WhLaunchReason.LaunchReason.checkTypeOrThrow,
                    // with the same fallback.
                    case 64: {
                        int startPos = input.getPosition();
                        try {
                            this.launchReason =
                                    WhLaunchReason.LaunchReason.checkTypeOrThrow(input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tags 72 and 80 are fields 9 and 10; each has its own check method but the
                    // same rewind-and-store fallback.
                    case 72: {
                        int startPos = input.getPosition();
                        try {
                            this.optInPositiveActionText = WhOptInUx.OptInUx.checkOptInPositiveActionTextOrThrow(
                                    input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    case 80: {
                        int startPos = input.getPosition();
                        try {
                            this.optInNegativeActionText = WhOptInUx.OptInUx.checkOptInNegativeActionTextOrThrow(
                                    input.readInt32());
                        } catch (IllegalArgumentException e) {
                            input.rewindToPosition(startPos);
                            storeUnknownField(input, tag);
                        }
                        break;
                    }
                    // Tag 90 is field 11, the repeated BrowserInfo list, merged by appending. With
                    // no existing elements and one counted record, the array has length 1, the
                    // loop below is skipped and a single read fills index 0.
                    case 90:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = this.browserInfo == null ? 0 : this.browserInfo.length;
                        BrowserInfo[] newArray = new BrowserInfo[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.browserInfo, 0, newArray, 0, i);
                        }
                        // Every record but the last is followed by readTag, which consumes the
                        // known-equal tag 90 of the next counted record.
                        while (i < newArray.length - 1) {
                            newArray[i] = new BrowserInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new BrowserInfo();
                        input.readMessage(newArray[i]);
                        this.browserInfo = newArray;
                        break;
                    // Tags 96 and 104 are fields 12 and 13 as varint booleans; 114 and 122 are
                    // fields 14 and 15 as nested messages.
                    case 96:
                        this.noDefaultBrowser = input.readBool();
                        break;
                    case 104:
                        this.defaultNotListed = input.readBool();
                        break;
                    case 114:
                        if (this.memoryInfo == null) {
                            this.memoryInfo = new MemoryInfo();
                        }
                        input.readMessage(this.memoryInfo);
                        break;
                    case 122:
                        if (this.graphicsstatsLog == null) {
                            this.graphicsstatsLog = new GraphicsStatsLog();
                        }
                        input.readMessage(this.graphicsstatsLog);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a full byte array into a new EventMetadata and throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static EventMetadata parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EventMetadata(), data);
        }
    }

    /**
     * Browser package and versionCode information.
     */
    public static final class BrowserInfo extends ExtendableMessageNano<BrowserInfo> {

        private static volatile BrowserInfo[] _emptyArray;

        public String packageName = null;

        public Integer versionCode = null;

        /**
         * Same double-checked lazy initialization as InstantAppInfo.emptyArray, under the same
         * library-wide lock.
         */
        public static BrowserInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BrowserInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public BrowserInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.packageName != null) {
                output.writeString(1, this.packageName);
            }
            if (this.versionCode != null) {
                output.writeInt32(2, this.versionCode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.packageName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
            }
            if (this.versionCode != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.versionCode);
            }
            return size;
        }

        @Override
        public BrowserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 as a length-delimited string and tag 16 is field 2 as a
                    // varint.
                    case 10:
                        this.packageName = input.readString();
                        continue;
                    case 16:
                        this.versionCode = input.readInt32();
                        continue;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message of string fields 1 to 4 and 6, an int32 as field 5 and a boolean as field 7.
     */
    public static final class CrashInfo extends ExtendableMessageNano<CrashInfo> {

        public String exceptionClassName = null;

        public String throwFileName = null;

        public String throwClassName = null;

        public String throwMethodName = null;

        public Integer throwLineNumber = null;

        public String stackTrace = null;

        public Boolean redirected = null;

        public CrashInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.exceptionClassName != null) {
                output.writeString(1, this.exceptionClassName);
            }
            if (this.throwFileName != null) {
                output.writeString(2, this.throwFileName);
            }
            if (this.throwClassName != null) {
                output.writeString(3, this.throwClassName);
            }
            if (this.throwMethodName != null) {
                output.writeString(4, this.throwMethodName);
            }
            if (this.throwLineNumber != null) {
                // A negative int32 is sign-extended and written as a ten-byte varint, and
                // computeInt32Size counts it the same way.
                output.writeInt32(5, this.throwLineNumber.intValue());
            }
            if (this.stackTrace != null) {
                output.writeString(6, this.stackTrace);
            }
            if (this.redirected != null) {
                output.writeBool(7, this.redirected.booleanValue());
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.exceptionClassName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.exceptionClassName);
            }
            if (this.throwFileName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.throwFileName);
            }
            if (this.throwClassName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.throwClassName);
            }
            if (this.throwMethodName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.throwMethodName);
            }
            if (this.throwLineNumber != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(5,
                        this.throwLineNumber.intValue());
            }
            if (this.stackTrace != null) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.stackTrace);
            }
            if (this.redirected != null) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.redirected.booleanValue());
            }
            return size;
        }

        @Override
        public CrashInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 18, 26, 34 and 50 are the string fields 1 to 4 and 6; tag 40 is
                    // field 5 and tag 56 is field 7, both varints.
                    case 10:
                        this.exceptionClassName = input.readString();
                        break;
                    case 18:
                        this.throwFileName = input.readString();
                        break;
                    case 26:
                        this.throwClassName = input.readString();
                        break;
                    case 34:
                        this.throwMethodName = input.readString();
                        break;
                    case 40:
                        this.throwLineNumber = input.readInt32();
                        break;
                    case 50:
                        this.stackTrace = input.readString();
                        break;
                    case 56:
                        this.redirected = input.readBool();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }

        /**
         * Parses a full byte array into a new CrashInfo and throws
         * InvalidProtocolBufferNanoException on malformed input.
         */
        public static CrashInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CrashInfo(), data);
        }
    }

    /**
     * Message of strings as fields 1, 3 and 5, an int64 as field 2 and an int32 as field 4.
     */
    public static final class DownloadInfo extends ExtendableMessageNano<DownloadInfo> {

        public String downloadUrl = null;

        public Long sizeBytes = null;

        public String downloadNetworkProtocol = null;

        public Integer httpStatusCode = null;

        public String redirectUrl = null;

        public DownloadInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.downloadUrl != null) {
                output.writeString(1, this.downloadUrl);
            }
            if (this.sizeBytes != null) {
                output.writeInt64(2, this.sizeBytes.longValue());
            }
            if (this.downloadNetworkProtocol != null) {
                output.writeString(3, this.downloadNetworkProtocol);
            }
            if (this.httpStatusCode != null) {
                output.writeInt32(4, this.httpStatusCode.intValue());
            }
            if (this.redirectUrl != null) {
                output.writeString(5, this.redirectUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.downloadUrl != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.downloadUrl);
            }
            if (this.sizeBytes != null) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.sizeBytes.longValue());
            }
            if (this.downloadNetworkProtocol != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3,
                        this.downloadNetworkProtocol);
            }
            if (this.httpStatusCode != null) {
                size += CodedOutputByteBufferNano.computeInt32Size(4,
                        this.httpStatusCode.intValue());
            }
            if (this.redirectUrl != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.redirectUrl);
            }
            return size;
        }

        @Override
        public DownloadInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10, 26 and 42 are the string fields 1, 3 and 5; tag 16 is the int64
                    // field 2 and tag 32 is the int32 field 4.
                    case 10:
                        this.downloadUrl = input.readString();
                        break;
                    case 16:
                        this.sizeBytes = input.readInt64();
                        break;
                    case 26:
                        this.downloadNetworkProtocol = input.readString();
                        break;
                    case 32:
                        this.httpStatusCode = input.readInt32();
                        break;
                    case 42:
                        this.redirectUrl = input.readString();
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message of five strings (fields 1 to 5) and a nested MethodInfo as field 6.
     */
    public static final class SecurityInfo extends ExtendableMessageNano<SecurityInfo> {

        public String policy = null;

        public String methodName = null;

        public String broadcastAction = null;

        public String contentProvider = null;

        public String serviceName = null;

        public MethodInfo methodInfo = null;

        public SecurityInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.policy != null) {
                output.writeString(1, this.policy);
            }
            if (this.methodName != null) {
                output.writeString(2, this.methodName);
            }
            if (this.broadcastAction != null) {
                output.writeString(3, this.broadcastAction);
            }
            if (this.contentProvider != null) {
                output.writeString(4, this.contentProvider);
            }
            if (this.serviceName != null) {
                output.writeString(5, this.serviceName);
            }
            if (this.methodInfo != null) {
                output.writeMessage(6, this.methodInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.policy != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.policy);
            }
            if (this.methodName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.methodName);
            }
            if (this.broadcastAction != null) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.broadcastAction);
            }
            if (this.contentProvider != null) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.contentProvider);
            }
            if (this.serviceName != null) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.serviceName);
            }
            if (this.methodInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.methodInfo);
            }
            return size;
        }

        @Override
        public SecurityInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.policy = input.readString();
                        break;
                    case 18:
                        this.methodName = input.readString();
                        break;
                    case 26:
                        this.broadcastAction = input.readString();
                        break;
                    case 34:
                        this.contentProvider = input.readString();
                        break;
                    case 42:
                        this.serviceName = input.readString();
                        break;
                    // Tag 50 is field 6 as a length-delimited message; an existing MethodInfo is
                    // merged into, so repeated records extend its inputArguments list.
                    case 50:
                        if (this.methodInfo == null) {
                            this.methodInfo = new MethodInfo();
                        }
                        input.readMessage(this.methodInfo);
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Message of a string as field 1 and a repeated string list as field 2.
     */
    public static final class MethodInfo extends ExtendableMessageNano<MethodInfo> {

        public String returnType = null;

        /**
         * Starts as the library's shared empty String array, so an unset list writes and counts
         * nothing.
         */
        public String[] inputArguments = WireFormatNano.EMPTY_STRING_ARRAY;

        public MethodInfo() {
            cachedSize = -1;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.returnType != null) {
                output.writeString(1, this.returnType);
            }
            // Each non-null string is written as its own field-2 record; nulls are dropped, so the
            // remaining elements keep their relative order but not their indexes.
            if (this.inputArguments != null && this.inputArguments.length > 0) {
                for (int i = 0; i < this.inputArguments.length; i++) {
                    String element = this.inputArguments[i];
                    if (element != null) {
                        output.writeString(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.returnType != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.returnType);
            }
            if (this.inputArguments != null && this.inputArguments.length > 0) {
                // dataSize sums each non-null string's byte length plus its length prefix, and
                // dataCount counts those strings so their tags can be added afterwards.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.inputArguments.length; i++) {
                    String element = this.inputArguments[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Each element's tag is 18, which fits in one varint byte, hence one byte per
                // element. For ["a", "bc"], dataSize is (1+1)+(1+2) = 5, dataCount is 2, and 7
                // bytes are added.
                size += dataCount * 1;
            }
            return size;
        }

        @Override
        public MethodInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.returnType = input.readString();
                        break;
                    case 18:
                        // Tag 18 is field 2; the count of consecutive tag-18 records is at least
                        // 1, and new strings are appended after any already held.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.inputArguments == null ? 0 : this.inputArguments.length;
                        String[] newArray = new String[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(this.inputArguments, 0, newArray, 0, i);
                        }
                        // All but the last string are read here, each followed by readTag to
                        // consume the next counted tag 18; the final string is read after the loop
                        // so that the outer readTag sees the next field.
                        while (i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            input.readTag();
                            i++;
                        }
                        newArray[i] = input.readString();
                        this.inputArguments = newArray;
                        break;
                    default:
                        if (super.storeUnknownField(input, tag)) {
                            break;
                        } else {
                            return this;
                        }
                }
            }
        }
    }
}
