/*
 * checkIdOrThrow hands back its argument and never throws, so a parser calling it keeps any number
 * it reads.
 */
package com.google.android.finsky.protos.nano;

/** The response option types of a structured review of the Play Store protos (a nano enum whose class is missing). */
public final class StructuredReviewResponseOptionType {
  private StructuredReviewResponseOptionType() {}

  /** The numbers of this enum are not known here, so every number is taken as valid. */
  public static int checkIdOrThrow(int value) {
    return value;
  }
}
