/*
 * Holder for the context module and dependencies that SmokeTestRegistry fills in before wiring the
 * probes.
 */
package unnamed;

public final class SmokeTestComponentBuilder {
  public ContextModule contextModule;
  public SmokeTestDependencies dependencies;

  public SmokeTestComponentBuilder() {
  }
}
