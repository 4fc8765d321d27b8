/*
 * Holds the two conversions from a GetAppSplits response into AppMetadata and AppInfo. Both always
 * throw IllegalStateException and never read their arguments, so any caller gets the exception
 * whatever it passes in.
 */
package unnamed;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;

import java.util.List;

/**
 * Turns a GetAppSplits response (RouteRequest2) into the app's metadata and AppInfo. No
 * GetAppSplits backend answers (RouteResolver fails with UNIMPLEMENTED), so there is nothing to
 * read: both fail with IllegalStateException, as AppInfoProvider.buildAppData does for missing
 * results.
 */
public final class AppMetadataBuilder {
  private AppMetadataBuilder() {}

  /**
   * None of the six arguments is read, including the signatures and the request time; the throw is
   * unconditional.
   */
  public static AppMetadata buildMetadata(RouteRequest2 splits, int versionCode, int derivedId,
      List<byte[]> ownerSignatures, int density, long requestTime) {
    throw new IllegalStateException("GetAppSplits responses cannot be read");
  }

  public static AppInfo buildAppInfo(AppRequest request, Object details, String title) {
    throw new IllegalStateException("GetAppSplits responses cannot be read");
  }
}
