/*
 * Maps restriction kinds to numbers and back. getNumber refuses UNRECOGNIZED, and forNumber gives
 * null for any number other than 0 and 1, including -1.
 */
package unnamed;

/**
 * Which per-package whitelist restricts a configured method. The numbers follow the order of the
 * constants; the config's own numbering is not in the tree.
 */
public enum PackageRestrictions {
  NO_RESTRICTIONS(0),
  TELEPHONY_GROUP(1),
  UNRECOGNIZED(-1),
  ;

  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  @Override
  public final String toString() {
    // toString goes through getNumber, so it throws for UNRECOGNIZED too.
    return java.lang.Integer.toString(getNumber());
  }

  public static PackageRestrictions forNumber(int value) {
    switch (value) {
      case 0: return NO_RESTRICTIONS;
      case 1: return TELEPHONY_GROUP;
      default: return null;
    }
  }

  private final int value;

  private PackageRestrictions(int value) {
    this.value = value;
  }
}
