package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;

/** Wraps a result, replacing its pre-launch info while keeping its status. */
final class PreLaunchResult implements bjp {

  final InstantAppPreLaunchInfo info;

  final bjp delegate;

  /**
   * The status comes from the delegate, while the pre-launch info is replaced and may be null.
   */
  public PreLaunchResult(
      InstantAppPreLaunchInfo info, bjp delegate) {
    this.info = info;
    this.delegate = delegate;
  }

  @Override
  public final Status a() {
    return delegate.a();
  }

  @Override
  public final InstantAppPreLaunchInfo b() {
    return info;
  }
}
