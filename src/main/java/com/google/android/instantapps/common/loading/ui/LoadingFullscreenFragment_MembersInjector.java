/*
 * Fills the injectable fields of a LoadingFullscreenFragment from nine providers held by the
 * injector. A caller builds one injector with create or the constructor, then calls injectMembers
 * on each fragment instance. Each call asks every provider for a value again, so whether fragments
 * share objects depends on how the providers are scoped. The static inject methods each assign one
 * field and can be called directly with ready values, without building an injector. No value is
 * checked, so a null from a provider is stored in the field as null.
 */
package com.google.android.instantapps.common.loading.ui;

import android.content.SharedPreferences;

import com.google.android.instantapps.common.SettingsRouter;
import com.google.android.instantapps.common.clearcut.ClearcutCounters;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.loading.SharedPreferencesServiceDelegate;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SkeletonLoadingConfig;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingFullscreenFragment_MembersInjector
    implements MembersInjector<LoadingFullscreenFragment> {
  /**
   * Providers are kept in the same order as the constructor and create parameters, which callers
   * must fill positionally.
   */
  private final Provider<ClearcutCounters> countersProvider;
  private final Provider<BaseLoggingContext> baseLoggingContextProvider;
  private final Provider<SharedPreferences> launchPreferencesProvider;
  private final Provider<GmsApiHelper> gmsApiHelperProvider;
  private final Provider<SettingsRouter> settingsRouterProvider;
  private final Provider<SafePhenotypeFlag<Integer>> minSettingsReminderViewsProvider;
  private final Provider<OptInActions> optInActionsProvider;
  private final Provider<SharedPreferencesServiceDelegate> sharedPreferencesServiceDelegateProvider;
  /**
   * Provides a dagger Lazy handle rather than the config itself, so the config is not built until
   * someone calls get on the handle.
   */
  private final Provider<Lazy<SkeletonLoadingConfig>> skeletonLoadingConfigProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public LoadingFullscreenFragment_MembersInjector(Provider<ClearcutCounters> countersProvider, Provider<BaseLoggingContext> baseLoggingContextProvider, Provider<SharedPreferences> launchPreferencesProvider, Provider<GmsApiHelper> gmsApiHelperProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<SafePhenotypeFlag<Integer>> minSettingsReminderViewsProvider, Provider<OptInActions> optInActionsProvider, Provider<SharedPreferencesServiceDelegate> sharedPreferencesServiceDelegateProvider, Provider<Lazy<SkeletonLoadingConfig>> skeletonLoadingConfigProvider) {
    this.countersProvider = countersProvider;
    this.baseLoggingContextProvider = baseLoggingContextProvider;
    this.launchPreferencesProvider = launchPreferencesProvider;
    this.gmsApiHelperProvider = gmsApiHelperProvider;
    this.settingsRouterProvider = settingsRouterProvider;
    this.minSettingsReminderViewsProvider = minSettingsReminderViewsProvider;
    this.optInActionsProvider = optInActionsProvider;
    this.sharedPreferencesServiceDelegateProvider = sharedPreferencesServiceDelegateProvider;
    this.skeletonLoadingConfigProvider = skeletonLoadingConfigProvider;
  }

  /**
   * Static equivalent of the constructor, returning the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<LoadingFullscreenFragment> create(Provider<ClearcutCounters> countersProvider, Provider<BaseLoggingContext> baseLoggingContextProvider, Provider<SharedPreferences> launchPreferencesProvider, Provider<GmsApiHelper> gmsApiHelperProvider, Provider<SettingsRouter> settingsRouterProvider, Provider<SafePhenotypeFlag<Integer>> minSettingsReminderViewsProvider, Provider<OptInActions> optInActionsProvider, Provider<SharedPreferencesServiceDelegate> sharedPreferencesServiceDelegateProvider, Provider<Lazy<SkeletonLoadingConfig>> skeletonLoadingConfigProvider) {
    return new LoadingFullscreenFragment_MembersInjector(countersProvider, baseLoggingContextProvider, launchPreferencesProvider, gmsApiHelperProvider, settingsRouterProvider, minSettingsReminderViewsProvider, optInActionsProvider, sharedPreferencesServiceDelegateProvider, skeletonLoadingConfigProvider);
  }

  /**
   * Runs the field setters in a fixed order, with one provider call per field; if a provider
   * throws, the fields before it are already assigned and the later ones stay untouched.
   */
  @Override
  public void injectMembers(LoadingFullscreenFragment instance) {
    injectCounters(instance, countersProvider.get());
    injectBaseLoggingContext(instance, baseLoggingContextProvider.get());
    injectLaunchPreferences(instance, launchPreferencesProvider.get());
    injectGmsApiHelper(instance, gmsApiHelperProvider.get());
    injectSettingsRouter(instance, settingsRouterProvider.get());
    // The flag object is injected rather than its Integer value, so reading the value is left to
    // the fragment.
    injectMinSettingsReminderViews(instance, minSettingsReminderViewsProvider.get());
    injectOptInActions(instance, optInActionsProvider.get());
    injectSharedPreferencesServiceDelegate(instance, sharedPreferencesServiceDelegateProvider.get());
    injectSkeletonLoadingConfig(instance, skeletonLoadingConfigProvider.get());
  }


  /**
   * Assigns the field directly, so the field must be visible from this package; the same holds for
   * every static inject method below.
   */
  public static void injectCounters(
      LoadingFullscreenFragment instance, ClearcutCounters counters) {
    instance.counters = counters;
  }

  public static void injectBaseLoggingContext(
      LoadingFullscreenFragment instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }

  public static void injectLaunchPreferences(
      LoadingFullscreenFragment instance, SharedPreferences launchPreferences) {
    instance.launchPreferences = launchPreferences;
  }

  public static void injectGmsApiHelper(
      LoadingFullscreenFragment instance, GmsApiHelper gmsApiHelper) {
    instance.gmsApiHelper = gmsApiHelper;
  }

  public static void injectSettingsRouter(
      LoadingFullscreenFragment instance, SettingsRouter settingsRouter) {
    instance.settingsRouter = settingsRouter;
  }

  public static void injectMinSettingsReminderViews(
      LoadingFullscreenFragment instance, SafePhenotypeFlag<Integer> minSettingsReminderViews) {
    instance.minSettingsReminderViews = minSettingsReminderViews;
  }

  public static void injectOptInActions(
      LoadingFullscreenFragment instance, OptInActions optInActions) {
    instance.optInActions = optInActions;
  }

  public static void injectSharedPreferencesServiceDelegate(
      LoadingFullscreenFragment instance,
      SharedPreferencesServiceDelegate sharedPreferencesServiceDelegate) {
    instance.sharedPreferencesServiceDelegate = sharedPreferencesServiceDelegate;
  }

  /**
   * Stores the Lazy handle without calling get, so building the config stays deferred until the
   * fragment asks for it.
   */
  public static void injectSkeletonLoadingConfig(
      LoadingFullscreenFragment instance,
      Lazy<SkeletonLoadingConfig> skeletonLoadingConfig) {
    instance.skeletonLoadingConfig = skeletonLoadingConfig;
  }
}
