package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

/**
 * Result that carries InstantAppPreLaunchInfo.
 */
public interface InstantAppPreLaunchInfoResult extends Result {
    InstantAppPreLaunchInfo getPreLaunchInfo();
}
