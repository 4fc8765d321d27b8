/*
 * Provider whose get returns the context of the ContextModule it was built with; SmokeTestRegistry
 * passes it into the library-loader provider.
 */
package unnamed;

import javax.inject.Provider;

public final class ContextModuleProvider implements Provider {
  private final ContextModule contextModule;

  public ContextModuleProvider(ContextModule contextModule) {
    this.contextModule = contextModule;
  }

  @Override
  public final Object get() {
    return this.contextModule.context;
  }
}
