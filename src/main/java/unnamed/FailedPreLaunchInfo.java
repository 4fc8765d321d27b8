/*
 * Failure result for a pre-launch info request: getPreLaunchInfo gives null and getStatus gives a
 * new Status with code 17 on each call.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

public final class FailedPreLaunchInfo
    implements InstantAppPreLaunchInfoResult
{

    @Override
    public final InstantAppPreLaunchInfo getPreLaunchInfo()
    {
        return null;
    }

    @Override
    public final Status getStatus()
    {
        return new Status(17);
    }

    public FailedPreLaunchInfo()
    {
    }
}
