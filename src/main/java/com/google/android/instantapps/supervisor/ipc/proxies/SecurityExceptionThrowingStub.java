/*
 * Binder for services that are not allowed: every transaction, whatever its code or data, is
 * answered with a SecurityException naming the service.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.Binder;
import android.os.Parcel;

public class SecurityExceptionThrowingStub extends Binder {
    public final String serviceName;

    public SecurityExceptionThrowingStub(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        String prefix = "Service: ";
        reply.writeException(new SecurityException(new StringBuilder((String.valueOf(prefix).length() + 0) + String.valueOf(serviceName).length()).append(prefix).append(serviceName).append(" is not supported.").toString()));
        // Returning true marks the transaction as handled, so the caller reads the exception from
        // reply.
        return true;
    }
}
