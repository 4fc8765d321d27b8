/*
 * Static helpers that all rest on forNumber: positive numbers pass through, everything else
 * collapses to 0, and checkValid and toName throw on that 0.
 */
package unnamed;

/**
 * Checks and converts numbers of the logged event-type enum. Its value list is not in the tree:
 * every event the code logs has a positive number, and 0 stands for no event type, so any
 * positive number counts as a known type. Names are not in the tree either; a type prints as its
 * number.
 */
public final class EventTypeConverter {

  private EventTypeConverter() {}

  /** The event type for the number, or 0 when the number names none. */
  public static int forNumber(int number) {
    // For example, -3 and 0 become 0, while 7 stays 7.
    return number > 0 ? number : 0;
  }

  /**
   * fromNumber, convert and toEventType are aliases that give the same results as forNumber.
   */
  public static int fromNumber(int number) {
    return forNumber(number);
  }

  public static int convert(int number) {
    return forNumber(number);
  }

  public static int toEventType(int number) {
    return forNumber(number);
  }

  public static int checkValid(int number) {
    // toName(5) returns "5", while checkValid(0) or checkValid(-1) throws.
    if (forNumber(number) == 0) {
      throw new IllegalArgumentException(number + " is not a valid event type");
    }
    return number;
  }

  public static String toName(int number) {
    return String.valueOf(checkValid(number));
  }
}
