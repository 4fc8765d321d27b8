/*
 * Provides a user-type check that returns whatever int it is given and never throws.
 */
package com.google.android.wh.proto.nano;

/** The user types of the instant apps log (a nano enum whose class is missing). */
public final class WhUser {
  /**
   * Holder only; it has no instances.
   */
  private WhUser() {}

  public static final class User {
    private User() {}

    /** The numbers of this enum are not known here, so every number is taken as valid. */
    public static int checkUserTypeOrThrow(int value) {
      return value;
    }
  }
}
