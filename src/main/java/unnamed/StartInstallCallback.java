/*
 * Reports a started install to the client through its binder callback. On success, the result is
 * the new session id, which is sent with an empty Bundle in a one-way transaction. The success
 * flag is recorded before the transaction. If the transaction throws a RemoteException, the
 * failure flag is recorded as well. Task failures go to the shared error sender.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

final class StartInstallCallback implements TaskCallback {

    final LoggingContext loggingContext;
    final SplitInstallCallbackProxy service;
    final String packageName;

    @Override
    public final void onFailure(Throwable e) {
        SplitInstallServiceImpl.sendError(this.loggingContext, e, this.packageName, this.service);
    }

    @Override
    public final void onSuccess(Object object) {
        // Unboxing a null result below throws NullPointerException. The RemoteException handler
        // does not catch it.
        Integer sessionId = (Integer) object;
        this.loggingContext.setFlag(2803);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // One-way binder call 2 on the client callback with the session id.
            BinderProxyBase proxy = this.service;
            int sessionIdValue = sessionId;
            Bundle bundle = new Bundle();
            Parcel parcel = proxy.obtainParcel();
            parcel.writeInt(sessionIdValue);
            ParcelCodecs.writeParcelable(parcel, bundle);
            proxy.transactOneway(2, parcel);
        } catch (RemoteException e) {
            SplitInstallServiceImpl.logger.error(e, "onStartInstall failed. Package: %s, session id: %d", this.packageName, sessionId);
            this.loggingContext.setFlag(2817);
        }
    }

    public StartInstallCallback(LoggingContext loggingContext, SplitInstallCallbackProxy service, String packageName) {
        this.loggingContext = loggingContext;
        this.service = service;
        this.packageName = packageName;
    }

}
