/*
 * Wraps one qualifier annotation, which may be null, and compares by value through equals and
 * hashCode, so a Key can serve as a map key for bindings.
 */
package unnamed;

import java.lang.annotation.Annotation;

/**
 * The qualifier part of a binding in {@link Bindings}: a qualifier annotation, or none
 * ({@link Keys#NONE}). Two keys are equal when their annotations are equal (same type and values).
 */
public final class Key {
  private final Annotation qualifier;

  Key(Annotation qualifier) {
    this.qualifier = qualifier;
  }

  public static Key of(Annotation qualifier) {
    return new Key(qualifier);
  }

  /** A qualified key may fall back to the unqualified binding of the same type; NONE has none. */
  public boolean hasDefault() {
    return qualifier != null;
  }

  @Override
  public boolean equals(Object other) {
    // Two null qualifiers are equal; otherwise equality follows the Annotation contract, which
    // compares the annotation type and its member values.
    return other instanceof Key
        && (qualifier == null ? ((Key) other).qualifier == null : qualifier.equals(((Key) other).qualifier));
  }

  @Override
  public int hashCode() {
    // Consistent with equals: every key with a null qualifier hashes to 0, and equal annotations
    // hash alike.
    return qualifier == null ? 0 : qualifier.hashCode();
  }

  @Override
  public String toString() {
    return qualifier == null ? "NONE" : qualifier.toString();
  }
}
