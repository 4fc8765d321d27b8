/*
 * Static holder for two Gservices flags: adpEnabled is created here with default false, and the
 * other is the same object that WestinghouseFlag exposes.
 */
package unnamed;

/** Gservices switches read outside the phenotype flags. */
public final class FeatureFlags {
  /** When on, launches skip the speed bump and go on at once. */
  public static final GservicesFlag adpEnabled =
      GservicesFlag.booleanFlag("gms:wh:adp_enabled", false);

  public static final GservicesFlag WESTINGHOUSE_FLAG = WestinghouseFlag.WESTINGHOUSE_FLAG;

  private FeatureFlags() {}
}
