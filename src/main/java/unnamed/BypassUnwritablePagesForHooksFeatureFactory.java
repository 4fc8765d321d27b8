/*
 * A NativeFeatureFactory whose only way in is create(), which passes the flag provider up.
 */
package unnamed;

import javax.inject.Provider;

/** The native feature "BypassUnwritablePagesForHooks" from its flag. */
public final class BypassUnwritablePagesForHooksFeatureFactory extends NativeFeatureFactory {

  private BypassUnwritablePagesForHooksFeatureFactory(Provider flagProvider) {
    super(flagProvider);
  }

  public static BypassUnwritablePagesForHooksFeatureFactory create(Provider flagProvider) {
    return new BypassUnwritablePagesForHooksFeatureFactory(flagProvider);
  }
}
