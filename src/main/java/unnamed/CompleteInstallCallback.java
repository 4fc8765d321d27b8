/*
 * Reports the completion of an install session to a client through its binder callback. On
 * success, it sends the session id and an empty Bundle in a one-way transaction, then records a
 * success flag. A RemoteException from the transaction is logged with the package and session id
 * and records the shared failure flag. Task failures go to the shared error sender.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

final class CompleteInstallCallback implements TaskCallback {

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
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // One-way binder call 3 on the client callback with the session id.
            BinderProxyBase proxy = this.service;
            int sessionId = this.sessionId;
            // The Bundle is always empty here, because only the session id carries meaning for
            // this call.
            Bundle bundle = new Bundle();
            Parcel parcel = proxy.obtainParcel();
            parcel.writeInt(sessionId);
            ParcelCodecs.writeParcelable(parcel, bundle);
            proxy.transactOneway(3, parcel);
            this.loggingContext.setFlag(2805);
        } catch (RemoteException e) {
            SplitInstallServiceImpl.logger.error(e, "onCompleteInstall failed. Package: %s, session id: %d", this.packageName, this.sessionId);
            this.loggingContext.setFlag(2817);
        }
    }

    public CompleteInstallCallback(SplitInstallCallbackProxy service, int sessionId, LoggingContext loggingContext, String packageName) {
        this.service = service;
        this.sessionId = sessionId;
        this.loggingContext = loggingContext;
        this.packageName = packageName;
    }

}
