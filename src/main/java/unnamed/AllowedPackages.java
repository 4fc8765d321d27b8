package unnamed;

import com.google.common.collect.ImmutableSet;

public final class AllowedPackages {
   private static final ImmutableSet ALLOWED_PACKAGES = ImmutableSet.of("com.android.vending",
         "com.google.android.play.games", "com.test.app.instantappslaunchservice");

   public static boolean isAllowedPackage(String packageName) {
      // Null is never allowed. Names must match exactly, including
      // case.
      return packageName != null && ALLOWED_PACKAGES.contains(packageName);
   }
}
