/*
 * Stores both values exactly as given and returns them unchanged. Either value is null if it was
 * passed as null.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

/** A pre-launch info result made on this side, as direct resolution makes it. */
final class LaunchResult implements InstantAppPreLaunchInfoResult {
  private final InstantAppPreLaunchInfo info;
  private final Status status;

  LaunchResult(InstantAppPreLaunchInfo info, Status status) {
    this.info = info;
    this.status = status;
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
