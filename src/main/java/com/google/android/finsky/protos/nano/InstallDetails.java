/*
 * Holds the download and install details for an app package as a protobuf nano message, with six
 * optional scalar fields whose presence is tracked in bitField0_ and two repeated fields for
 * dependency messages and permission strings. The constructor runs clear(), so a new or cleared
 * instance has no presence bits set and has empty arrays. mergeFrom reads tags from a byte buffer
 * and sets each value together with its presence bit. writeTo and computeSerializedSize emit only
 * set fields and non-null array elements, and they must stay in step. Enum values outside their
 * allowed set are kept as unknown field data rather than dropped.
 */
package com.google.android.finsky.protos.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Contains all the necessary details for downloading, delivering, and
 * installing an AndroidApk.
 */
public final class InstallDetails extends ExtendableMessageNano<InstallDetails> {

    /**
     * Presence bits are 0x1 installLocation_, 0x2 totalApkSize_, 0x4 targetSdkVersion_, 0x8
     * derivedApkId_, 0x10 androidCategory_ and 0x20 targetSandboxVersion_; a set bit means the
     * field was read and will be written out.
     */
    private int bitField0_;
    private int installLocation_;
    private long totalApkSize_;
    /**
     * Repeated field 3, which clear() and mergeFrom never leave null; null elements are skipped
     * when writing and sizing.
     */
    public Dependency[] dependency;
    private int targetSdkVersion_;
    private int derivedApkId_;
    /**
     * The list of permissions as declared in the AndroidManifest of the
     * AndroidApks.
     */
    public String[] requestedPermissions;
    /**
     * Once mergeFrom sets its bit, this holds only 0 through 8, because
     * checkAndroidCategoryOrThrow filters the value.
     */
    private int androidCategory_;
    private int targetSandboxVersion_;

