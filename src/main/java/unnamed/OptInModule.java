/*
 * Declares no members beyond a no-argument constructor; it only implements OptInBindings.
 */
package unnamed;

final class OptInModule implements OptInBindings {
  public OptInModule() {}
}
