/*
 * Declares no members beyond a no-argument constructor; it only implements ServiceBindings.
 */
package unnamed;

final class ServiceModule implements ServiceBindings {
  public ServiceModule() {}
}
