/*
 * Fills the injectable fields of a UrlHandler, obtaining each dependency from Iso by class. Most
 * values are fetched at once with Iso.get. Five are wrapped with Iso.lazyGet, so they are obtained
 * only when UrlHandler later calls get on them. The launch controller comes from ReflectionUtils
 * by name instead. injectMembers calls one static setter per field, and each setter can also be
 * used alone to set that single field.
 */
package com.google.android.instantapps.supervisor;

import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.init.CrashRedirection;
import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.loading.ui.LoadingFragmentFactory;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.phenotype.SpeedBumpSignalManager;
import com.google.android.instantapps.supervisor.common.KillSwitch;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.debug.DebugOverlay;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;

import dagger.Lazy;
import dagger.MembersInjector;

/** Members injector for {@link UrlHandler} */
public final class UrlHandler_MembersInjector implements MembersInjector<UrlHandler> {

  /**
   * Every Iso.get here runs during injection, so those dependencies must already be obtainable
   * when injectMembers is called. With dagger's Lazy, the Lazy-typed fields defer obtaining their
   * value until get is first called on them.
   */
  @Override
  public void injectMembers(UrlHandler instance) {
    injectClock(instance, Iso.get(Clock.class));
    injectLoadingFragmentFactory(instance, Iso.get(LoadingFragmentFactory.class));
    injectLocalBroadcastManager(instance, Iso.get(LocalBroadcastManager.class));
    injectProcessRecordManager(instance, Iso.lazyGet(ProcessRecordManager.class));
    // Looked up only by SharedPreferences.class, so this receives whichever SharedPreferences Iso
    // holds under that class; the field name confirmedApps does not select a different instance.
    injectConfirmedApps(instance, Iso.lazyGet(SharedPreferences.class));
    injectDebugOverlay(instance, Iso.get(DebugOverlay.class));
    injectBaseLoggingContext(instance, Iso.get(BaseLoggingContext.class));
    // Not looked up by class: typedNewInstance is given the name "LaunchController", and
    // injectLaunchController casts the result.
    injectLaunchController(
        instance, Iso.get(ReflectionUtils.class).typedNewInstance("LaunchController"));
    injectKillSwitch(instance, Iso.get(KillSwitch.class));
    injectActivityHandler(instance, Iso.get(ActivityHandler.class));
    injectCrashRedirection(instance, Iso.get(CrashRedirection.class));
    injectDebugHooks(instance, Iso.get(DebugHooks.class));
    injectDebugPreferences(instance, Iso.get(DebugPreferences.class));
    injectSpeedBumpSignalManager(instance, Iso.get(SpeedBumpSignalManager.class));
    injectInstrumentationHelper(instance, Iso.get(InstrumentationHelper.class));
    injectLaunchResultLogger(instance, Iso.get(LaunchResultLogger.class));
    // Fetched by the raw SafePhenotypeFlag class, so the Boolean type argument on the field is not
    // checked at this point.
    injectShowLoadingUnderOptInFlag(instance, Iso.get(SafePhenotypeFlag.class));
    injectOptInLauncher(instance, Iso.lazyGet(OptInLauncher.class));
    // Deferred like the other Lazy fields, so this controller is not created unless UrlHandler
    // asks for it.
    injectSpeedbumpWithEmbeddedOptInController(
        instance, Iso.lazyGet(SpeedbumpWithEmbeddedOptInController.class));
    injectOptInPolicy(instance, Iso.lazyGet(OptInPolicy.class));
  }

  public static void injectClock(UrlHandler instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectLoadingFragmentFactory(
      UrlHandler instance, LoadingFragmentFactory loadingFragmentFactory) {
    instance.loadingFragmentFactory = loadingFragmentFactory;
  }

  public static void injectLocalBroadcastManager(
      UrlHandler instance, LocalBroadcastManager localBroadcastManager) {
    instance.localBroadcastManager = localBroadcastManager;
  }

  public static void injectProcessRecordManager(
      UrlHandler instance, Lazy<ProcessRecordManager> processRecordManager) {
    instance.processRecordManager = processRecordManager;
  }

  public static void injectConfirmedApps(
      UrlHandler instance, Lazy<SharedPreferences> confirmedApps) {
    instance.confirmedApps = confirmedApps;
  }

  public static void injectDebugOverlay(UrlHandler instance, DebugOverlay debugOverlay) {
    instance.debugOverlay = debugOverlay;
  }

  public static void injectBaseLoggingContext(
      UrlHandler instance, BaseLoggingContext baseLoggingContext) {
    instance.baseLoggingContext = baseLoggingContext;
  }

  /**
   * Accepts Object and casts it to LaunchController; a value of any other type throws
   * ClassCastException here.
   */
  public static void injectLaunchController(UrlHandler instance, Object launchController) {
    instance.launchController = (LaunchController) launchController;
  }

  public static void injectKillSwitch(UrlHandler instance, KillSwitch killSwitch) {
    instance.killSwitch = killSwitch;
  }

  public static void injectActivityHandler(UrlHandler instance, ActivityHandler activityHandler) {
    instance.activityHandler = activityHandler;
  }

  public static void injectCrashRedirection(UrlHandler instance, CrashRedirection crashRedirection) {
    instance.crashRedirection = crashRedirection;
  }

  public static void injectDebugHooks(UrlHandler instance, DebugHooks debugHooks) {
    instance.debugHooks = debugHooks;
  }

  public static void injectDebugPreferences(UrlHandler instance, DebugPreferences debugPreferences) {
    instance.debugPreferences = debugPreferences;
  }

  public static void injectSpeedBumpSignalManager(
      UrlHandler instance, SpeedBumpSignalManager speedBumpSignalManager) {
    instance.speedBumpSignalManager = speedBumpSignalManager;
  }

  public static void injectInstrumentationHelper(
      UrlHandler instance, InstrumentationHelper instrumentationHelper) {
    instance.instrumentationHelper = instrumentationHelper;
  }

  public static void injectLaunchResultLogger(
      UrlHandler instance, LaunchResultLogger launchResultLogger) {
    instance.launchResultLogger = launchResultLogger;
  }

  /**
   * The flag object itself is stored, not its current Boolean value, so UrlHandler reads the value
   * whenever it queries the flag.
   */
  public static void injectShowLoadingUnderOptInFlag(
      UrlHandler instance, SafePhenotypeFlag<Boolean> showLoadingUnderOptInFlag) {
    instance.showLoadingUnderOptInFlag = showLoadingUnderOptInFlag;
  }

  /**
   * Setters for Lazy fields store the wrapper as given, so nothing is resolved when they run.
   */
  public static void injectOptInLauncher(UrlHandler instance, Lazy<OptInLauncher> optInLauncher) {
    instance.optInLauncher = optInLauncher;
  }

  public static void injectSpeedbumpWithEmbeddedOptInController(
      UrlHandler instance,
      Lazy<SpeedbumpWithEmbeddedOptInController> speedbumpWithEmbeddedOptInController) {
    instance.speedbumpWithEmbeddedOptInController = speedbumpWithEmbeddedOptInController;
  }

  public static void injectOptInPolicy(UrlHandler instance, Lazy<OptInPolicy> optInPolicy) {
    instance.optInPolicy = optInPolicy;
  }
}
