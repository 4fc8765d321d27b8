/*
 * Nano message with an enum number proxyType at field 1 and a string host at field 2; b() sizes
 * it, a(output) writes it and a(input) reads it. No setter exists, so proxyType is written only
 * after a parse has set bitField0, and host is written only when it is non-null and non-empty.
 * getProxyType maps the stored number back to StoreAction, and returns UNRECOGNIZED for a number
 * the enum lacks.
 */
package com.google.android.instantapps.supervisor.proto.nano;

import unnamed.StoreAction;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import unnamed.MinifiedMessageNano;
import unnamed.InvalidNanoProtoException;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

public final class AutoProxy extends MinifiedMessageNano {
    private int bitField0 = 0;
    private Integer proxyType;
    /**
     * host starts as the empty string, which b() and a(output) both skip, so only a non-empty host
     * reaches field 2.
     */
    public String host = "";

    public final StoreAction getProxyType() {
        if (this.proxyType == null) {
            return StoreAction.UNKNOWN;
        }
        StoreAction result = StoreAction.forNumber(this.proxyType.intValue());
        return result == null ? StoreAction.UNRECOGNIZED : result;
    }

    public AutoProxy() {
        this.proxyType = StoreAction.UNKNOWN == null ? null : Integer.valueOf(StoreAction.UNKNOWN.getNumber());
        this.cachedSize = -1;
    }

    @Override
    protected final int b() {
        int size = super.b();
        // Any non-zero bitField0 passes this test, since bit 1 is the only bit this class sets.
        if (this.bitField0 != 0 && this.proxyType != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.proxyType.intValue());
        }
        if (this.host == null || this.host.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.host);
    }

    @Override
    public final void a(CodedOutputByteBufferNano output) throws IOException {
        if (this.bitField0 != 0 && this.proxyType != null) {
            output.writeInt32(1, this.proxyType.intValue());
        }
        if (this.host != null && !this.host.equals("")) {
            output.writeString(2, this.host);
        }
        super.a(output);
    }

    @Override
    public final void a(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return;
                case 8:
                    // bitField0 is assigned 1 outright instead of being OR-ed; with one tracked
                    // field the result is the same.
                    this.bitField0 = 1;
                    this.proxyType = Integer.valueOf(input.readInt32());
                    break;
                case 18:
                    this.host = input.readString();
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
