/*
 * An AppComponent that also implements SupervisorComponent, adding the providers and accessors
 * that the loading screens need. The getter names here differ from those of AppComponentImpl.
 */
package unnamed;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

/** The app component with the bindings of the loading screens. */
public abstract class AppSupervisorComponent extends AppComponent implements SupervisorComponent {
  public Provider fallbackFlagProvider;
  public Provider loadingDefaultsProvider;
  public Provider loadingFlagProvider;
  public Provider touchTargetHelperProvider;

  /**
   * Returns a BaseLoggingContext despite its name.
   */
  public abstract BaseLoggingContext getLoggingComponent();

  public abstract OverflowMenuControllerFactory getPresenterFactory();

  public abstract DownloadableFontLoader getFontLoader();
}
