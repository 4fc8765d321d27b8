/*
 * Declares no members beyond a no-argument constructor; it only implements SetupBindings.
 */
package unnamed;

final class SetupModule implements SetupBindings {
  public SetupModule() {}
}
