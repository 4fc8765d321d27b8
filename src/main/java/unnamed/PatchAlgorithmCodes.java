/*
 * Shifts a number in 0..6 up by one to give codes 1..7; anything outside that range, such as -1 or
 * 7, becomes 0. For example 4 gives 5.
 */
package unnamed;

/**
 * The patch algorithm of a component request, as the code the assembler switches on: 0 when the
 * number is unknown, else the number + 1 (the optimizer's enum codes; 3 = base used unchanged,
 * 4 = raw bsdiff patch, 5 = gzip, 6 = the patch is the component, 7 = brotli). The wire numbers are
 * not in the tree.
 */
public final class PatchAlgorithmCodes {
  private PatchAlgorithmCodes() {}

  public static int fromNumber(int number) {
    return number >= 0 && number <= 6 ? number + 1 : 0;
  }
}