    /**
     * Returns the value unchanged if it lies in 0..8 and throws IllegalArgumentException
     * otherwise, for example for 9 or -1; mergeFrom catches that exception to divert the value
     * into unknown fields.
     */
    public static int checkAndroidCategoryOrThrow(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return value;
            default:
                throw new IllegalArgumentException(value +
                        " is not a valid enum AndroidCategory");
        }
    }

    public InstallDetails() {
        super();
        clear();
    }

    /**
     * Resets to the empty state and returns this for chaining; a cachedSize of -1 marks the
     * serialized size as not yet computed.
     */
    public InstallDetails clear() {
        bitField0_ = 0;
        installLocation_ = 0;
        totalApkSize_ = 0;
        dependency = Dependency.emptyArray();
        targetSdkVersion_ = 0;
        derivedApkId_ = 0;
        requestedPermissions = WireFormatNano.EMPTY_STRING_ARRAY;
        androidCategory_ = 0;
        targetSandboxVersion_ = 0;
        unknownFieldData = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Requires every presence bit and every value to match; values are compared even when unset,
     * which works because clear() leaves unset scalars at 0. Null and empty unknown field data
     * count as the same.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallDetails)) {
            return false;
        }
        InstallDetails other = (InstallDetails) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (installLocation_ != other.installLocation_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (totalApkSize_ != other.totalApkSize_) {
            return false;
        }
        if (!InternalNano.equals(dependency, other.dependency)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (targetSdkVersion_ != other.targetSdkVersion_) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (derivedApkId_ != other.derivedApkId_) {
            return false;
        }
        if (!InternalNano.equals(requestedPermissions, other.requestedPermissions)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (androidCategory_ != other.androidCategory_) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (targetSandboxVersion_ != other.targetSandboxVersion_) {
            return false;
        }
        if (unknownFieldData == null || unknownFieldData.isEmpty()) {
            return other.unknownFieldData == null || other.unknownFieldData.isEmpty();
        } else {
            return unknownFieldData.equals(other.unknownFieldData);
        }
    }

    /**
     * Mixes each field value in with factor 31 but leaves out the presence bits, so messages that
     * differ only in a bit hash alike, which still agrees with equals.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + installLocation_;
        // Folds the high 32 bits into the low ones; for example 4294967301 (2^32 + 5) gives 5 ^ 1
        // = 4.
        result = 31 * result + (int) (totalApkSize_ ^ (totalApkSize_ >>> 32));
        result = 31 * result + InternalNano.hashCode(dependency);
        result = 31 * result + targetSdkVersion_;
        result = 31 * result + derivedApkId_;
        result = 31 * result + InternalNano.hashCode(requestedPermissions);
        result = 31 * result + androidCategory_;
        result = 31 * result + targetSandboxVersion_;
        result = 31 * result +
                ((unknownFieldData == null || unknownFieldData.isEmpty()) ? 0 : unknownFieldData.hashCode());
        return result;
    }

    /**
     * Writes fields in number order from 1 to 8 and then the unknown field data through
     * super.writeTo, so bytes kept from rejected enums or unrecognised tags are emitted again.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, installLocation_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeInt64(2, totalApkSize_);
        }
        if (dependency != null && dependency.length > 0) {
            for (int i = 0; i < dependency.length; i++) {
                Dependency element = dependency[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeInt32(4, targetSdkVersion_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(5, derivedApkId_);
        }
        if (requestedPermissions != null && requestedPermissions.length > 0) {
            for (int i = 0; i < requestedPermissions.length; i++) {
                String element = requestedPermissions[i];
                if (element != null) {
                    output.writeString(6, element);
                }
            }
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeInt32(7, androidCategory_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(8, targetSandboxVersion_);
        }
        super.writeTo(output);
    }

    /**
     * Must add exactly the bytes that writeTo produces, field for field, or the cached size will
     * disagree with the output.
     */
    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, installLocation_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, totalApkSize_);
        }
        if (dependency != null && dependency.length > 0) {
            for (int i = 0; i < dependency.length; i++) {
                Dependency element = dependency[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, targetSdkVersion_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, derivedApkId_);
        }
        if (requestedPermissions != null && requestedPermissions.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (int i = 0; i < requestedPermissions.length; i++) {
                String element = requestedPermissions[i];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            // Each permission costs its length-prefixed bytes plus one tag byte, since tag 50 fits
            // in one varint byte; three non-null 10-character ASCII strings add 3 * 11 + 3 = 36.
            size += dataSize;
            size += 1 * dataCount;
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, androidCategory_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, targetSandboxVersion_);
        }
        return size;
    }

    /**
     * Loops until readTag returns 0 at end of input or storeUnknownField returns false. Each tag
     * is the field number shifted left by 3 plus the wire type, so 8 is field 1 as a varint, 26 is
     * field 3 length-delimited, and 50 is field 6 length-delimited. Repeated fields append to the
     * existing arrays, so merging twice concatenates them.
     */
    @Override
    public InstallDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                default: {
                    if (!super.storeUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Saves the position just after the tag so that a rejected enum value can be
                    // reread and stored as an unknown field, with its presence bit left clear.
                    int value = input.getPosition();
                    try {
                        installLocation_ = SharedProtos.SharedEnums.checkApkInstallLocationOrThrow(input.readInt32());
                        bitField0_ |= 0x1;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 16: {
                    totalApkSize_ = input.readInt64();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    // Counts how many field-3 entries follow back to back, so the array grows once
                    // per run; for example, an existing length of 2 and a run of 3 gives a
                    // length-5 array, filled at slots 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = dependency == null ? 0 : dependency.length;
                    Dependency[] newArray = new Dependency[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(dependency, 0, newArray, 0, i);
                    }
                    // Each entry except the last also consumes the next tag, which is known to be
                    // 26; the last entry skips that read so the outer readTag picks up the
                    // following field.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Dependency();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Dependency();
                    input.readMessage(newArray[i]);
                    dependency = newArray;
                    break;
                }
                case 32: {
                    targetSdkVersion_ = input.readInt32();
                    bitField0_ |= 0x4;
                    break;
                }
                case 40: {
                    derivedApkId_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
                case 50: {
                    // Uses the same run-counting growth as dependency, here for field 6 strings.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = requestedPermissions == null ? 0 : requestedPermissions.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(requestedPermissions, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    requestedPermissions = newArray;
                    break;
                }
                case 56: {
                    int value = input.getPosition();
                    try {
                        androidCategory_ = checkAndroidCategoryOrThrow(input.readInt32());
                        bitField0_ |= 0x10;
                    } catch (IllegalArgumentException e) {
                        input.rewindToPosition(value);
                        storeUnknownField(input, tag);
                    }
                    break;
                }
                case 64: {
                    targetSandboxVersion_ = input.readInt32();
                    bitField0_ |= 0x20;
                    break;
                }
            }
        }
    }

}
