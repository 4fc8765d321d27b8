/*
 * Contract for a smoke test that turns a ProbeSpec into a ProbeResult.
 */
package unnamed;

public interface SmokeTestProbe {
  ProbeResult runProbe(ProbeSpec probe);
}
