/*
 * Builds AppData for an instant app request. buildAppData reads the device's owner signatures and
 * screen density from the context, sets a logging flag, then builds AppMetadata from the route
 * request using the current time. It then derives the AppInfo from the request and two fields of
 * that metadata, and passes both through an AppDataBuilder that checks each part is present.
 * computeCacheKey is a separate static helper that turns an asset path and request fields into a
 * string key.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.shared.AppMetadata;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import dagger.Lazy;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Provides the {@link com.google.android.gms.instantapps.internal.AppInfo}s for the given instant
 * app package names.
 */
public final class AppInfoProvider {

  public static final Logger LOGGER = new Logger("AppInfoProvider");

  private final Context context;
  public final RouteResolver metadataProvider;

  /**
   * The key is the decimal text of Objects.hash over path, package name, version code and derived
   * id, so equal inputs give equal keys. Because it is a 32-bit hash, different inputs can still
   * share a key. A null field hashes as 0, but appRequest itself must be non-null.
   */
  public static String computeCacheKey(String assetPath, AppRequest appRequest) {
    return Integer.toString(
        Objects.hash(
            assetPath,
            appRequest.packageName,
            appRequest.versionCode,
            appRequest.derivedId));
  }

  public final AppData buildAppData(AppRequest info, RouteRequest2 routeRequest) {
    List<byte[]> ownerSignatures = PackageSignatures.getSignatures(context);
    int density = context.getResources().getDisplayMetrics().densityDpi;

    loggingContext.setFlag(656);

    // The wall-clock time is read once per call and handed to the metadata builder.
    long requestTime = System.currentTimeMillis();
    AppMetadata metadata =
        AppMetadataBuilder.buildMetadata(
            routeRequest,
            info.versionCode, info.derivedId, ownerSignatures, density, requestTime);

    // AppInfo is built from metadata fields a and b, so the metadata has to exist first.
    AppInfo appInfo =
        AppMetadataBuilder.buildAppInfo(
            info, metadata.a, metadata.b);
    AppDataBuilder builder = new AppDataBuilder();
    builder.appInfo = appInfo;
    builder.appMetadata = metadata;

    AppInfo info2 = builder.appInfo;
    AppMetadata contentInfo2 = builder.appMetadata;
    // If either builder returned null, an IllegalStateException names each missing part, e.g.
    // "Missing required properties: appInfo".
    if ((info2 != null) && (contentInfo2 != null)) {
      return new AppData(info2, contentInfo2);
    } else {
      StringBuilder sb = new StringBuilder();
      if (builder.appInfo == null) {
        sb.append(" appInfo");
      }
      if (builder.appMetadata == null) {
        sb.append(" appMetadata");
      }
      String vs = String.valueOf(sb);
      // 28 is the length of "Missing required properties:".
      StringBuilder sb2 = new StringBuilder(28 + String.valueOf(vs).length());
      sb2.append("Missing required properties:");
      sb2.append(vs);
      IllegalStateException exception = new IllegalStateException(sb2.toString());
      throw exception;
    }
  }

  public final dagger.Lazy lazyDependency;
  public final BaseLoggingContext loggingContext;

  @Inject
  public AppInfoProvider(
      Context context,
      RouteResolver metadataProvider,
      dagger.Lazy lazyDependency,
      BaseLoggingContext loggingContext) {
    this.context = context;
    this.metadataProvider = metadataProvider;
    this.lazyDependency = lazyDependency;
    this.loggingContext = loggingContext;
  }
}
