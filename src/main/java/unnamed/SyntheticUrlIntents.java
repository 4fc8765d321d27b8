/*
 * Builds intents and pre-launch results around synthetic instant app URLs.
 * createSyntheticUrlIntent copies an intent and points it at a URL made from package, split,
 * version and device id. buildPreLaunchResult rewrites a fetched pre-launch info for an archive
 * URI: it retargets the fallback intent to that URI and looks up a matching route in the app info.
 * The result is wrapped so the original status is kept.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.instantapps.common.Logger;

/** Helper functions for processing synthetic URL intent. */
public final class SyntheticUrlIntents {

  private static final Logger LOGGER = new Logger("SyntheticUrlSupport");

  public static Intent createSyntheticUrlIntent(
      Intent intent, String packageName, String splitName, int versionCode, int deviceId) {
    String fragment =
        SyntheticUrlBuilder.buildUrl(
            packageName, versionCode, deviceId, splitName, "ActivityNameIgnored");
    String url = TextUtils.isEmpty(fragment) ? null : String.valueOf(fragment).length() != 0 ? "https://instant.app".concat(String.valueOf(fragment)) : new String("https://instant.app");
    if (url == null) {
      LOGGER.log(
          "Failed to create a synthetic URL given: pkg:%s, split:%s, ver:%s, dId:%s",
          packageName,
          splitName,
          versionCode,
          deviceId);
      return null;
    }
    // The copy keeps the input intent's action, extras and flags and replaces only the data URI.
    return new Intent(intent).setData(Uri.parse(url));
  }

  public static InstantAppPreLaunchInfoResult buildPreLaunchResult(
      InstantAppPreLaunchInfoResult result, Uri archiveUri) {
    // Route matching runs only when status check c() passes, the info and its app info are
    // present, and the info's version is 2.
    boolean success = result.getStatus().c();
    InstantAppPreLaunchInfo result2 = result.getPreLaunchInfo();

    Intent fallbackIntent = null;
    if (result2 != null) {
      // The info's fallback intent must be non-null, or getData throws NullPointerException.
      Intent input = result2.fallbackIntent;
      input.getData();
      fallbackIntent = new Intent(input).setData(archiveUri);
    }

    // Try to find a route in the AppInfo that matches the URI.
    AppInfo appInfo;
    Route matchingRoute = null;
    if (success
        && result2 != null
        && (appInfo = result2.appInfo) != null
        && result2.version == 2) {
      matchingRoute = RouteMatcher.findMatchingRoute(appInfo, archiveUri);
      if (matchingRoute == null) {
        LOGGER.log(
            "%s didn't match any instant app route for package %s.",
            archiveUri, result2.referrer);
      }
    }

    InstantAppPreLaunchInfo preLaunchInfo;
    // There are three outcomes. No info gives null. Info without a matching route keeps only
    // isInstant, the signature and the retargeted fallback intent. A matching route rebuilds the
    // full info with that route. For example, a version 1 info never matches, so it takes the
    // reduced path.
    if (result2 == null || matchingRoute == null) {
      if (result2 == null || fallbackIntent == null) {
        preLaunchInfo = null;
      } else {
        boolean instant = result2.isInstant;
        byte[] data = result2.signature;
        preLaunchInfo = new InstantAppPreLaunchInfo(0, null, instant, null, fallbackIntent, null, null, false, data, null, 0, 0, null, null, null);
      }
    } else {
      // A route matched, so rebuild the info with it.
      preLaunchInfo =
          InstantAppPreLaunchInfo.create(
              result2.packageName,
              fallbackIntent,
              result2.isInstant,
              result2.referrer,
              result2.flags,
              result2.sdkVersion,
              result2.token,
              result2.hash,
              result2.appInfo,
              matchingRoute,
              result2.isRequired,
              result2.signature,
              result2.options);
    }
    // getStatus still delegates to the original result; only the info is replaced, and source and
    // appMetadata stay null.
    return new PreLaunchResult(preLaunchInfo, result);
  }

}
