/*
 * Helpers for Play Store links and instant app hosts. One builds a store details URI from a
 * package name, or from a URI path when the name is empty. One decides eligibility from a launcher
 * type and a string. One tests whether a URI's host is instant.app or missing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.wh.proto.WhLauncherTypes$LauncherTypes$LauncherType;

public final class PlayStoreUris {
   public static android.net.Uri buildPlayStoreUri(android.net.Uri uri, String packageName) {
      if (TextUtils.isEmpty(packageName)) {
         if (uri != null && !TextUtils.isEmpty(uri.getPath())) {
            // Drops the path's leading slash. Example: the path /com.example.app yields
            // com.example.app.
            packageName = uri.getPath().substring(1);
         } else {
            throw new IllegalArgumentException("Either uri or packageName must be valid");
         }
      }

      String packageId = String.valueOf(packageName);
      String storeUrl = "https://play.google.com/store/apps/details?id=".concat(packageId);
      return android.net.Uri.parse(storeUrl);
   }

   public static boolean isInstantAppEligible(String packageName, WhLauncherTypes$LauncherTypes$LauncherType type) {
      // Launcher type numbers 1 to 3 always give false. Any other type gives true only for a
      // non-empty string whose host is neither empty nor instant.app.
      switch (type.getNumber()) {
         case 1:
         case 2:
         case 3:
            return false;
         default:
            if (!TextUtils.isEmpty(packageName)) {
               android.net.Uri packageUri = android.net.Uri.parse(packageName);
               if (!isInstantAppHost(packageUri)) {
                  return true;
               }
            }

            return false;
      }
   }

   public static boolean isInstantAppHost(android.net.Uri uri) {
      if (uri != null && !TextUtils.isEmpty(uri.toString())) {
         // Without a host or scheme the string is parsed again as an https URL.
         if (TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getScheme())) {
            uri = android.net.Uri.parse("https://" + uri);
         }
         String host = uri.getHost();
         return TextUtils.isEmpty(host) || host.toLowerCase().equals("instant.app");
      }

      return true;
   }
}
