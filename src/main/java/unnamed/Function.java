/*
 * A one-argument mapping over Object values, used by Functions.a to wrap a Function3.
 */
package unnamed;

/** RxJava's Function. */
public interface Function {
  Object a(Object value);
}
