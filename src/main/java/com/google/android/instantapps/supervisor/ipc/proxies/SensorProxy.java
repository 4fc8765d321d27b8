/*
 * SensorProxy adds nothing to LoggingBinderForwarderProxy except its own logger. It passes that
 * logger with the target binder to the base constructor, which may throw RemoteException.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;

public class SensorProxy extends LoggingBinderForwarderProxy {
    public static final Logger logger = new Logger("SensorProxy");

    public SensorProxy(IBinder target) throws RemoteException {
        super(target, logger);
    }
}
