/*
 * Nano message that holds an embedded ProxyMethod at field 1 and two enum numbers, type at field 2
 * and restriction at field 3; b() sizes it, a(output) writes it and a(input) reads it. The enum
 * fields are stored as raw Integers, so a number the enum does not know survives a parse; getType
 * maps the number back, giving UNKNOWN for null and UNRECOGNIZED for a number the enum lacks.
 * bitField0 records which enum fields were read from input, and only those are written, so a new
 * instance writes proxyMethod alone.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.RestrictionGroup;
import unnamed.ProxyBehavior;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.MinifiedMessageNano;
import unnamed.InvalidNanoProtoException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class AidlServiceProxyMethod extends MinifiedMessageNano {
    public static volatile AidlServiceProxyMethod[] emptyArray;
    /**
     * Bit 1 marks type and bit 2 marks restriction; the class has no setters, so only a(input)
     * turns these bits on.
     */
    private int bitField0 = 0;
    public ProxyMethod proxyMethod;
    private Integer type;
    public Integer restriction;

    public final ProxyBehavior getType() {
        if (this.type == null) {
            return ProxyBehavior.UNKNOWN;
        }
        ProxyBehavior result = ProxyBehavior.forNumber(this.type.intValue());
        return result == null ? ProxyBehavior.UNRECOGNIZED : result;
    }

    public AidlServiceProxyMethod() {
        Integer num = null;
        this.proxyMethod = null;
        // The defaults hold the numbers of the enum defaults while bitField0 stays clear, so these
        // values are not written until a parse sets their bits.
        this.type = ProxyBehavior.UNKNOWN == null ? null : Integer.valueOf(ProxyBehavior.UNKNOWN.getNumber());
        if (RestrictionGroup.DEFAULT_NO_RESTRICTIONS != null) {
            num = Integer.valueOf(RestrictionGroup.DEFAULT_NO_RESTRICTIONS.getNumber());
        }
        this.restriction = num;
        this.cachedSize = -1;
    }

    @Override
    protected final int b() {
        // Must use the same conditions as a(output), or the computed size and the bytes written
        // disagree.
        int size = super.b();
        if (this.proxyMethod != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.proxyMethod);
        }
        if ((this.bitField0 & 1) != 0 && this.type != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type.intValue());
        }
        if ((this.bitField0 & 2) == 0 || this.restriction == null) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeInt32Size(3, this.restriction.intValue());
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if (this.proxyMethod != null) {
            output.writeMessage(1, this.proxyMethod);
        }
        if ((this.bitField0 & 1) != 0 && this.type != null) {
            output.writeInt32(2, this.type.intValue());
        }
        if ((this.bitField0 & 2) != 0 && this.restriction != null) {
            output.writeInt32(3, this.restriction.intValue());
        }
        super.a(output);
    }

    @Override
    public final void a(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type: 10 is field 1 length-delimited, 16 and 24 are
            // fields 2 and 3 as varints, and 0 means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 10:
                    // A second field-1 record is merged into the existing ProxyMethod instead of
                    // replacing it.
                    if (this.proxyMethod == null) {
                        this.proxyMethod = new ProxyMethod();
                    }
                    input.readMessage(this.proxyMethod);
                    break;
                case 16:
                    this.bitField0 |= 1;
                    this.type = Integer.valueOf(input.readInt32());
                    break;
                case 24:
                    this.bitField0 |= 2;
                    this.restriction = Integer.valueOf(input.readInt32());
                    break;
                default:
                    // Any other tag goes to super.a(input, tag), and a false result ends the
                    // parse.
                    if (super.a(input, tag)) {
                        break;
                    }
                    return;
            }
        }
    }
}
