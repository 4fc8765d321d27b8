package unnamed;

import javax.inject.Provider;

/**
 * Factory class for a {@link Navigator}.
 */
public final class GoogleHelpLauncherFactory implements Provider {

  /**
   * Returns a new launcher on every call, with no caching.
   */
  @Override
  public final Object get() {
    return new GoogleHelpLauncher();
  }
}
