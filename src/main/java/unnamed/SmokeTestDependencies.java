/*
 * Empty dependency type; SmokeTestRegistry creates one when its builder has none.
 */
package unnamed;

public final class SmokeTestDependencies {
  public SmokeTestDependencies() {
  }
}
