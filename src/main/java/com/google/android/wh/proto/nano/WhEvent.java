/*
 * Offers a check for event-type numbers that returns its argument unchanged and never throws.
 */
package com.google.android.wh.proto.nano;

/** The event types of the instant apps log (a nano enum whose class is missing). */
public final class WhEvent {
  /**
   * Not instantiable; the class only holds static members.
   */
  private WhEvent() {}

  public static final class Event {
    private Event() {}

    /** The numbers of this enum are not known here, so every number is taken as valid. */
    public static int checkEventTypeOrThrow(int value) {
      return value;
    }
  }
}
