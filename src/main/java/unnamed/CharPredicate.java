package unnamed;

/** Guava's {@link com.google.common.base.CharMatcher} under another name. */
public abstract class CharPredicate extends com.google.common.base.CharMatcher {}
