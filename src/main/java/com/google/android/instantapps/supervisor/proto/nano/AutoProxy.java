package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.AutoProxyType;
import unnamed.fam;
import unnamed.fao;
import unnamed.fap;
import unnamed.fau;

/**
 * proxyType (field 1) is written only after a parse sets bitField0. host (field 2) is written only
 * when non-null and non-empty, so null and "" are both omitted.
 */
public final class AutoProxy extends fap {
    private int bitField0 = 0;
    private Integer proxyType;
    public String host = "";

    public final AutoProxyType getProxyType() {
        if (this.proxyType == null) {
            return AutoProxyType.UNKNOWN;
        }
        AutoProxyType result = AutoProxyType.forNumber(this.proxyType.intValue());
        return result == null ? AutoProxyType.UNRECOGNIZED : result;
    }

    public AutoProxy() {
        this.proxyType = AutoProxyType.UNKNOWN == null ? null : Integer.valueOf(AutoProxyType.UNKNOWN.getNumber());
        this.k = -1;
    }

    @Override
    protected final int b() {
        int size = super.b();
        // bitField0 uses one bit here, and any nonzero value means proxyType was read.
        if (this.bitField0 != 0 && this.proxyType != null) {
            size += fao.b(1, this.proxyType.intValue());
        }
        if (this.host == null || this.host.equals("")) {
            return size;
        }
        return size + fao.b(2, this.host);
    }

    @Override
    public final void a(fao output) {
        if (this.bitField0 != 0 && this.proxyType != null) {
            output.a(1, this.proxyType.intValue());
        }
        if (this.host != null && !this.host.equals("")) {
            output.a(2, this.host);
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
                case 8:
                    this.bitField0 = 1;
                    this.proxyType = Integer.valueOf(input.c());
                    break;
                // Tag 18 is field 2 with wire type 2, a length-delimited string.
                case 18:
                    this.host = input.b();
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
