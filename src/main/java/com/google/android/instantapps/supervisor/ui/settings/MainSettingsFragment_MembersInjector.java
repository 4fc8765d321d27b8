/*
 * Fills the five injected fields of a MainSettingsFragment: the app remover, the opt-in launcher,
 * the logging context, the user context and the task that starts the experiment update service.
 * The constructor or create() stores one provider per field. injectMembers takes one value from
 * each provider and passes it to the matching static setter, which assigns it to the fragment
 * field. Those setters are public, so a caller can fill a single field without building a full
 * injector.
 */
package com.google.android.instantapps.supervisor.ui.settings;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;
import com.google.android.instantapps.supervisor.util.StartExperimentUpdateServiceTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainSettingsFragment_MembersInjector
    implements MembersInjector<MainSettingsFragment> {
  private final Provider<AppRemover> appRemoverProvider;
  private final Provider<OptInLauncher> optInLauncherProvider;
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;
  private final Provider<UserContext> userContextProvider;
  private final Provider<StartExperimentUpdateServiceTask> startExperimentUpdateServiceTaskProvider;

  public MainSettingsFragment_MembersInjector(Provider<AppRemover> appRemoverProvider, Provider<OptInLauncher> optInLauncherProvider, Provider<BaseLoggingContext> baseLoggingContextProvider, Provider<UserContext> userContextProvider, Provider<StartExperimentUpdateServiceTask> startExperimentUpdateServiceTaskProvider) {
    this.appRemoverProvider = appRemoverProvider;
    this.optInLauncherProvider = optInLauncherProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.userContextProvider = userContextProvider;
    this.startExperimentUpdateServiceTaskProvider = startExperimentUpdateServiceTaskProvider;
  }

  /**
   * The argument order must match the constructor's. All five arguments are Provider types with
   * different type parameters, so the compiler rejects a swap.
   */
  public static MembersInjector<MainSettingsFragment> create(Provider<AppRemover> appRemoverProvider, Provider<OptInLauncher> optInLauncherProvider, Provider<BaseLoggingContext> baseLoggingContextProvider, Provider<UserContext> userContextProvider, Provider<StartExperimentUpdateServiceTask> startExperimentUpdateServiceTaskProvider) {
    return new MainSettingsFragment_MembersInjector(appRemoverProvider, optInLauncherProvider, baseLoggingContextProvider, userContextProvider, startExperimentUpdateServiceTaskProvider);
  }

  @Override
  public void injectMembers(MainSettingsFragment instance) {
    // Fields are set in this fixed order, each right after its provider's get(). If a provider
    // throws, the fields before it keep their new values and the rest keep their old ones, so the
    // fragment can end up only partly injected.
    injectAppRemover(instance, appRemoverProvider.get());
    injectOptInLauncher(instance, optInLauncherProvider.get());
    injectBaseLoggingContext(instance, baseLoggingContextProvider.get());
    injectUserContext(instance, userContextProvider.get());
    injectStartExperimentUpdateServiceTask(instance, startExperimentUpdateServiceTaskProvider.get());
  }

  public static void injectAppRemover(
      MainSettingsFragment instance, AppRemover appRemover) {
    instance.appRemover = appRemover;
  }

  public static void injectOptInLauncher(
      MainSettingsFragment instance, OptInLauncher optInLauncher) {
    instance.optInLauncher = optInLauncher;
  }

  public static void injectBaseLoggingContext(
      MainSettingsFragment instance, BaseLoggingContext baseLoggingContext) {
    // The logging context goes into a field named baseLoggingContext here, while the two activity
    // injectors use a field named loggingContext.
    instance.baseLoggingContext = baseLoggingContext;
  }

  public static void injectUserContext(
      MainSettingsFragment instance, UserContext userContext) {
    instance.userContext = userContext;
  }

  public static void injectStartExperimentUpdateServiceTask(
      MainSettingsFragment instance,
      StartExperimentUpdateServiceTask startExperimentUpdateServiceTask) {
    instance.startExperimentUpdateServiceTask = startExperimentUpdateServiceTask;
  }
}
