/*
 * Provider that returns a fresh SessionIdGenerator, with its own counter, on each get call.
 */
package unnamed;

import javax.inject.Provider;

public final class SessionIdGeneratorFactory implements Provider {
  @Override
  public final Object get() {
    return new SessionIdGenerator();
  }
}
