/*
 * Matches exactly the ten characters '0' through '9', using one shared matcher.
 */
package unnamed;

/** Guava's {@code CharMatcher.inRange('0', '9')}: matches the ASCII digits. */
public final class CharSet extends CharPredicate {
  private static final com.google.common.base.CharMatcher DIGITS = inRange('0', '9');

  @Override
  public boolean matches(char c) {
    return DIGITS.matches(c);
  }
}
