/*
 * An immutable result that implements both the local and the InstantAppsApi result interfaces, so
 * one instance can be returned to either kind of caller. Both getters return the constructor's
 * values unchanged, including null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

/** The result of a routing call (RouteRequest, PreLaunchInfoCallback): the status and the info. */
final class PreLaunchInfoResult
        implements InstantAppPreLaunchInfoResult, InstantAppsApi.InstantAppPreLaunchInfoResult {
    final Status status;
    final InstantAppPreLaunchInfo info;

    PreLaunchInfoResult(Status status, InstantAppPreLaunchInfo info) {
        this.status = status;
        this.info = info;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final InstantAppPreLaunchInfo getPreLaunchInfo() {
        return info;
    }
}
