/*
 * Client side of the child-process connection. Each method packs its arguments into a parcel and
 * sends it to the remote binder under a numeric code. Calls that return a value read the result
 * from the reply and then recycle it. The codes and the argument order must match
 * ChildProcessConnectionStub.dispatchTransaction, which decodes the same parcels on the other
 * side.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.instantapps.supervisor.config.ServiceBlocker;
import com.google.android.instantapps.supervisor.connect.IChildProcessConnection;
import com.google.android.instantapps.supervisor.debug.ParcelableDebugPreferences;
import com.google.android.instantapps.supervisor.event.IEventReceiver;
import com.google.android.instantapps.supervisor.gpu.GpuProxyParams;
import com.google.android.instantapps.supervisor.gpu.WindowBufferContainer;
import com.google.android.instantapps.supervisor.gpu.WindowContainer;
import com.google.android.instantapps.supervisor.syscall.LoggingConfig;
import com.google.android.instantapps.supervisor.syscall.ParcelableBinder;

import java.util.Map;

public final class ChildProcessConnectionProxy extends BinderProxy implements IChildProcessConnection {
    public ChildProcessConnectionProxy(IBinder remote) {
        // This descriptor string must equal the one the stub registers and asInterface queries,
        // because both ends identify the interface by it.
        super(remote, "com.google.android.instantapps.supervisor.connect.IChildProcessConnection");
    }

    @Override
    public final int getPid() throws RemoteException {
        // Code 8 matches TRANSACTION_getPid in the stub, which replies with a single int.
        Parcel reply = transactWithReply(8, obtainParcel());
        int pid = reply.readInt();
        reply.recycle();
        return pid;
    }

    @Override
    public final int getUid() throws RemoteException {
        // Code 1 is TRANSACTION_getUid. The reply holds one int, read before the parcel is
        // recycled.
        Parcel reply = transactWithReply(1, obtainParcel());
        int uid = reply.readInt();
        reply.recycle();
        return uid;
    }

    @Override
    public final WindowContainer getWindow(long windowId) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeLong(windowId);
        // Code 5 makes the stub call getWindow and write the result as a typed object, which
        // readTypedObject decodes with the WindowContainer creator.
        Parcel reply = transactWithReply(5, data);
        WindowContainer result =
        (WindowContainer) ParcelUtils.readTypedObject(reply, WindowContainer.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final WindowBufferContainer getWindowBuffer(long windowBufferId) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeLong(windowBufferId);
        // Same shape as getWindow, but sent under code 6 and decoded with the
        // WindowBufferContainer creator.
        Parcel reply = transactWithReply(6, data);
        WindowBufferContainer result =
        (WindowBufferContainer)
                ParcelUtils.readTypedObject(reply, WindowBufferContainer.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void loadAtomPaths(String[] filePaths, String[] entryPoints) {
        Parcel data = obtainParcel();
        data.writeStringArray(filePaths);
        data.writeStringArray(entryPoints);
        // Code 4 carries both arrays in this order, and the stub reads them back with
        // createStringArray, paths first. No reply value is read.
        transactUnchecked(4, data);
    }

    @Override
    public final void prepareIsolatedProcess(IBinder binder, ParcelableBinder parcelableBinder, GpuProxyParams gpuProxyParams,
                                             LoggingConfig loggingConfig, Map atomDevNameToFlags,
                                             ParcelFileDescriptor sharedObjectDescriptor, ParcelFileDescriptor stdio,
                                             IEventReceiver eventReceiver, ServiceBlocker serviceBlocker, ParcelableDebugPreferences debugPreferences) {
        // The ten arguments are written in declaration order, and the stub reads them in exactly
        // this order. Adding, removing or reordering a write here without the same change in
        // dispatchTransaction shifts every later field.
        Parcel data = obtainParcel();
        data.writeStrongBinder(binder);
        ParcelUtils.writeParcelable(data, parcelableBinder);
        ParcelUtils.writeParcelable(data, gpuProxyParams);
        ParcelUtils.writeParcelable(data, loggingConfig);
        data.writeMap(atomDevNameToFlags);
        ParcelUtils.writeParcelable(data, sharedObjectDescriptor);
        ParcelUtils.writeParcelable(data, stdio);
        // The event receiver travels as a binder. The receiving side turns it back into a local
        // IEventReceiver or wraps it in an EventReceiverProxy.
        ParcelUtils.writeStrongInterface(data, eventReceiver);
        ParcelUtils.writeParcelable(data, serviceBlocker);
        ParcelUtils.writeParcelable(data, debugPreferences);
        // Code 2 is TRANSACTION_prepareIsolatedProcess, and a RemoteException surfaces as a
        // RuntimeException through transactUnchecked.
        transactUnchecked(2, data);
    }

    @Override
    public final void setLogFd(ParcelFileDescriptor logFd) {
        throw null;
    }

    @Override
    public final void setupWithApplicationInfo(ApplicationInfo appInfo, String nativeLibraryName,
                                               boolean hasCode, int sdkInt) {
        // Written under code 3 in the order the stub's setupWithApplicationInfo case reads them:
        // app info, library name, boolean flag, then SDK int.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, appInfo);
        data.writeString(nativeLibraryName);
        ParcelUtils.writeBoolean(data, hasCode);
        data.writeInt(sdkInt);
        transactUnchecked(3, data);
    }

    /**
     * The interface declares no RemoteException for this call, so a failed transaction is
     * rethrown unchecked.
     */
    private void transactUnchecked(int code, Parcel data) {
        try {
            transact(code, data);
        } catch (RemoteException e) {
            // The RemoteException is kept as the cause, so callers that inspect the wrapper still
            // see the original failure.
            throw new RuntimeException(e);
        }
    }
}
