/*
 * Factory whose behaviour all comes from NativeFeatureFactory; the private constructor forces
 * creation through the static create method.
 */
package unnamed;

import javax.inject.Provider;

/** The native feature "WrapReadOverBufferLimit" from its flag. */
public final class WrapReadOverBufferLimitFeatureFactory extends NativeFeatureFactory {

  private WrapReadOverBufferLimitFeatureFactory(Provider flagProvider) {
    super(flagProvider);
  }

  public static WrapReadOverBufferLimitFeatureFactory create(Provider flagProvider) {
    return new WrapReadOverBufferLimitFeatureFactory(flagProvider);
  }
}
