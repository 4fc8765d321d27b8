/*
 * Maps a matcher field number to a case code with a switch.
 */
package unnamed;

/**
 * Which path matcher of a UrlMatcher is set, from the field number held in matcherCase: 2 path
 * (field 3), 3 path prefix (4), 4 path pattern (5), 5 advanced pattern (7), 1 none (0); 0 for a
 * number it does not know.
 */
public final class UrlMatcherCase {
  private UrlMatcherCase() {}

  public static int fromFieldNumber(int fieldNumber) {
    // Example: a UrlMatcher whose matcherCase is 5 gives 4, an unset one (0) gives 1, and 6 gives
    // 0.
    switch (fieldNumber) {
      case 0:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 4;
      case 7:
        return 5;
      default:
        return 0;
    }
  }
}
