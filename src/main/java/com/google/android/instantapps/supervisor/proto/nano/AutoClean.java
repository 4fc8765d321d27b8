package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.AutoCleanOperation;
import unnamed.AutoCleanToken;
import unnamed.fam;
import unnamed.fao;
import unnamed.fap;
import unnamed.fau;

/**
 * Holds operation (field 1), value (field 2) and token (field 3). operation and token carry bits 1
 * and 2, set by the setters or by parsing. value has no bit, so 0 is never written and reads back
 * the same as unset.
 */
public final class AutoClean extends fap {
    private int bitField0 = 0;
    private Integer operation;
    public int value = 0;
    private Integer token;

    public final AutoCleanOperation getOperation() {
        if (this.operation == null) {
            return AutoCleanOperation.UNKNOWN_OP;
        }
        // The raw number is kept, so an unknown number reads as UNRECOGNIZED but still
        // round-trips.
        AutoCleanOperation result = AutoCleanOperation.forNumber(this.operation.intValue());
        return result == null ? AutoCleanOperation.UNRECOGNIZED : result;
    }

    public AutoClean() {
        Integer num = null;
        this.operation = AutoCleanOperation.UNKNOWN_OP == null ? null : Integer.valueOf(AutoCleanOperation.UNKNOWN_OP.getNumber());
        if (AutoCleanToken.UNKNOWN_TOKEN != null) {
            num = Integer.valueOf(AutoCleanToken.UNKNOWN_TOKEN.getNumber());
        }
        this.token = num;
        this.k = -1;
    }

    @Override
    protected final int b() {
        // Must mirror the checks in a(fao) so that size and output match.
        int size = super.b();
        if ((this.bitField0 & 1) != 0 && this.operation != null) {
            size += fao.b(1, this.operation.intValue());
        }
        if (this.value != 0) {
            size += fao.b(2, this.value);
        }
        if ((this.bitField0 & 2) == 0 || this.token == null) {
            return size;
        }
        return size + fao.b(3, this.token.intValue());
    }

    public final AutoCleanToken getToken() {
        if (this.token == null) {
            return AutoCleanToken.UNKNOWN_TOKEN;
        }
        AutoCleanToken result = AutoCleanToken.forNumber(this.token.intValue());
        return result == null ? AutoCleanToken.UNRECOGNIZED : result;
    }

    public final void setOperation(AutoCleanOperation value) {
        // A null argument stores null but still sets the bit. Sizing and writing then skip the
        // field because of their null check.
        this.operation = value == null ? null : Integer.valueOf(value.getNumber());
        this.bitField0 |= 1;
    }

    public final void setToken(AutoCleanToken value) {
        this.token = value == null ? null : Integer.valueOf(value.getNumber());
        this.bitField0 |= 2;
    }

    @Override
    public final void a(fao output) {
        if ((this.bitField0 & 1) != 0 && this.operation != null) {
            output.a(1, this.operation.intValue());
        }
        if (this.value != 0) {
            output.a(2, this.value);
        }
        if ((this.bitField0 & 2) != 0 && this.token != null) {
            output.a(3, this.token.intValue());
        }
        super.a(output);
    }

    @Override
    public final void a(fam input) throws fau {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return;
                // Tags 8, 16 and 24 are fields 1, 2 and 3 as varints; for example, 24 >> 3 = 3.
                case 8:
                    this.bitField0 |= 1;
                    this.operation = Integer.valueOf(input.c());
                    break;
                case 16:
                    this.value = input.c();
                    break;
                case 24:
                    this.bitField0 |= 2;
                    this.token = Integer.valueOf(input.c());
                    break;
                default:
                    if (super.a(input, tag)) {
                        break;
                    }
                    return;
            }
        }
    }
}
