/*
 * Server side of the child-process connection. A subclass supplies the IChildProcessConnection
 * methods, and dispatchTransaction decodes each incoming parcel by transaction code and calls the
 * matching method. It then writes a no-exception marker followed by any result. asInterface
 * chooses between a same-process implementation and a ChildProcessConnectionProxy wrapped around a
 * remote binder. The codes and the read order here must stay in step with
 * ChildProcessConnectionProxy.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.IInterface;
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

import java.util.HashMap;

public abstract class ChildProcessConnectionStub extends BinderStub implements IChildProcessConnection {
    private static final String DESCRIPTOR = "com.google.android.instantapps.supervisor.connect.IChildProcessConnection";
    /**
     * Transaction codes. Each must equal the number the proxy sends for the same method, for
     * example 8 for getPid. The codes 1 to 8 are each used once.
     */
    static final int TRANSACTION_getPid = 8;
    static final int TRANSACTION_getUid = 1;
    static final int TRANSACTION_getWindow = 5;
    static final int TRANSACTION_getWindowBuffer = 6;
    static final int TRANSACTION_loadAtomPaths = 4;
    static final int TRANSACTION_prepareIsolatedProcess = 2;
    static final int TRANSACTION_setLogFd = 7;
    static final int TRANSACTION_setupWithApplicationInfo = 3;

    public static IChildProcessConnection asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        // A local interface of the right type is used directly, so calls skip parceling. Any other
        // binder is wrapped in a new proxy.
        IInterface localInterface =
                binder.queryLocalInterface(
                        "com.google.android.instantapps.supervisor.connect.IChildProcessConnection");
        if (localInterface instanceof IChildProcessConnection) {
            return (IChildProcessConnection) localInterface;
        }
        return new ChildProcessConnectionProxy(binder);
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Declared before the switch because all case labels share one scope. Only the
        // prepareIsolatedProcess case assigns it.
        IEventReceiver eventReceiver;
        switch (code) {
            case TRANSACTION_getUid:
                int uid = getUid();
                // Every handled case writes the no-exception marker before any result value.
                reply.writeNoException();
                reply.writeInt(uid);
                return true;

            case TRANSACTION_prepareIsolatedProcess:
                // Reads follow the proxy's write order exactly: binder, parcelable binder, GPU
                // params, logging config, map, two descriptors, event receiver, service blocker,
                // debug preferences.
                IBinder binder = data.readStrongBinder();
                ParcelableBinder parcelableBinder =
                        (ParcelableBinder)ParcelUtils.readTypedObject(data, ParcelableBinder.CREATOR);
                GpuProxyParams gpuProxyParams =
                        (GpuProxyParams) ParcelUtils.readTypedObject(data, GpuProxyParams.CREATOR);
                LoggingConfig loggingConfig =
                        (LoggingConfig) ParcelUtils.readTypedObject(data, LoggingConfig.CREATOR);
                // The map is read with ParcelUtils.CLASS_LOADER, which must be able to load the
                // value classes the proxy wrote with writeMap.
                HashMap atomDevNameToFlags = data.readHashMap(ParcelUtils.CLASS_LOADER);
                ParcelFileDescriptor sharedObjectDescriptor =
                        (ParcelFileDescriptor) ParcelUtils.readTypedObject(data, ParcelFileDescriptor.CREATOR);
                ParcelFileDescriptor stdio =
                        (ParcelFileDescriptor) ParcelUtils.readTypedObject(data, ParcelFileDescriptor.CREATOR);
                // A null binder means no event receiver was sent, and null is passed on. Otherwise
                // a same-process IEventReceiver is used directly, and any other binder is wrapped
                // in an EventReceiverProxy.
                IBinder nonNullEventReceiver = data.readStrongBinder();
                if (nonNullEventReceiver == null) {
                    eventReceiver = null;
                }
                else {
                    IInterface localInterface =
                            nonNullEventReceiver.queryLocalInterface(
                                    "com.google.android.instantapps.supervisor.event.IEventReceiver");
                    if (localInterface instanceof IEventReceiver) {
                        eventReceiver = (IEventReceiver)localInterface;
                    }
                    else eventReceiver = new EventReceiverProxy(nonNullEventReceiver);
                }
                ServiceBlocker serviceBlocker =
                        (ServiceBlocker) ParcelUtils.readTypedObject(data, ServiceBlocker.CREATOR);
                ParcelableDebugPreferences debugPreferences =
                        (ParcelableDebugPreferences) ParcelUtils.readTypedObject(data, ParcelableDebugPreferences.CREATOR);
                prepareIsolatedProcess(binder, parcelableBinder, gpuProxyParams, loggingConfig,
                        atomDevNameToFlags, sharedObjectDescriptor, stdio, eventReceiver,
                        serviceBlocker, debugPreferences);
                reply.writeNoException();
                return true;

            case TRANSACTION_setupWithApplicationInfo:
                // Java evaluates arguments left to right, so the four reads happen in the order
                // the proxy wrote them. Moving any read into a separate statement must keep that
                // order.
                setupWithApplicationInfo((ApplicationInfo)ParcelUtils.readTypedObject(data, ApplicationInfo.CREATOR),
                        data.readString(), ParcelUtils.readBoolean(data), data.readInt());
                reply.writeNoException();
                return true;

            case TRANSACTION_loadAtomPaths:
                // The first array read is the file paths and the second is the entry points,
                // matching the proxy.
                loadAtomPaths(data.createStringArray(), data.createStringArray());
                reply.writeNoException();
                return true;

            case TRANSACTION_getWindow:
                WindowContainer windowContainer = getWindow(data.readLong());
                reply.writeNoException();
                // The result follows the marker as a typed object, which the proxy decodes with
                // WindowContainer.CREATOR.
                ParcelUtils.writeTypedObject(reply, windowContainer);
                return true;

            case TRANSACTION_getWindowBuffer:
                WindowBufferContainer windowBufferContainer = getWindowBuffer(data.readLong());
                reply.writeNoException();
                ParcelUtils.writeTypedObject(reply, windowBufferContainer);
                return true;

            case TRANSACTION_setLogFd:
                // The descriptor is decoded and handed to the subclass, and no result follows the
                // marker.
                setLogFd((ParcelFileDescriptor)ParcelUtils.readTypedObject(data, ParcelFileDescriptor.CREATOR));
                reply.writeNoException();
                return true;

            case TRANSACTION_getPid:
                int pid = getPid();
                reply.writeNoException();
                reply.writeInt(pid);
                return true;

            default:
                // Unknown codes return false to report the transaction as unhandled.
                return false;
        }
    }

    public ChildProcessConnectionStub() {
        // Registers under the same descriptor string that the proxy and asInterface use.
        super("com.google.android.instantapps.supervisor.connect.IChildProcessConnection");
    }
}
