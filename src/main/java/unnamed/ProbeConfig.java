/*
 * Empty injectable configuration type; ProbeModuleProvider creates a new one for each request.
 */
package unnamed;

public final class ProbeConfig {
  @Injected
  public ProbeConfig() {}
}
