/*
 * Protobuf-style enum: each constant carries a number, forNumber maps numbers back, and
 * UNRECOGNIZED stands for a value this code does not know.
 */
package unnamed;

/**
 * How a configured AIDL method is answered: by a fixed value, by the custom handler, or by
 * forwarding. The numbers follow the order of the constants; the config's own numbering is not
 * in the tree.
 */
public enum Impl {
  UNKNOWN_IMPL(0),
  USE_HANDLER(1),
  NO_OP(2),
  RETURN_NULL(3),
  RETURN_FALSE(4),
  RETURN_TRUE(5),
  RETURN_EMPTY_BUNDLE(6),
  RETURN_ZERO(7),
  RETURN_LONG_MAX_VALUE(8),
  RETURN_EMPTY_ACCOUNT_ARRAY(9),
  BLACKLISTED(10),
  RETURN_EMPTY_LIST(11),
  RETURN_EMPTY_PARCELED_LIST_SLICE(12),
  RETURN_NEGATIVE_ONE(13),
  /**
   * -1 is never given out: getNumber refuses it, and forNumber never returns this constant.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * Throws for UNRECOGNIZED and returns the stored number for every other constant.
   */
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Override
  public final String toString() {
    // Prints the number instead of the name, so toString on UNRECOGNIZED throws too. name() still
    // gives the constant's name.
    return java.lang.Integer.toString(getNumber());
  }

  /**
   * Only 0 to 13 map to a constant. Anything else, -1 included, gives null, not UNRECOGNIZED:
   * forNumber(13) is RETURN_NEGATIVE_ONE and forNumber(14) is null.
   */
  public static Impl forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_IMPL;
      case 1: return USE_HANDLER;
      case 2: return NO_OP;
      case 3: return RETURN_NULL;
      case 4: return RETURN_FALSE;
      case 5: return RETURN_TRUE;
      case 6: return RETURN_EMPTY_BUNDLE;
      case 7: return RETURN_ZERO;
      case 8: return RETURN_LONG_MAX_VALUE;
      case 9: return RETURN_EMPTY_ACCOUNT_ARRAY;
      case 10: return BLACKLISTED;
      case 11: return RETURN_EMPTY_LIST;
      case 12: return RETURN_EMPTY_PARCELED_LIST_SLICE;
      case 13: return RETURN_NEGATIVE_ONE;
      default: return null;
    }
  }

  private final int value;

  private Impl(int value) {
    this.value = value;
  }
}
