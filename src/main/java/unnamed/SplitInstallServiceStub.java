/*
 * Decodes incoming binder transactions for the split-install service and turns each one into a
 * call on the SplitInstallService3 methods that a subclass implements. For each code from 2 to 14
 * it reads the arguments from the data parcel in a fixed order and converts the trailing callback
 * binder into a SplitInstallCallbackProxy. It then calls one method and returns true; any other
 * code returns false. Six of the codes read a full set of arguments and then call a method that
 * takes none.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

/**
 * Abstract implementation of the binder stub.
 */
public abstract class SplitInstallServiceStub extends BinderStub implements SplitInstallService3 {

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        // Declared once outside the switch. It stays null when the parcel carries a null binder,
        // and the called method then receives a null callback.
        SplitInstallCallbackProxy callbackProxy = null;
        // Codes map as follows: 2 startInstall, 3 getSessionState, 4 cancelInstall, 5
        // deferredUninstall, 6 deferredInstall, 7 fetchSessions, 8 getSessionStates, 9
        // completeInstall, 10 getSplitInfo, 11 resetState, 12 releaseAll, 13 getInstalledModules,
        // 14 getInstallInfo. Code 1 and all others fall through to false.
        switch (transactionCode) {
            case 2: {
                // The reads must follow the order in which the sender wrote: string, Bundle list,
                // Bundle, binder. Swapping any two reads would misread every later value.
                String packageName = data.readString();
                // createTypedArrayList reads a count and then that many Bundles through
                // Bundle.CREATOR. A negative count gives null, which is then passed on as
                // moduleNames.
                ArrayList<Bundle> moduleNames = data.createTypedArrayList(Bundle.CREATOR);
                // Reading this value moves the parcel position past it, so the next read lands on
                // the binder.
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                // readStrongBinder returns null when the sender wrote a null binder.
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    // queryLocalInterface returns the local object when the callback lives in this
                    // process under this descriptor. For a remote binder it returns null, and null
                    // fails the instanceof test.
                    IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callbackInterface instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callbackInterface;
                    } else {
                        // Any other binder is wrapped in a new proxy, so a non-null binder always
                        // yields a SplitInstallCallbackProxy.
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.startInstall(packageName, moduleNames, callbackProxy);
                // Returning true marks the code as handled, as opposed to the false at the end of
                // the method.
                return true;
            }
            case 3: {
                String packageName = data.readString();
                // The session id follows the package name as an int. Codes 3, 4 and 9 share the
                // layout string, int, Bundle, binder.
                int sessionId = data.readInt();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    // Every case repeats this descriptor string, so changing it means changing it
                    // in all thirteen cases.
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.getSessionState(packageName, sessionId, callbackProxy);
                return true;
            }
            case 4: {
                String packageName = data.readString();
                int sessionId = data.readInt();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.cancelInstall(packageName, sessionId, callbackProxy);
                return true;
            }
            case 5: {
                String packageName = data.readString();
                int sessionId = data.readInt();
                // Unlike codes 3, 4 and 9, code 5 has no Bundle between the int and the binder, so
                // none is read here.
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.deferredUninstall(packageName, sessionId, callbackProxy);
                return true;
            }
            case 6: {
                // Code 6 carries only the package name and the binder.
                String packageName = data.readString();
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.deferredInstall(packageName, callbackProxy);
                return true;
            }
            case 7: {
                // Codes 7, 8, 13 and 14 use the same layout as code 2: string, Bundle list,
                // Bundle, binder. Each field is read in order, and then a method that takes no
                // arguments is called.
                data.readString();
                data.createTypedArrayList(Bundle.CREATOR);
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.fetchSessions();
                return true;
            }
            case 8: {
                // Code 8 reads the same four fields as code 7 and differs only in the method it
                // calls.
                data.readString();
                data.createTypedArrayList(Bundle.CREATOR);
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.getSessionStates();
                return true;
            }
            case 9: {
                // Same layout as codes 3 and 4; the values are passed to completeInstall.
                String packageName = data.readString();
                int sessionId = data.readInt();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.completeInstall(packageName, sessionId, callbackProxy);
                return true;
            }
            case 10: {
                // Code 10 carries a string, a Bundle and the binder, with no session id.
                String packageName = data.readString();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.getSplitInfo(packageName, callbackProxy);
                return true;
            }
            case 11: {
                // Codes 11 and 12 share the code 10 layout: string, Bundle and binder are read
                // before a method with no arguments is called.
                data.readString();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.resetState();
                return true;
            }
            case 12: {
                // Code 12 differs from code 11 only in calling releaseAll.
                data.readString();
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.releaseAll();
                return true;
            }
            case 13: {
                data.readString();
                data.createTypedArrayList(Bundle.CREATOR);
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.getInstalledModules();
                return true;
            }
            case 14: {
                data.readString();
                // Code 14 differs from code 13 only in calling getInstallInfo.
                data.createTypedArrayList(Bundle.CREATOR);
                Bundle extras = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface callback = callbackBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback");
                    if (callback instanceof SplitInstallCallbackProxy) {
                        callbackProxy = (SplitInstallCallbackProxy) callback;
                    } else {
                        callbackProxy = new SplitInstallCallbackProxy(callbackBinder);
                    }
                }
                this.getInstallInfo();
                return true;
            }

        }
        // Unknown codes, including 1, return false without reading anything from data.
        return false;
    }

    /**
     * Passes the ISplitInstallService descriptor to BinderStub.
     */
    public SplitInstallServiceStub() {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }
}
