/*
 * Creates LoggingBinderForwarderProxy instances for injection, with overloads that choose the log
 * tag or the Logger. The single-argument create is the one BinderForwarderProxy.Factory requires,
 * and it uses the proxy's default tag. Objects.requireNonNull checks each argument, so a null
 * binder, tag or logger throws NullPointerException before any proxy is built.
 */
package com.google.android.instantapps.supervisor.ipc.base;

import android.os.IBinder;

import com.google.android.instantapps.common.Logger;

import java.util.Objects;

import unnamed.InjectConstructor;

public final class LoggingBinderForwarderProxyFactory implements BinderForwarderProxy.Factory {
    @InjectConstructor
    public LoggingBinderForwarderProxyFactory() {
    }

    public final LoggingBinderForwarderProxy create(IBinder iBinder, String str) {
        return new LoggingBinderForwarderProxy(Objects.requireNonNull(iBinder), Objects.requireNonNull(str));
    }

    public final LoggingBinderForwarderProxy create(IBinder iBinder, Logger logger) {
        return new LoggingBinderForwarderProxy(Objects.requireNonNull(iBinder), Objects.requireNonNull(logger));
    }

    @Override
    public final LoggingBinderForwarderProxy create(IBinder iBinder) {
        return new LoggingBinderForwarderProxy(Objects.requireNonNull(iBinder));
    }

    private static <T> T checkNotNull(T t, int i) {
        if (t != null) {
            return t;
        }
        StringBuilder stringBuilder = new StringBuilder(93);
        stringBuilder.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
        stringBuilder.append(i);
        throw new NullPointerException(stringBuilder.toString());
    }
}
