/*
 * forNumber turns 0, 1 and 2 into constants and anything else into null, and toNumber shifts the
 * converter's ints down into that range.
 */
package unnamed;

/**
 * Whether a uses-feature is required: the manifest messages' enum. Its numbers are not in the
 * tree; they only travel inside the app (the parser writes them, AtomUtils reads them).
 * toNumber gives the number of the resolved manifest's requirement from the int the converter
 * switches on (2 unknown, 3 required, 4 preferred; AppCode maps them back the same way).
 */
public enum FeatureRequirement {
  UNKNOWN(0),
  REQUIRED(1),
  PREFERRED(2),
  /**
   * forNumber never returns UNRECOGNIZED, so its -1 is reachable only through the constant itself.
   */
  UNRECOGNIZED(-1);

  private final int number;

  FeatureRequirement(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The value of the number, or null for a number it does not know. */
  public static FeatureRequirement forNumber(int number) {
    switch (number) {
      case 0:
        return UNKNOWN;
      case 1:
        return REQUIRED;
      case 2:
        return PREFERRED;
      default:
        return null;
    }
  }

  /** The resolved manifest's requirement number of the converter's int (2, 3 or 4). */
  public static int toNumber(int value) {
    // 2 gives 0, 3 gives 1 and 4 gives 2; there is no range check, so 5 gives 3, which forNumber
    // maps to null.
    return value - 2;
  }
}
