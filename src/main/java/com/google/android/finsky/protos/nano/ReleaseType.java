/*
 * Offers only checkIdOrThrow, which returns its argument as is and never throws.
 */
package com.google.android.finsky.protos.nano;

/** The release types of the Play Store protos (a nano enum whose class is missing). */
public final class ReleaseType {
  private ReleaseType() {}

  /** The numbers of this enum are not known here, so every number is taken as valid. */
  public static int checkIdOrThrow(int value) {
    return value;
  }
}
