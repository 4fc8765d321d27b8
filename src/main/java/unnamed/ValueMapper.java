/*
 * An untyped single-method function from one Object to another, applied to the values of a stream.
 */
package unnamed;

/** Maps each value of a stream to another. */
public interface ValueMapper {
  Object apply(Object value);
}
