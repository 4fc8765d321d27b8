/*
 * Provider that creates a new SystemLibraryDetector on every get; SmokeTestRegistry passes it to
 * SingletonProviders.provider.
 */
package unnamed;

import javax.inject.Provider;

public final class SystemLibraryDetectorProvider implements Provider {
  @Override
  public final Object get(){
    return new SystemLibraryDetector();
  }
}
