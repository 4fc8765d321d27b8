/*
 * Provider whose get returns the context held by the wrapped AppContextModule each time, rather
 * than creating a new object.
 */
package unnamed;

import javax.inject.Provider;

public final class AppContextModuleProvider implements Provider {
  private final AppContextModule module;

  public AppContextModuleProvider(AppContextModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return this.module.context;
  }
}
