/*
 * Minimal IInterface whose asBinder returns whatever binder it was given, which lets a Binder
 * attach itself as its own local interface.
 */
package com.google.android.instantapps.supervisor.ipc;

import android.os.IBinder;
import android.os.IInterface;

class ServiceManagerForwarderProxy$WrapperInterface implements IInterface {
    private final IBinder binder;

    ServiceManagerForwarderProxy$WrapperInterface(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
