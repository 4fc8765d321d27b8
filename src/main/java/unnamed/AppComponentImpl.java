/*
 * Extends ServicesComponent with the providers that the game loading screen reads, and with
 * accessors for its logging context, its presenter factory and its font loader. Like the other
 * provider fields, these are raw and public, and they stay null until the built component assigns
 * them.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

/** The app component with the bindings of the game loading screen. */
public abstract class AppComponentImpl extends ServicesComponent {
  public Provider loadingBindingsProvider;
  public Provider loadingStateProvider;
  public Provider loadingUxFlagProvider;
  public Provider loggingEnabledFlagProvider;
  public Provider primaryFlagProvider;
  public Provider secondaryFlagProvider;
  public Provider tertiaryFlagProvider;

  /**
   * Returns a BaseLoggingContext despite its name.
   */
  public abstract BaseLoggingContext loggingComponent();

  public abstract OverflowMenuControllerFactory presenterFactory();

  public abstract DownloadableFontLoader fontLoader();
}
