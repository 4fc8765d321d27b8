/*
 * Single-method test; a buffer search decides whether an element matches by the boolean that
 * evaluate returns.
 */
package unnamed;

/**
 * A test on one element, as used to search a buffer.
 */
public interface ElementPredicate {
  boolean evaluate(Object element);
}
