/*
 * Maps a field number to the path case: 4, 5 and 6 give 1, 2 and 3, 0 gives 4 (not set), and any
 * other number, for example 7, gives 0.
 */
package unnamed;

/**
 * The case of an intent filter data's path oneof, numbered from 1: 1 path (field 4), 2 path
 * pattern (field 5), 3 path prefix (field 6), 4 not set (0). An unknown field number gives 0.
 */
public final class PathCaseHelper {

  private PathCaseHelper() {}

  public static int getPathCase(int fieldNumber) {
    switch (fieldNumber) {
      case 4:
        return 1;
      case 5:
        return 2;
      case 6:
        return 3;
      case 0:
        return 4;
      default:
        return 0;
    }
  }
}
