/*
 * Enum of restriction groups numbered 0 and 1, plus UNRECOGNIZED, which has no number and makes
 * getNumber and toString throw.
 */
package unnamed;

public enum RestrictionGroup implements ProtoEnum {
  DEFAULT_NO_RESTRICTIONS(0),
  TELEPHONY_GROUP(1),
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
   * Only 0 and 1 map to constants; every other value, -1 included, returns null rather than
   * UNRECOGNIZED.
   */
  public static RestrictionGroup forNumber(int value) {
    switch (value) {
      case 0: return DEFAULT_NO_RESTRICTIONS;
      case 1: return TELEPHONY_GROUP;
      default: return null;
    }
  }

  private final int value;

  private RestrictionGroup(int value) {
    this.value = value;
  }
}
