package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sends the state of every session for a package through the client's binder callback. Each
 * InstallStatus in the result is mapped to a Bundle, keeping its order. The Bundles then go out as
 * one typed list in a one-way transaction. A RemoteException is logged with the package only,
 * since no single session applies.
 */
final class GetSessionStatesCallback implements TaskCallback {

    final SplitInstallCallbackProxy service;
    final LoggingContext loggingContext;
    final String packageName;

    @Override
    public final void onFailure(Throwable e) {
        SplitInstallServiceImpl.sendError(this.loggingContext, e, this.packageName, this.service);
    }

    @Override
    public final void onSuccess(Object result) {
        List sessionStateList = (List) result;
        // Presized to the input, and filled in the same order as the input list. An empty result
        // still sends an empty list.
        List sessionStateBundleList = new ArrayList(sessionStateList.size());
        Iterator iterator = sessionStateList.iterator();
        while (iterator.hasNext()) {
            sessionStateBundleList.add(SplitInstallStateMapper.sessionStateToBundle((InstallStatus) iterator.next()));
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // One-way binder call 7 on the client callback with all session states.
            BinderProxyBase proxy = this.service;
            Parcel parcel = proxy.obtainParcel();
            // The list is written with no session id before it. This differs from the
            // single-session callbacks, which write an int first.
            parcel.writeTypedList(sessionStateBundleList);
            proxy.transactOneway(7, parcel);

            this.loggingContext.setFlag(2829);

        } catch (RemoteException e) {
            SplitInstallServiceImpl.logger.error(e, "onGetSessionStates failed. Package: %s", this.packageName);

            this.loggingContext.setFlag(2817);
        }
    }

    public GetSessionStatesCallback(SplitInstallCallbackProxy service, LoggingContext loggingContext, String packageName) {
        this.service = service;
        this.loggingContext = loggingContext;
        this.packageName = packageName;
    }

}
