/*
 * Builds a path-only URI string with no scheme or host; Uri.Builder encodes the query values.
 * Example: ("com.example.app", 12, 3, "base", "Main") gives
 * "/com.example.app?versionCode=12&derivedId=3&split=base&activity=Main". With an empty split, the
 * split parameter is left out.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

/**
 * Builds the path of a synthetic instant.app URL that names an exact app: the package (matched
 * by the app's default route "/<package>"), then version, derived id, split and activity as query
 * parameters.
 */
public final class SyntheticUrlBuilder {
  private SyntheticUrlBuilder() {}

  /** Synthetic URLs are resolved by the platform's instant app resolver, which O introduced. */
  public static boolean isSupported() {
    return Build.VERSION.SDK_INT >= 26;
  }

  /** Returns null without a package name. */
  public static String buildUrl(
      String packageName, int versionCode, int derivedId, String splitName, String activityName) {
    // TextUtils.isEmpty treats null and "" alike, so both return null.
    if (TextUtils.isEmpty(packageName)) {
      return null;
    }
    Uri.Builder builder = new Uri.Builder().path("/" + packageName)
        .appendQueryParameter("versionCode", String.valueOf(versionCode))
        .appendQueryParameter("derivedId", String.valueOf(derivedId));
    if (!TextUtils.isEmpty(splitName)) {
      builder.appendQueryParameter("split", splitName);
    }
    // The activity parameter is always appended, even when activityName is empty.
    return builder.appendQueryParameter("activity", activityName).build().toString();
  }
}
