/*
 * Enum of store actions numbered 0 to 4, plus UNRECOGNIZED; getNumber and toString throw
 * IllegalArgumentException for UNRECOGNIZED.
 */
package unnamed;

public enum StoreAction implements ProtoEnum {
  UNKNOWN(0),
  CREATE(1),
  CREATE_AND_TRACK(2),
  REPLACE(3),
  REMOVE(4),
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
   * Numbers 0 to 4 map to constants, so forNumber(3) is REPLACE; 5, -1 and any other value return
   * null.
   */
  public static StoreAction forNumber(int value) {
    switch (value) {
      case 0: return UNKNOWN;
      case 1: return CREATE;
      case 2: return CREATE_AND_TRACK;
      case 3: return REPLACE;
      case 4: return REMOVE;
      default: return null;
    }
  }

  private final int value;

  private StoreAction(int value) {
    this.value = value;
  }
}
