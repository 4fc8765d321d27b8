/*
 * Describes one parameter of a proxied method as a protobuf nano message. It carries a name, a
 * ValueType, a direction number, a default-value string and optional AutoClean and AutoProxy
 * sub-messages, under fields 1 to 6. ProxyMethod holds arrays of these and fills each one through
 * mergeFrom. computeSerializedSize and writeTo share presence tests and field order, and direction
 * is emitted only once mergeFrom has read it.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.CallerKeyType;
import unnamed.InvalidProtoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.ProtoMessage;
import unnamed.ProtoOutput;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class ServiceProxyMethodParameter extends ExtendableMessageNano<ServiceProxyMethodParameter> {
    /**
     * ProxyMethod's constructor fills this lazily under ProtoInternal.LAZY_INIT_LOCK and uses it
     * as its default parameters array. Volatile makes that unlocked check see a complete array.
     */
    public static volatile ServiceProxyMethodParameter[] emptyArray;
    // Non-zero once direction has been read.
    private int bitField = 0;
    public String name = "";
    public ValueType type = null;
    /**
     * The raw enum number defaults to CallerKeyType.DEFAULT's number. Keeping it private routes
     * reads through getDirection and lets unmapped numbers round-trip unchanged.
     */
    private Integer direction = CallerKeyType.DEFAULT == null ? null : Integer.valueOf(CallerKeyType.DEFAULT.getNumber());
    public String defaultValue = "";
    public AutoClean autoClean = null;
    public AutoProxy autoProxy = null;

    public ServiceProxyMethodParameter() {
        this.cachedSize = -1;
    }

    /**
     * A null number maps to DEFAULT. A number that forNumber does not map gives UNRECOGNIZED.
     */
    public final CallerKeyType getDirection() {
        Integer value = this.direction;
        if (value == null) {
            return CallerKeyType.DEFAULT;
        }
        CallerKeyType result = CallerKeyType.forNumber(value.intValue());
        return result == null ? CallerKeyType.UNRECOGNIZED : result;
    }

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String name = this.name;
        if (name != null && !name.equals("")) {
            size += ProtoOutput.computeStringSize(1, this.name);
        }
        ValueType valueType = this.type;
        if (valueType != null) {
            size += ProtoOutput.computeMessageSize(2, valueType);
        }
        // A non-zero bitField means direction was parsed. Only then is field 3 counted, even when
        // its value equals DEFAULT's number.
        if (this.bitField != 0) {
            Integer direction = this.direction;
            if (direction != null) {
                size += ProtoOutput.computeInt32Size(3, direction.intValue());
            }
        }
        String defaultValue = this.defaultValue;
        if (defaultValue != null && !defaultValue.equals("")) {
            size += ProtoOutput.computeStringSize(4, this.defaultValue);
        }
        AutoClean autoClean = this.autoClean;
        if (autoClean != null) {
            size += ProtoOutput.computeMessageSize(5, autoClean);
        }
        AutoProxy autoProxy = this.autoProxy;
        return autoProxy != null ? size + ProtoOutput.computeMessageSize(6, autoProxy) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String name = this.name;
        if (name != null && !name.equals("")) {
            output.writeString(1, this.name);
        }
        ValueType valueType = this.type;
        if (valueType != null) {
            output.writeMessage(2, valueType);
        }
        // This uses the same gate as computeSerializedSize, so a parameter built in code never
        // writes field 3.
        if (this.bitField != 0) {
            Integer direction = this.direction;
            if (direction != null) {
                output.writeInt32(3, direction.intValue());
            }
        }
        String defaultValue = this.defaultValue;
        if (defaultValue != null && !defaultValue.equals("")) {
            output.writeString(4, this.defaultValue);
        }
        AutoClean autoClean = this.autoClean;
        if (autoClean != null) {
            output.writeMessage(5, autoClean);
        }
        AutoProxy autoProxy = this.autoProxy;
        if (autoProxy != null) {
            output.writeMessage(6, autoProxy);
        }
        super.writeTo(output);
    }

    @Override
    public final ServiceProxyMethodParameter mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // 24 is field 3 as a varint, and 42 and 50 are fields 5 and 6. Sub-messages already
            // present receive later records merged into them.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 18) {
                if (this.type == null) {
                    this.type = new ValueType();
                }
                input.readMessage(this.type);
            } else if (tag == 24) {
                // Plain assignment is enough because this is the only flag bit.
                this.bitField = 1;
                this.direction = input.readInt32();
            } else if (tag == 34) {
                this.defaultValue = input.readString();
            } else if (tag == 42) {
                if (this.autoClean == null) {
                    this.autoClean = new AutoClean();
                }
                input.readMessage(this.autoClean);
            } else if (tag != 50) {
                if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            } else {
                if (this.autoProxy == null) {
                    this.autoProxy = new AutoProxy();
                }
                input.readMessage(this.autoProxy);
            }
        }
    }
}
