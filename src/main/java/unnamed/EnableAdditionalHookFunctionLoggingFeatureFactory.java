/*
 * Factory for one native feature that adds nothing to NativeFeatureFactory beyond passing the flag
 * provider up; the private constructor leaves create as the only way to build one.
 */
package unnamed;

import javax.inject.Provider;

/** The native feature "EnableAdditionalHookFunctionLogging" from its flag. */
public final class EnableAdditionalHookFunctionLoggingFeatureFactory extends NativeFeatureFactory {

  private EnableAdditionalHookFunctionLoggingFeatureFactory(Provider flagProvider) {
    super(flagProvider);
  }

  public static EnableAdditionalHookFunctionLoggingFeatureFactory create(Provider flagProvider) {
    return new EnableAdditionalHookFunctionLoggingFeatureFactory(flagProvider);
  }
}
