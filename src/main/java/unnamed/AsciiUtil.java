/*
 * Folds a character's case with one bit operation and maps it to its alphabet index.
 */
package unnamed;

/**
 * Guava's Ascii helper under its renamed name.
 */
public final class AsciiUtil {

  private AsciiUtil() {}

  /**
   * The position of an ASCII letter in the alphabet, whatever its case (0 for 'a' or 'A'); any
   * other character gives 26 or more.
   */
  public static int alphaIndex(char c) {
    // For 'C', 0x43 | 0x20 gives 'c', so the index is 2; '0' goes negative, and the char cast
    // wraps it to 65487.
    return (char) ((c | 0x20) - 'a');
  }
}
