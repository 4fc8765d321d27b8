/*
 * Provider that forwards get to the settings-source provider on every call and caches nothing, so
 * the result is whatever that provider returns at the time.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * The download settings handed to the legacy handler: the value of the component's settings source.
 * The context is kept for the settings source's own reads.
 */
public final class DownloadSettingsFactory implements Provider {
  private final Provider<Context> contextProvider;
  private final Provider settingsSourceProvider;

  @Override
  public final Object get() {
    return this.settingsSourceProvider.get();
  }

  /**
   * Both providers are stored as given, and neither is called until get.
   */
  public DownloadSettingsFactory(Provider<Context> contextProvider, Provider settingsSourceProvider) {
    this.contextProvider = contextProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }
}
