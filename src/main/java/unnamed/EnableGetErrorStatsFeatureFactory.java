/*
 * Passes the flag provider straight to NativeFeatureFactory, which supplies all the behavior;
 * instances come only from create.
 */
package unnamed;

import javax.inject.Provider;

/** The native feature "EnableGetErrorStats" from its flag. */
public final class EnableGetErrorStatsFeatureFactory extends NativeFeatureFactory {

  private EnableGetErrorStatsFeatureFactory(Provider flagProvider) {
    super(flagProvider);
  }

  public static EnableGetErrorStatsFeatureFactory create(Provider flagProvider) {
    return new EnableGetErrorStatsFeatureFactory(flagProvider);
  }
}
