/*
 * Enum of proxy policies numbered 0 to 4, plus UNRECOGNIZED; toString prints the number, so it
 * throws for UNRECOGNIZED just as getNumber does.
 */
package unnamed;

public enum ProxyPolicy implements ProtoEnum {
  UNKNOWN(0),
  PASS_THROUGH(1),
  USE_HANDLER(2),
  NO_OP(3),
  BLACKLISTED(4),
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
   * Numbers 0 to 4 each map to one constant, so forNumber(4) is BLACKLISTED; any other value,
   * including -1, yields null.
   */
  public static ProxyPolicy forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return PASS_THROUGH;
      case 2: return USE_HANDLER;
      case 3: return NO_OP;
      case 4: return BLACKLISTED;
      default: return null;
    }
  }

  private final int value;

  private ProxyPolicy(int value) {
    this.value = value;
  }
}
