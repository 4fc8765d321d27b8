/*
 * Declares one boolean Gservices flag with a fixed key, defaulting to true.
 */
package unnamed;

public final class WestinghouseFlag
{
  public static final GservicesFlag WESTINGHOUSE_FLAG = GservicesFlag.booleanFlag("gms:wh:enable_westinghouse_support", true);
}
