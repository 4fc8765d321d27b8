/*
 * Enum of proxy behaviors numbered 0 through 15, plus UNRECOGNIZED; getNumber and forNumber
 * convert between constants and their numbers.
 */
package unnamed;

public enum ProxyBehavior implements ProtoEnum {
  UNKNOWN(0),
  PASS_THROUGH(1),
  USE_HANDLER(2),
  NO_OP(3),
  RETURN_NULL(4),
  RETURN_FALSE(5),
  RETURN_TRUE(6),
  RETURN_EMPTY_BUNDLE(7),
  RETURN_ZERO(8),
  RETURN_LONG_MAX_VALUE(9),
  RETURN_EMPTY_ACCOUNT_ARRAY(10),
  BLACKLISTED(11),
  RETURN_EMPTY_LIST(12),
  RETURN_EMPTY_PARCELED_LIST_SLICE(13),
  RETURN_NEGATIVE_ONE(14),
  WHITELISTED_LEGACY_TELEPHONY(15),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no number, so both getNumber and toString throw IllegalArgumentException
    // for it.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Override
  public final String toString() {
    // toString gives the number, not the name: RETURN_ZERO prints "8".
    return java.lang.Integer.toString(getNumber());
  }

  /**
   * Each number from 0 to 15 maps to exactly one constant; anything else, including -1, returns
   * null, never UNRECOGNIZED.
   */
  public static ProxyBehavior forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return PASS_THROUGH;
      case 2: return USE_HANDLER;
      case 3: return NO_OP;
      case 4: return RETURN_NULL;
      case 5: return RETURN_FALSE;
      case 6: return RETURN_TRUE;
      case 7: return RETURN_EMPTY_BUNDLE;
      case 8: return RETURN_ZERO;
      case 9: return RETURN_LONG_MAX_VALUE;
      case 10: return RETURN_EMPTY_ACCOUNT_ARRAY;
      case 11: return BLACKLISTED;
      case 12: return RETURN_EMPTY_LIST;
      case 13: return RETURN_EMPTY_PARCELED_LIST_SLICE;
      case 14: return RETURN_NEGATIVE_ONE;
      case 15: return WHITELISTED_LEGACY_TELEPHONY;
      default: return null;
    }
  }

  private final int value;

  private ProxyBehavior(int value) {
    this.value = value;
  }
}
