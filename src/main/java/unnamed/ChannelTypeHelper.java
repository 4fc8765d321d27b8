/*
 * Clamps a status number to non-negative: 5 stays 5, and -3 becomes 0.
 */
package unnamed;

/**
 * Checks numbers of the install-session status enum that SessionStatusProto's status verifier
 * (StatusPredicate) asks about. The enum's value list is not in the tree, so any number that is
 * not negative counts as a status; getCode gives it back, and 0 for any other number.
 */
public final class ChannelTypeHelper {

  /**
   * No instances: static use only.
   */
  private ChannelTypeHelper() {}

  /**
   * Zero is both a valid value and the fallback.
   */
  public static int getCode(int value) {
    return value >= 0 ? value : 0;
  }
}
