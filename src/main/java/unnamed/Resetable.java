/*
 * One method, clear, so a lambda or a method reference can implement it.
 */
package unnamed;

/** Something whose state can be cleared. */
interface Resetable {
  void clear();
}
