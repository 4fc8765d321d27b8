/*
 * Checks that a system property override name starts with debug.aia., debug.instantapps. or
 * debug.supervisor., and throws through checkArgument otherwise. The match is case-sensitive, and
 * a null name throws a NullPointerException.
 */
package unnamed;

public final class SystemPropertyOverrides {
   public static void checkOverrideName(String overrideName) {
      boolean condition = overrideName.startsWith("debug.aia.");
      condition = condition || overrideName.startsWith("debug.instantapps.");
      condition = condition || overrideName.startsWith("debug.supervisor.");
      Preconditions2.checkArgument(condition, "Instantapps System Property overrides must start with debug.aia., debug.instantapps., or debug.supervisor.");
   }
}
