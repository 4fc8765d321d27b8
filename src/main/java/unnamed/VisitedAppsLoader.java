/*
 * Background loader whose single load blocks on the instant apps API call for visited apps and
 * returns that call's result.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.instantapps.InstantAppsApi;

/**
 * Loads the instant apps visited with the opted-in account (for the settings list), off the main
 * thread. The result is the API's InstantAppsListResult: its status and the visited apps.
 */
public final class VisitedAppsLoader extends AsyncTaskLoader {
    private final InstantAppsApi api;
    private final GoogleApiClient client;

    public VisitedAppsLoader(InstantAppsApi api, GoogleApiClient client) {
        this.api = api;
        this.client = client;
    }

    @Override
    public Object loadInBackground() {
        // await blocks the loader's worker thread until the call completes; the null and false
        // arguments go to the API unchanged.
        return api.getVisitedInstantApps(client, null, false).await();
    }
}
