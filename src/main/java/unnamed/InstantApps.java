/*
 * Static entry point for instant apps. It holds the API descriptor and a TransferSession, and
 * creates clients and the manager when asked.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.instantapps.InstantAppsApi;

public final class InstantApps {

    /**
     * These fields are declared before API because static fields initialize in textual order. If
     * they were moved below it, the key and builder would still be null when API is built.
     */
    private static final ClientKey CLIENT_KEY = new ClientKey();
    private static final ClientBuilder CLIENT_BUILDER = new InstantAppsClientBuilder();
    
    @Deprecated
    public static final ApiDescriptor API = new ApiDescriptor("InstantApps.API", CLIENT_BUILDER, CLIENT_KEY);
    
    @Deprecated
    public static final InstantAppsApi INSTANT_APPS_API_IMPL = new TransferSession();
    
    
    public static InstantAppsManager getInstantAppsManager(final Context context) {
        return InstantAppsManager.getInstance(context);
    }

    public static InstantAppsClient getClient(final Activity activity) {
        return new InstantAppsClient(activity);
    }

    public static InstantAppsClient getClient(final Context context) {
        return new InstantAppsClient(context);
    }

}
