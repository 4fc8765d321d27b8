/*
 * Injection factory that hands the flag provider unchanged to the NativeFeatureFactory base. It
 * adds nothing beyond the static create.
 */
package unnamed;

import javax.inject.Provider;

/** The native feature "LogUserInputEvents" from its flag. */
public final class LogUserInputEventsFeatureFactory extends NativeFeatureFactory {

  private LogUserInputEventsFeatureFactory(Provider flagProvider) {
    super(flagProvider);
  }

  public static LogUserInputEventsFeatureFactory create(Provider flagProvider) {
    return new LogUserInputEventsFeatureFactory(flagProvider);
  }
}
