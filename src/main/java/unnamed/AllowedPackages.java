package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Locale;

public final class AllowedPackages {
   private static final ImmutableSet ALLOWED_PACKAGES = ImmutableSet.of("com.android.vending",
         "com.google.android.play.games", "com.test.app.instantappslaunchservice");

   public static boolean isAllowedPackage(String packageName) {
      // Null is never allowed. Names are lowercased with Locale.US, so differences in case still
      // match.
      return packageName != null && ALLOWED_PACKAGES.contains(packageName.toLowerCase(Locale.US));
   }
}
