/*
 * Provider that builds a new WebViewKillSwitch on each get from four providers: context, logging
 * context, package manager and the PreOEnableAiaChecker.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

import javax.inject.Provider;

public final class WebViewKillSwitchFactory implements Provider{
  /**
   * The providers are read on every get, not at construction, so each WebViewKillSwitch gets
   * whatever they supply at that moment.
   */
  private final Provider contextProvider, loggingContextProvider, packageManagerProvider, supervisorProvider;
  @Override
  public Object get() {
    Context context = (Context)  contextProvider.get();
    BaseLoggingContext loggingContext = (BaseLoggingContext)  loggingContextProvider.get();
    PackageManager packageManager = (PackageManager)  packageManagerProvider.get();
    // Unlike the other three, this provider is cast to PreOEnableAiaCheckerProvider and its typed
    // get is called. Passing any other Provider type therefore makes get throw ClassCastException.
    PreOEnableAiaChecker supervisor = ((PreOEnableAiaCheckerProvider) supervisorProvider).get();
    return new WebViewKillSwitch(context, loggingContext, packageManager, supervisor);
  }

  public WebViewKillSwitchFactory(
          Provider contextProvider,
          Provider loggingContextProvider,
          Provider packageManagerProvider,
          javax.inject.Provider supervisorProvider) {
    this.contextProvider = contextProvider;
    this.loggingContextProvider = loggingContextProvider;
    this.packageManagerProvider = packageManagerProvider;
    this.supervisorProvider = supervisorProvider;
  }
}
