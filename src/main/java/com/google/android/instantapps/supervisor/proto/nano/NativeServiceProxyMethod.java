/*
 * Nano message describing one method: an embedded ProxyMethod (field 1), int flags (field 2), an
 * enum number returnType (field 3) and a list of ValueType messages (field 4). b() and a(output)
 * size and write the fields under the same conditions, and a(input) reads them, appending each run
 * of field-4 records to parameterTypes. returnType is stored as a raw Integer and written only
 * after setReturnType or a parse has set bitField0. getReturnType maps the number back to
 * ProxyPolicy, and returns UNRECOGNIZED for a number the enum lacks.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.ProxyPolicy;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.MinifiedMessageNano;
import com.google.protobuf.nano.InternalNano;
import unnamed.InvalidNanoProtoException;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class NativeServiceProxyMethod extends MinifiedMessageNano {
    public static volatile NativeServiceProxyMethod[] emptyArray;
    private int bitField0 = 0;
    public ProxyMethod proxyMethod = null;
    /**
     * flags of 0 is never written, so after a round trip 0 reads the same as absent.
     */
    public int flags = 0;
    /**
     * The field starts as ProxyPolicy.UNKNOWN's number with bitField0 clear, so a new instance
     * writes no field 3.
     */
    private Integer returnType = ProxyPolicy.UNKNOWN == null ? null : Integer.valueOf(ProxyPolicy.UNKNOWN.getNumber());
    public ValueType[] parameterTypes;

    public final ProxyPolicy getReturnType() {
        if (this.returnType == null) {
            return ProxyPolicy.UNKNOWN;
        }
        ProxyPolicy result = ProxyPolicy.forNumber(this.returnType.intValue());
        return result == null ? ProxyPolicy.UNRECOGNIZED : result;
    }

    public NativeServiceProxyMethod() {
        // Shares one zero-length array across instances, created once under the lock, so
        // parameterTypes starts non-null.
        if (ValueType.emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (ValueType.emptyArray == null) {
                    ValueType.emptyArray = new ValueType[0];
                }
            }
        }
        this.parameterTypes = ValueType.emptyArray;
        this.cachedSize = -1;
    }

    @Override
    protected final int b() {
        // Must apply the same conditions as a(output) so that size and output match.
        int size = super.b();
        if (this.proxyMethod != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.proxyMethod);
        }
        if (this.flags != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.flags);
        }
        if (this.bitField0 != 0 && this.returnType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.returnType.intValue());
        }
        if (this.parameterTypes == null || this.parameterTypes.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.parameterTypes.length; i++) {
            ValueType element = this.parameterTypes[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, element);
            }
        }
        return size;
    }

    public final void setReturnType(ProxyPolicy value) {
        // A null argument stores null and still sets the bit; b() and a(output) still skip field
        // 3, because they also require a non-null returnType.
        this.returnType = value == null ? null : Integer.valueOf(value.getNumber());
        this.bitField0 |= 1;
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if (this.proxyMethod != null) {
            output.writeMessage(1, this.proxyMethod);
        }
        if (this.flags != 0) {
            output.writeInt32(2, this.flags);
        }
        if (this.bitField0 != 0 && this.returnType != null) {
            output.writeInt32(3, this.returnType.intValue());
        }
        if (this.parameterTypes != null && this.parameterTypes.length > 0) {
            for (int i = 0; i < this.parameterTypes.length; i++) {
                // Null entries are skipped, so fewer records can be written than the array holds;
                // for example, {a, null, b} writes two field-4 records.
                ValueType element = this.parameterTypes[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.a(output);
    }

    @Override
    public final void a(CodedInputByteBufferNano input) throws IOException {
        int i;
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return;
            }
            if (tag == 10) {
                if (this.proxyMethod == null) {
                    this.proxyMethod = new ProxyMethod();
                }
                // A second field-1 record is merged into the existing ProxyMethod instead of
                // replacing it.
                input.readMessage(this.proxyMethod);
            } else if (tag == 16) {
                this.flags = input.readInt32();
            } else if (tag == 24) {
                this.bitField0 |= 1;
                this.returnType = Integer.valueOf(input.readInt32());
            } else if (tag == 34) {
                int j;
                // Tag 34 is field 4, length-delimited, and arrayLength counts the consecutive
                // field-4 records that start here; for example, 1 existing entry plus 2 records
                // gives a 3-slot array with slot 0 copied.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                if (this.parameterTypes == null) {
                    i = 0;
                } else {
                    i = this.parameterTypes.length;
                }
                ValueType[] newArray = new ValueType[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.parameterTypes, 0, newArray, 0, i);
                }
                j = i;
                // readTag after each record except the last consumes the next field-4 tag; the
                // final record is read after the loop, so the next tag of a different field is
                // left for the outer loop.
                while (j < newArray.length - 1) {
                    newArray[j] = new ValueType();
                    input.readMessage(newArray[j]);
                    input.readTag();
                    j++;
                }
                newArray[newArray.length - 1] = new ValueType();
                input.readMessage(newArray[newArray.length - 1]);
                this.parameterTypes = newArray;
            } else if (!super.a(input, tag)) {
                return;
            }
        }
    }
}
