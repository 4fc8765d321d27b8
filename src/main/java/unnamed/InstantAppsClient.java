/*
 * Client for the instant apps API, built from either an Activity or a Context with no scopes and
 * default options. Each instance has its own TransferSession.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.ParcelFileDescriptor;

public final class InstantAppsClient extends ClientCore {
    public final TransferSession instantAppsApi = new TransferSession();


    public InstantAppsClient(final Activity activity) {
        super(activity, activity, InstantApps.API, ApiScopes.NONE, ClientOptions.DEFAULT);
    }

    public InstantAppsClient(final Context context) {
        super(context, InstantApps.API, ApiScopes.NONE, ClientOptions.DEFAULT);
    }

    /** Hands an instant app's zipped data to Play services for the installed app. */
    public TransferResult transferStorage(PackageInfo packageInfo, ParcelFileDescriptor data) {
        // The storage transfer goes through Play services' own instant apps client for the
        // application context, and its result is wrapped in a TransferResult.
        return new TransferResult(com.google.android.gms.instantapps.InstantApps
                .getInstantAppsClient(getApplicationContext()).setInstantAppData(packageInfo, data));
    }
}
