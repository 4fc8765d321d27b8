/*
 * Converts between the converter's type ints and the numbers stored in a message by an offset of
 * two, in both directions.
 */
package unnamed;

/**
 * The type of a resolved meta-data value (which of its value fields is set). The converter
 * (AtomUtils) names a type by an int: 3 text, 4 int, 5 boolean, 6 float (2: none); toNumber gives
 * the number stored in the message, typeOf that int back (0 for a number it does not know).
 */
public final class MetadataType {
  private MetadataType() {}

  public static int toNumber(int type) {
    return type - 2;
  }

  public static int typeOf(int number) {
    // Example: a stored 2 gives type 4, and toNumber(4) gives 2 back. A stored 5 or -1 is out of
    // range and gives 0.
    return number >= 0 && number <= 4 ? number + 2 : 0;
  }
}
