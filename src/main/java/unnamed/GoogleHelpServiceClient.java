/*
 * Supplies ClientBase with the help service's descriptor and start action, a way to wrap the
 * service binder, and a fixed minimum version value.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GoogleHelpServiceClient extends ClientBase {

    public GoogleHelpServiceClient(final Context context, 
                              final Looper looper, 
                              final ClientConfiguration clientSettings, 
                              final ConnectionListener connectionCallbacks, 
                              final ApiConnectionCallbacks connectionFailedCallbacks) {
        super(context, looper, new Integer(0x3f).intValue(), clientSettings, connectionCallbacks, connectionFailedCallbacks);
    }

    @Override
    protected final IInterface createServiceInterface(final IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns a local object when the service lives in this process. If
        // that object is already a GoogleHelpServiceProxy it is reused; otherwise the binder is
        // wrapped in a new proxy.
        final IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.googlehelp.internal.common.IGoogleHelpService");
        return localInterface instanceof GoogleHelpServiceProxy ? (GoogleHelpServiceProxy) localInterface : 
                    new GoogleHelpServiceProxy(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }

    @Override
    protected final String getServiceDescriptor() {
        // This string must match the descriptor queried in createServiceInterface and the one
        // GoogleHelpServiceProxy passes to its superclass.
        return "com.google.android.gms.googlehelp.internal.common.IGoogleHelpService";
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.googlehelp.service.GoogleHelpService.START";
    }
    
    
}
