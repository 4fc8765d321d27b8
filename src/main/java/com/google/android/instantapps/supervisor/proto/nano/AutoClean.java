/*
 * Nano message with three fields: operation (field 1, enum number), value (field 2, plain int) and
 * token (field 3, enum number). b() sizes it, a(output) writes it and a(input) reads it. operation
 * and token are stored as Integers, each with a presence bit in bitField0 that a setter or a parse
 * turns on, and each is written only when its bit is set and its number is non-null. value is
 * written only when it is not zero. getOperation and getToken map stored numbers back to BracketOp
 * and ProxyMode, and return UNRECOGNIZED for a number the enum lacks.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.BracketOp;
import unnamed.ProxyMode;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.MinifiedMessageNano;
import unnamed.InvalidNanoProtoException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class AutoClean extends MinifiedMessageNano {
    private int bitField0 = 0;
    private Integer operation;
    /**
     * Zero counts as absent: a value of 0 is never written, so after a round trip it reads the
     * same as an unset value.
     */
    public int value = 0;
    private Integer token;

    public final BracketOp getOperation() {
        if (this.operation == null) {
            return BracketOp.UNKNOWN_OP;
        }
        BracketOp result = BracketOp.forNumber(this.operation.intValue());
        return result == null ? BracketOp.UNRECOGNIZED : result;
    }

    public AutoClean() {
        Integer num = null;
        // The enum defaults are stored with their bits clear, so a new instance writes only value,
        // and only when value is not zero.
        this.operation = BracketOp.UNKNOWN_OP == null ? null : Integer.valueOf(BracketOp.UNKNOWN_OP.getNumber());
        if (ProxyMode.UNKNOWN_TOKEN != null) {
            num = Integer.valueOf(ProxyMode.UNKNOWN_TOKEN.getNumber());
        }
        this.token = num;
        this.cachedSize = -1;
    }

    @Override
    protected final int b() {
        // Must mirror the checks in a(output) so that size and output match.
        int size = super.b();
        if ((this.bitField0 & 1) != 0 && this.operation != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.operation.intValue());
        }
        if (this.value != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.value);
        }
        if ((this.bitField0 & 2) == 0 || this.token == null) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeInt32Size(3, this.token.intValue());
    }

    public final ProxyMode getToken() {
        if (this.token == null) {
            return ProxyMode.UNKNOWN_TOKEN;
        }
        ProxyMode result = ProxyMode.forNumber(this.token.intValue());
        return result == null ? ProxyMode.UNRECOGNIZED : result;
    }

    public final void setOperation(BracketOp value) {
        // A null argument stores null but still sets bit 1, so b() and a(output) both leave out
        // field 1; for example, setOperation(null) followed by a(output) writes no field 1.
        this.operation = value == null ? null : Integer.valueOf(value.getNumber());
        this.bitField0 |= 1;
    }

    public final void setToken(ProxyMode value) {
        // Follows the same rule as setOperation, using bit 2 and field 3.
        this.token = value == null ? null : Integer.valueOf(value.getNumber());
        this.bitField0 |= 2;
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0 & 1) != 0 && this.operation != null) {
            output.writeInt32(1, this.operation.intValue());
        }
        if (this.value != 0) {
            output.writeInt32(2, this.value);
        }
        if ((this.bitField0 & 2) != 0 && this.token != null) {
            output.writeInt32(3, this.token.intValue());
        }
        super.a(output);
    }

    @Override
    public final void a(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints, and a later copy of a field
            // overwrites the earlier one.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 8:
                    this.bitField0 |= 1;
                    this.operation = Integer.valueOf(input.readInt32());
                    break;
                case 16:
                    this.value = input.readInt32();
                    break;
                case 24:
                    this.bitField0 |= 2;
                    this.token = Integer.valueOf(input.readInt32());
                    break;
                default:
                    // Unknown tags are passed to super.a(input, tag), and a false result ends the
                    // parse.
                    if (super.a(input, tag)) {
                        break;
                    }
                    return;
            }
        }
    }
}
