/*
 * Enum of proxy modes numbered 0 to 2, plus UNRECOGNIZED, whose getNumber and toString throw
 * because it has no number.
 */
package unnamed;

public enum ProxyMode implements ProtoEnum {
  UNKNOWN_TOKEN(0),
  DEFAULT(1),
  USE_PROXY(2),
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
   * Returns null for any number outside 0 to 2; for example 2 gives USE_PROXY and -1 gives null.
   */
  public static ProxyMode forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN_TOKEN;
      case 1: return DEFAULT;
      case 2: return USE_PROXY;
      default: return null;
    }
  }

  private final int value;

  private ProxyMode(int value) {
    this.value = value;
  }
}
