/*
 * Pairs a status with an opt-in info and serves both result interfaces, so one object answers the
 * package's own OptInInfoResult and the InstantAppsApi one.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.OptInInfo;

/** The result of an opt-in info call (OptInOperation, OptInCallback): the status and the info. */
final class OptInResult implements OptInInfoResult, InstantAppsApi.OptInInfoResult {
    final Status status;
    /**
     * Null when the call failed, as OptInInfoRequest.onFailure builds it.
     */
    final OptInInfo info;

    OptInResult(Status status, OptInInfo info) {
        this.status = status;
        this.info = info;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

    @Override
    public final OptInInfo getOptInInfo() {
        return info;
    }
}
