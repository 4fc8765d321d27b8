/*
 * A three-argument mapping that Functions.a turns into a Function over a three-element array.
 */
package unnamed;

/** RxJava's Function3. */
public interface Function3 {
  Object a(Object first, Object second, Object third);
}
