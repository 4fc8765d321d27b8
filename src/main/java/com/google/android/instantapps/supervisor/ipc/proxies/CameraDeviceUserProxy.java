/*
 * Wraps a camera device user binder and keeps its registration with the owning ProcessRecord's
 * bindingHelper in step with the connection. The constructor registers the proxy. The first
 * DISCONNECT transaction, whether it comes from the client or from close, unregisters the proxy
 * and sets the disconnected flag under disconnectionLock. Later DISCONNECT calls are answered
 * locally and not passed on, so unregistration and the forwarded disconnect each happen at most
 * once.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.annotation.VisibleForTesting;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.supervisor.ProcessRecord;
import com.google.android.instantapps.supervisor.ipc.base.LoggingBinderForwarderProxy;

import unnamed.CameraDeviceUser;

/**
 * A binder proxy for {@link android.hardware.camera2.ICameraDeviceUser}.
 */
public class CameraDeviceUserProxy extends LoggingBinderForwarderProxy implements CameraDeviceUser {
    /**
     * Interface descriptor written as the token of the DISCONNECT parcel that close builds.
     */
    public static final String CAMERA_DEVICE_USER_IINTERFACE =
            "android.hardware.camera2.ICameraDeviceUser";
    @VisibleForTesting
    public static final int DISCONNECT = 1;
    public static final Logger logger = new Logger("CameraDeviceUserProxy");
    /**
     * Guards disconnected; it is held by the DISCONNECT check in onTransact and for the whole of
     * close.
     */
    public final Object disconnectionLock = new Object();
    public boolean disconnected = false;
    public final ProcessRecord processRecord;

    public CameraDeviceUserProxy(IBinder binder, ProcessRecord processRecord)
            throws RemoteException {
        super(binder, logger);
        this.processRecord = processRecord;
        // Registration happens in the constructor, so every instance counts as bound until a
        // DISCONNECT is seen.
        this.processRecord.bindingHelper.register(this);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes other than DISCONNECT skip the lock and go straight to the superclass.
        if (code == DISCONNECT) {
            synchronized (this.disconnectionLock) {
                if (this.disconnected) {
                    // A repeated disconnect returns true without being forwarded and leaves reply
                    // untouched.
                    return true;
                }
                this.processRecord.bindingHelper.unregister(this);
                this.disconnected = true;
            }
        }
        // The first DISCONNECT is passed on only after the lock is released, unless it came from
        // close, which still holds the lock.
        return super.onTransact(code, data, reply, flags);
    }

    @Override
    public void close() {
        // Java locks are reentrant, so holding disconnectionLock here does not block the nested
        // onTransact. The flag checks here and in onTransact together ensure only one disconnect
        // is sent.
        synchronized (this.disconnectionLock) {
            if (!this.disconnected) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(CAMERA_DEVICE_USER_IINTERFACE);
                    // Calls onTransact directly rather than through the binder, so the local
                    // DISCONNECT handling unregisters the proxy and then passes the call on.
                    onTransact(DISCONNECT, data, reply, 0);
                } catch (RemoteException e) {
                    logger.warn("Error disconnecting camera %s", e);
                } finally {
                    // Both parcels are returned to the pool even when the transaction throws.
                    data.recycle();
                    reply.recycle();
                }
            }
        }
    }
}
