/*
 * Sends one session's state to a client through its binder callback. On success, the InstallStatus
 * result is mapped to a Bundle. It is then sent after the session id in a one-way transaction, and
 * a success flag is recorded. A RemoteException is logged and records the shared failure flag.
 * Task failures go to the shared error sender.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

final class GetSessionStateCallback implements TaskCallback {

    final SplitInstallCallbackProxy service;
    final int sessionId;
    final LoggingContext loggingContext;
    final String packageName;

    @Override
    public final void onFailure(Throwable e) {
        SplitInstallServiceImpl.sendError(this.loggingContext, e, this.packageName, this.service);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The mapping runs before the try block. An exception thrown while mapping is therefore
        // not handled by the RemoteException branch and leaves onSuccess.
        Bundle bundle = SplitInstallStateMapper.sessionStateToBundle((InstallStatus) obj);

        try {
            if (false) {
                throw (RemoteException) null;
            }
            // One-way binder call 5 on the client callback with the session state.
            BinderProxyBase proxy = this.service;
            int sessionId = this.sessionId;
            Parcel parcel = proxy.obtainParcel();
            parcel.writeInt(sessionId);
            ParcelCodecs.writeParcelable(parcel, bundle);
            proxy.transactOneway(5, parcel);
            this.loggingContext.setFlag(2809);
        } catch (RemoteException e) {
            SplitInstallServiceImpl.logger.error(e, "onGetSessionState failed. Package: %s, session id: %d", this.packageName, this.sessionId);
            this.loggingContext.setFlag(2817);
        }
    }


    public GetSessionStateCallback(SplitInstallCallbackProxy service, int sessionId, LoggingContext loggingContext, String packageName) {
        this.service = service;
        this.sessionId = sessionId;
        this.loggingContext = loggingContext;
        this.packageName = packageName;
    }
}
