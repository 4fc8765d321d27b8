/*
 * Offers a launch-reason check that hands back any int unchanged, so no value is ever rejected.
 */
package com.google.android.wh.proto.nano;

/** The launch reasons of the instant apps log (a nano enum whose class is missing). */
public final class WhLaunchReason {
  /**
   * No instances; the class only nests LaunchReason.
   */
  private WhLaunchReason() {}

  public static final class LaunchReason {
    private LaunchReason() {}

    /** The numbers of this enum are not known here, so every number is taken as valid. */
    public static int checkTypeOrThrow(int value) {
      return value;
    }
  }
}
