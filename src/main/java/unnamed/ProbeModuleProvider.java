/*
 * Provider that returns a fresh ProbeConfig from every get, with no caching.
 */
package unnamed;

import javax.inject.Provider;

public final class ProbeModuleProvider implements Provider {
  @Override
  public final Object get() {
    return new ProbeConfig();
  }
}
