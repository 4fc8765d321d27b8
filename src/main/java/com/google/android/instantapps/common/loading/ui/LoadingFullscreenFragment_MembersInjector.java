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

/**
 * Members injector for the fullscreen fragment. Each static method assigns one fragment field
 * directly, so those fields must stay non-private and keep these exact types, or this class stops
 * compiling.
 */
public final class LoadingFullscreenFragment_MembersInjector
    implements MembersInjector<LoadingFullscreenFragment> {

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

  /**
   * The flag object itself is stored, not an Integer, so the fragment reads the value from it when
   * needed.
   */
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
   * Stored as a Lazy, so the skeleton loading config is not built until the fragment first calls
   * get on it.
   */
  public static void injectSkeletonLoadingConfig(
      LoadingFullscreenFragment instance,
      Lazy<SkeletonLoadingConfig> skeletonLoadingConfig) {
    instance.skeletonLoadingConfig = skeletonLoadingConfig;
  }
}
