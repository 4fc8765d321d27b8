/*
 * Forwards get to an injected provider that must be a DownloadManagerWrapper_Factory; any other
 * provider type fails the cast with ClassCastException.
 */
package unnamed;

import javax.inject.Provider;

public final class DownloadManagerWrapperProvider implements Provider < DownloadManagerWrapper > {
  private final Provider < DownloadManagerWrapper > factoryProvider;

  @Override
  public final DownloadManagerWrapper get() {
    return ((DownloadManagerWrapper_Factory) this.factoryProvider).get();
  }

  public DownloadManagerWrapperProvider(Provider < DownloadManagerWrapper > factoryProvider) {
    this.factoryProvider = factoryProvider;
  }
}
