/*
 * A static-only forwarder: API is the very same descriptor object as InstantApps.API, and
 * getClient passes the activity straight through and returns its client.
 */
package unnamed;

import android.app.Activity;

/** InstantApps (API and getClient) under the class name its callers use. */
public final class InstantAppsApi {
    public static final ApiDescriptor API = InstantApps.API;

    private InstantAppsApi() {
    }

    public static InstantAppsClient getClient(Activity activity) {
        return InstantApps.getClient(activity);
    }
}
