/*
 * Matches a character exactly when the matcher given at construction does not.
 */
package unnamed;

/** Guava's {@link com.google.common.base.CharMatcher#negate()}: matches what the other does not. */
public final class CharSetMatcher extends CharPredicate {
  private final com.google.common.base.CharMatcher negated;

  public CharSetMatcher(com.google.common.base.CharMatcher original) {
    // The negation is built once here rather than on each call.
    this.negated = original.negate();
  }

  @Override
  public boolean matches(char c) {
    return negated.matches(c);
  }
}
