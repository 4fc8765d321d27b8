package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;

/** Wraps a result, replacing its pre-launch info while keeping its status. */
final class PreLaunchResult implements InstantAppPreLaunchInfoResult {

  final InstantAppPreLaunchInfo info;

  final InstantAppPreLaunchInfoResult delegate;

  /** The app's metadata when it was resolved directly; null for GMS results. */
  AppMetadata appMetadata;

  /** Which path produced the result; null for a rebuilt result. */
  PreLaunchSource source;

  /**
   * The status comes from the delegate, while the pre-launch info is replaced and may be null.
   */
  public PreLaunchResult(
      InstantAppPreLaunchInfo info, InstantAppPreLaunchInfoResult delegate) {
    this.info = info;
    this.delegate = delegate;
  }

  /** A fetched result as is, with where it came from and the metadata found with it. */
  public PreLaunchResult(
      AppMetadata appMetadata, PreLaunchSource source, InstantAppPreLaunchInfoResult result) {
    this(result.getPreLaunchInfo(), result);
    this.appMetadata = appMetadata;
    this.source = source;
  }

  @Override
  public final Status getStatus() {
    return delegate.getStatus();
  }

  @Override
  public final InstantAppPreLaunchInfo getPreLaunchInfo() {
    return info;
  }
}
