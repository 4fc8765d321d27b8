/*
 * Passes every check to Guava's Preconditions with the same arguments, so the exception types and
 * messages thrown are Guava's.
 */
package com.google.android.instantapps.util;

/** Guava's {@link com.google.common.base.Preconditions} in the app's own package. */
public final class Preconditions {

  private Preconditions() {}

  /**
   * Returns the reference itself, so a value can be checked and assigned in one expression. A null
   * reference throws NullPointerException.
   */
  public static <T> T checkNotNull(T reference) {
    return com.google.common.base.Preconditions.checkNotNull(reference);
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
  }

  /**
   * The template's %s placeholders are filled from args, and the message is built only when the
   * check fails.
   */
  public static <T> T checkNotNull(T reference, String template, Object... args) {
    return com.google.common.base.Preconditions.checkNotNull(reference, template, args);
  }

  /**
   * A false expression throws IllegalStateException, which suits a call made while the object is
   * in the wrong state.
   */
  public static void checkState(boolean expression) {
    com.google.common.base.Preconditions.checkState(expression);
  }

  public static void checkState(boolean expression, Object errorMessage) {
    com.google.common.base.Preconditions.checkState(expression, errorMessage);
  }

  public static void checkState(boolean expression, String template, Object... args) {
    com.google.common.base.Preconditions.checkState(expression, template, args);
  }

  /**
   * A false expression throws IllegalArgumentException, which suits a bad value passed in by the
   * caller.
   */
  public static void checkArgument(boolean expression) {
    com.google.common.base.Preconditions.checkArgument(expression);
  }

  public static void checkArgument(boolean expression, Object errorMessage) {
    com.google.common.base.Preconditions.checkArgument(expression, errorMessage);
  }

  public static void checkArgument(boolean expression, String template, Object... args) {
    com.google.common.base.Preconditions.checkArgument(expression, template, args);
  }
}
