/*
 * Enum of bracket operations numbered 0 to 3, plus UNRECOGNIZED, which has no number; getNumber
 * and forNumber convert between constants and numbers.
 */
package unnamed;

public enum BracketOp implements ProtoEnum {
  UNKNOWN_OP(0),
  OPEN(1),
  CLOSE(2),
  DENOTE_CLOSE(3),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Override
  public final String toString() {
    return java.lang.Integer.toString(getNumber());
  }

  /**
   * Unknown numbers, including -1, give null rather than UNRECOGNIZED: forNumber(3) gives
   * DENOTE_CLOSE, while forNumber(7) gives null.
   */
  public static BracketOp forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_OP;
      case 1: return OPEN;
      case 2: return CLOSE;
      case 3: return DENOTE_CLOSE;
      default: return null;
    }
  }

  private final int value;

  private BracketOp(int value) {
    this.value = value;
  }
}
