/*
 * Asks the help service to start help. doExecute pulls the GoogleHelp from the stored intent,
 * writes it into a parcel along with a callback object, and sends it as a one-way transaction. If
 * a RemoteException is thrown, it logs and marks the operation failed with
 * HelpStatus.ERROR_STATUS.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.googlehelp.GoogleHelp;

import java.lang.ref.WeakReference;

public final class StartHelpOperation extends ApiOperation {
    final Intent intent;
    /**
     * A WeakReference does not keep its target from being collected, so the callback it holds may
     * be null when it is read later.
     */
    final WeakReference callbackRef;

    public StartHelpOperation(final ApiClient apiClient, 
                              final Intent intent, 
                              final WeakReference callbackRef) {
        super(HelpApis.API, apiClient);
        this.intent = intent;
        this.callbackRef = callbackRef;
    }

    /** 
     * <p>Starts the googlehelp on API results
     */
    @Override
    protected final void doExecute(final ApiResult apiResult) {
        // apiResult must be the GoogleHelpServiceClient for this API; otherwise the cast throws
        // ClassCastException.
        final GoogleHelpServiceClient googleHelpServiceClient = (GoogleHelpServiceClient) apiResult;
        final Context context = googleHelpServiceClient.context;
        final GoogleHelpServiceProxy googleHelpServiceProxy = (GoogleHelpServiceProxy) googleHelpServiceClient.getService();
        
        final GoogleHelp googleHelp = (GoogleHelp) this.intent.getParcelableExtra("EXTRA_GOOGLE_HELP");
        
        try {
            if (false) {
                throw new RemoteException();
            }
            final WeakReference callbackRef = this.callbackRef;
            final Intent intent = this.intent;
            final StartHelpCallback callbacks = new StartHelpCallback(intent, callbackRef, this);
            // Binder arguments are read back in the order they were written. GoogleHelp, the null
            // parcelable and the callback must therefore stay in this sequence under transaction
            // code 2.
            final Parcel parcel = googleHelpServiceProxy.obtainData();
            ParcelUtils.writeParcelable(parcel, googleHelp);
            ParcelUtils.writeParcelable(parcel, null);
            ParcelUtils.writeStrongInterface(parcel, callbacks);
            googleHelpServiceProxy.transactOneway(2, parcel);
        }
        catch (RemoteException e) {
            Log.e("gH_GoogleHelpApiImpl", "Starting help failed!", e);
            setFailedResult(HelpStatus.ERROR_STATUS);
        }
    }

    /**
     * Creates a failed result object.
     */
    @Override
    protected final Result createFailedResult(Status status) {
        return status == null ? Status.c : status;
    }
    

}
