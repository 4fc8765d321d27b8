/*
 * Groups three checks, for the opt-in screen type and the positive and negative action text
 * numbers. Each returns its argument unchanged and never throws.
 */
package com.google.android.wh.proto.nano;

/** The opt-in screen types and texts of the instant apps log (nano enums whose class is missing). */
public final class WhOptInUx {
  /**
   * Private, so the holder class cannot be instantiated.
   */
  private WhOptInUx() {}

  /** The numbers of these enums are not known here, so every number is taken as valid. */
  public static final class OptInUx {
    private OptInUx() {}

    public static int checkOptInUxTypeOrThrow(int value) {
      return value;
    }

    public static int checkOptInPositiveActionTextOrThrow(int value) {
      return value;
    }

    public static int checkOptInNegativeActionTextOrThrow(int value) {
      return value;
    }
  }
}
