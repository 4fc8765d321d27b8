/*
 * Lets implementers supply pre-launch info through getPreLaunchInfo alone. The Play services
 * result method is covered by a default that forwards to it.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

public interface InstantAppPreLaunchInfoResult extends InstantAppsApi.InstantAppPreLaunchInfoResult {
    InstantAppPreLaunchInfo getPreLaunchInfo();

    /** The info under the name of Play services' result. */
    @Override
    default InstantAppPreLaunchInfo getInstantAppPreLaunchInfo() {
        return getPreLaunchInfo();
    }
}
