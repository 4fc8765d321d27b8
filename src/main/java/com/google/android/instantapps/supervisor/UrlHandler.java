/*
 * Handles an incoming http(s) link for an instant app: onCreate wires a LaunchController by hand
 * from the supervisor component, passes it the intent and the validated caller and target package,
 * starts prelaunch work, and schedules the loading screen on two deadlines. The controller reports
 * back through the PreLaunchView and LoadingScreenCallbacks methods (launchApp, setIcon,
 * showWarning, setProgress, showFailure, openIntent, onShow). Each of these stores its data in
 * fields and calls updateFragmentState, which pushes everything known so far into the current
 * loading fragment. Opt-in runs either in a separate activity, whose result arrives in
 * onActivityResult under request code 50000, or through an OptInDirector. tearDown publishes the
 * final result, closes the controller, unregisters the crash receiver and removes the task; it is
 * reached from onDestroy, from onStop after launch, from onNewIntent and from a crash broadcast.
 */
package com.google.android.instantapps.supervisor;

import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import unnamed.DeviceCheck;
import unnamed.BroadcastRegistration;
import unnamed.BroadcastRegistry;
import unnamed.CleartextPolicyApplier;
import unnamed.GoogleApiClientBuilder;
import unnamed.ApiConnectionCallbacks;
import unnamed.InstantApps;
import unnamed.RouteResolver;
import unnamed.FeatureFlags;
import unnamed.SingleLiveEvent;
import unnamed.LifecycleHolder;
import unnamed.AssemblyConfig;
import unnamed.AtomReference;
import unnamed.SnoozeRequest;
import unnamed.ApiClient2;
import unnamed.ConnectionTracker;
import unnamed.HasOptInDirector;
import unnamed.OptInFlowCallback;
import unnamed.OptInDirector;
import unnamed.OptInPolicy;
import unnamed.AnimatedLoadingFragment;
import unnamed.BreakoutLoadingFragment;
import unnamed.GameLoadingFragment;
import unnamed.LoadingScreenCallbacks;
import unnamed.ChildLoadingFragment;
import unnamed.PhenotypeFlagHolder;
import unnamed.LoadingScreenFragment;
import unnamed.ProgressFragment;
import unnamed.LaunchData2;
import unnamed.LaunchDataBuilder;
import unnamed.LaunchResultPublisher;
import unnamed.LogEventBuilder;
import unnamed.LogEvent;
import unnamed.BypassOptInChecker;
import unnamed.ResolveSignalsTask;
import unnamed.SignatureVerificationCallback;
import unnamed.LaunchPolicy;
import unnamed.SpeedBumpSignalsBuilder;
import unnamed.SpeedBumpSignals;
import unnamed.TrafficSourceDataBuilder;
import unnamed.TrafficSourceData;
import unnamed.VisitedAppsStore;
import unnamed.LastAccountStore;
import unnamed.AllowedPackages;
import unnamed.PlayStoreUris;
import unnamed.AppThreadReplacer;
import unnamed.AppThreadHolder;
import unnamed.AppComponent;
import unnamed.ClearStateCallable;
import unnamed.ReleaseSessionRunnable;
import unnamed.IsolatedServiceRunnable;
import unnamed.PrelaunchErrorCallback;
import unnamed.StartAtomCallback;
import unnamed.PreLaunchView;
import unnamed.LaunchController;
import unnamed.OptInCheckCallback;
import unnamed.OptInManager;
import unnamed.SupervisorComponentHolder;
import unnamed.UrlHandlerBooleanCallback;
import unnamed.UrlHandlerChildFactory;
import unnamed.UrlHandlerReceiver;
import unnamed.PackageSnoozeResultCallback;
import unnamed.OptInErrorHandler;
import unnamed.ApkFileCacheManager;
import unnamed.DeferredTask;
import unnamed.ConfigRegistry;
import unnamed.IntentHandler;
import unnamed.DelegatingReceiver;
import unnamed.ErrorLogger;
import unnamed.LaunchMonitor;
import unnamed.RoutingService;
import unnamed.ResumeTaskQueue;
import unnamed.CrashRedirector;
import unnamed.CrashRedirectState;
import unnamed.IntLongPair;
import unnamed.ActivityInjector2;
import unnamed.PreLaunchFetcherFactory;
import unnamed.FragmentTransaction2;
import unnamed.LoggingIntentFactory;
import unnamed.IconDownloader;
import unnamed.InstantAppLauncher3;
import unnamed.AppInfoProvider;
import unnamed.Suppliers;
import unnamed.EventSink;
import unnamed.EventRecord;
import unnamed.ObjectUtils;
import unnamed.Preconditions2;
import unnamed.Provider2;
import unnamed.DirectExecutor;
import unnamed.FutureCombiner;
import unnamed.Futures;
import unnamed.AuxiliaryData;
import unnamed.ProtoHelper;
import unnamed.InvalidProtocolBufferException;
import unnamed.LazyProviders;
import unnamed.Inject;
import unnamed.AppCompatActivityBase;

public class UrlHandler extends AppCompatActivityBase implements LoadingScreenCallbacks, PreLaunchView, CrashRedirector, OptInFlowCallback, HasOptInDirector,
  ApiConnectionCallbacks, IntentHandler, LifecycleHolder {

  /**
   * The supplier is memoized, so every provider.get() returns the same DelegatingReceiver. onStart
   * registers that instance and tearDown removes registrations by identity (entry.receiver ==
   * receiver), so both must see one object.
   */
  public UrlHandler() {
    provider = Suppliers.memoize(new UrlHandlerChildFactory(this));
  }

  public static final Logger LOGGER = new Logger("UrlHandler");

  /**
   * This and the three prefixes below are joined with the package name to form keys in the
   * visited-apps preferences, e.g. "LAST-USAGE#com.example.app".
   */
  private static final String KEY_LAST_USAGE_PREFIX = "LAST-USAGE#";

  /**
   * Extra read from the opt-in activity's result data; a non-empty value becomes the controller's
   * last account.
   */
  private static final String EXTRA_LAST_ACCOUNT = "authAccount";

  private static final String KEY_CALLING_PACKAGE_PREFIX = "CALLING-PACKAGE#";

  private static final String KEY_REFERRER_PACKAGE_PREFIX = "REFERRER-PACKAGE#";

  private static final String KEY_REFERRER_URL_PREFIX = "REFERRER-URL#";

  /**
   * Checked in onSecondDeadline: when true, the second deadline completes loading even before
   * launchApp has run.
   */
  @Inject SafePhenotypeFlag deferLoadFlag;
  /**
   * Checked in onCreate: when true, the loading screen is forced at once instead of waiting for
   * the first deadline.
   */
  @Inject SafePhenotypeFlag immediateShowFlag;
  /**
   * List of package names that launchApp forces onto loading style 4.
   */
  @Inject SafePhenotypeFlag allowedPackagesFlag;
  /**
   * Read in showLoadingFragment; it only takes effect on API 24 and above.
   */
  @Inject SafePhenotypeFlag alternateLoaderFlag;
  /**
   * Passed to CleartextPolicyApplier at the end of onCreate.
   */
  @Inject SafePhenotypeFlag cleartextPolicyFlag;
  /**
   * Keyed by package name: the int is the version code stored in onShow, and "<package>-last-seen"
   * holds a wall-clock time. launchApp treats the mere presence of the package key as "previously
   * launched".
   */
  @Inject Lazy<SharedPreferences> launchPrefs;
  /**
   * Maps a package name to the account chosen for it; onShow rewrites the entry on every show.
   */
  @Inject Lazy<SharedPreferences> accountPrefs;
  @Inject Lazy<LoggingIntentFactory> loggingIntentFactory;
  @Inject Lazy<OptInManager> optInManagerProvider;
  @Inject Lazy<OptInPolicy> optInPolicyProvider;
  @Inject VisitedAppsStore visitedAppsStore;
  @Inject BaseLoggingContext rootLoggingContext;
  @Inject LaunchController launchController;
  @Inject DeferredTask deferredTask;
  @Inject public ResumeTaskQueue resumeTaskQueue;
  @Inject CrashRedirectState crashRedirectState;
  @Inject DebugPreferences debugPreferences;
  @Inject LaunchPolicy launchPolicy;
  @Inject InstrumentationHelper instrumentation;
  @Inject LaunchResultPublisher resultPublisher;
  @Inject GmsApiHelper gmsApiHelper;
  @Inject ApkFileCacheManager apkFileCacheManager;
  @Inject PhenotypeFlagHolder flagHolder;
  @Inject Lazy<ProcessRecordManager> processRecordManager;

  /**
   * The fragment most recently added by showLoadingFragment. It is null until the first add, which
   * is why updateFragmentState, setProgress and the inline checks all test for null.
   */
  ChildLoadingFragment loadingFragment;

  /**
   * Memoized supplier of the crash-broadcast receiver; see the constructor.
   */
  private final Provider2 provider;

  /**
   * Non-null exactly while registered. registerCloseDialogReceiver only registers when it is null,
   * and onStop unregisters it and sets it back to null, so onStart can register again.
   */
  private BroadcastReceiver closeDialogReceiver;

  /**
   * Read by onBackPressed: when opt-in is required and this is true, back counts as a successful
   * launch through the OptInDirector.
   */
  public boolean canDismissOptIn;

  /**
   * Pushed to the fragment on every updateFragmentState. It is set to 3 after a confirmed opt-in,
   * after onHide, and when launchApp skips the speed-bump decision.
   */
  public int progressValue = 0;

  /** Whether or not we should animate between the loading screen and content. */
  private boolean animateLoading;

  /**
   * The UX chosen by showLoadingFragment: 2 for internal navigation, 3 or 5 from the
   * requested-loader extra, 4 for the alternate loader, 3 when loadingStyle is 4, otherwise 1.
   * launchApp checks for 2 so it does not rebuild the internal-navigation fragment.
   */
  private int loadingUx;

  /**
   * Set only in openIntent when the logging factory reports state 5. It drives the tearDown result
   * code, back handling, and hiding progress in updateFragmentState.
   */
  private boolean optInRequired;

  /** Whether the app has been launched. */
  private boolean hasLaunched;

  /** Whether the loading screen has been shown. */
  private boolean loadingDone;

  /** Whether the opt in flow completed as expected. */
  private boolean optInConfirmed;

  /** The package to load. */
  public String instantAppPackage;

  /** Launch data used for result reporting. */
  private LaunchData2 launchData;

  /** Logging context for the current launch. */
  public LoggingContext loggingContext;

  /** Whether finish() was called as part of launch completion. */
  private boolean finishCalled;

  /** Whether the second deadline has passed. */
  private boolean deadlinePassed;

  /** Whether the fragment should show its progress on the next update. */
  private boolean progressPending;

  /** Version code of the app being loaded. */
  private int storedVersionCode;

  /** Title of the app. */
  private String title;

  /** Subtitle of the app. */
  public String subtitle;

  /** Icon to show during loading. */
  public Bitmap icon;

  /** Details shown on the loading screen. */
  private AtomReference details;

  /** Style for the loading screen. */
  private int loadingStyle = 2;

  /** Indicates what stage of launch we are in. */
  private int launchPhase;

  /** Category of the app. */
  private String appCategory;

  /** Tracks the state of whether the resource is in the cache. */
  private int cacheStatus;

  /** Opt-in flow for this launch. */
  OptInDirector optInDirector;

  /**
   * Returns the package of the calling activity, if any.
   */
  @Override
  public final String getCallingPackage() {
    // getCallingActivity is non-null only when this activity was started for a result, so plain
    // startActivity launches yield null here, and callers fall back to the API_CALLER_PKG extra.
    ComponentName caller = getCallingActivity();
    return caller == null ? null : caller.getPackageName();
  }

  /**
   * Builds a new loading fragment and adds it over the content view. The requested-loader extra
   * maps 1 to 3 and 2 to 5, and anything else to 0. For example, extra 2 outside internal
   * navigation gives loadingUx 5 and style 5: BreakoutLoadingFragment if the holder's flag is on,
   * otherwise GameLoadingFragment.
   */
  private final void showLoadingFragment() {
    Intent intent = getIntent();
    int ux;
    Bundle prefs;
    if (intent != null) {
      ux = intent.getIntExtra("com.android.vending.instantapps.REQUESTED_LOADER_UX", 0);
      prefs = intent.getBundleExtra("com.android.vending.instantapps.LOADER_UX_PREFS");
    } else {
      prefs = null;
      ux = 0;
    }
    int newUx;
    switch (ux) {
      case 1:
        newUx = 3;
        break;
      case 2:
        newUx = 5;
        break;
      default:
        newUx = 0;
        break;
    }

    // Style keeps this default only in the loadingStyle == 4 branch, where loadingUx becomes 3 and
    // a GameLoadingFragment is built.
    int style = 3;

    // The branches are tried in priority order: internal navigation first, then an explicit
    // request from the intent, then the alternate-loader flag, then the style parsed from the
    // app's auxiliary data.
    if (isInternalNavigation()) {
      loadingUx = 2;
      style = 2;
    } else if (newUx != 0) {
      loadingUx = newUx;
      style = newUx;
    } else if (Build.VERSION.SDK_INT >= 24
        && (Boolean) alternateLoaderFlag.get()) {
      loadingUx = 4;
      style = 4;
    } else if (loadingStyle == 4) {
      loadingUx = 3;
    } else {
      loadingUx = 1;
      style = 1;
    }
    PhenotypeFlagHolder flags = this.flagHolder;
    LoggingContext context = loggingContext;
    // The fragment starts hidden until completeLoading has run; a fragment rebuilt after loading
    // finished is shown immediately.
    boolean initiallyHidden = !loadingDone;
    ChildLoadingFragment fragment;
    switch (style) {
      case 2:
        fragment = new ProgressFragment();
        break;
      case 3:
        fragment = new GameLoadingFragment();
        break;
      case 4:
        fragment = new AnimatedLoadingFragment();
        break;
      case 5:
        if ((Boolean) flags.flag.get()) {
          fragment = new BreakoutLoadingFragment();
          break;
        }
        fragment = new GameLoadingFragment();
        break;
      default:
        fragment = new LoadingScreenFragment();
        break;
    }

    // The logging context is flattened into its own bundle so the fragment can rebuild it from its
    // arguments.
    Bundle args = new Bundle();

    Bundle loggingContextBundle = new Bundle();
    context.putExtras(loggingContextBundle);
    args.putBundle("ARG_LOGGING_CONTEXT", loggingContextBundle);
    args.putBoolean("ARG_INITIALLY_HIDDEN", initiallyHidden);
    fragment.setArguments(args);
    loadingFragment = fragment;

    // Loader preferences from the intent are merged in after the arguments are set, so any of
    // their keys overwrite the same keys above.
    if (prefs != null) {
      fragment.arguments.putAll(prefs);
    }
    ConfigRegistry fragmentManager = getSupportFragmentManager();
    FragmentTransaction2 transaction = fragmentManager.beginTransaction();
    // A first, still-hidden fragment is added with no animation; a replacement added after loading
    // finished uses the fragment's own enter animation.
    if (loadingDone) {
      transaction.setCustomAnimations(loadingFragment.getEnterAnimation(), 0);
    } else {
      transaction.setCustomAnimations(0, 0);
    }
    transaction.add(android.R.id.content, loadingFragment, "loading_fragment_tag");
    transaction.commit();
    // Running pending transactions now attaches the fragment before updateFragmentState pushes
    // title, icon and progress into it.
    fragmentManager.executePendingTransactions();
    updateFragmentState();
  }

  /**
   * Detaches the listener from the loading fragment's callbacks.
   */
  private final void clearLoadingCallbacks() {
    // Only a fragment that is currently showing has its callbacks detached; otherwise nothing
    // happens.
    ChildLoadingFragment fragment = loadingFragment;
    if (fragment != null && fragment.isShowing()) {
      loadingFragment.detachCallbacks();
    }
  }

  /** Registers for close-system-dialogs broadcasts. */
  private final void registerCloseDialogReceiver() {
    // Called from both onCreate and onStart; the null check keeps the receiver from being
    // registered twice.
    if (closeDialogReceiver == null) {
      closeDialogReceiver = new UrlHandlerReceiver(this);
      registerReceiver(closeDialogReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }
  }

  /**
   * Marks loading as finished and reveals the content. loadingDone is set before the finishing
   * check, so a later showLoadingFragment still treats loading as done even if this call returns
   * early.
   */
  private final void completeLoading(boolean animated) {
    loadingDone = true;
    if (isFinishing()) {
      return;
    }
    animateLoading = animated;
    updateFragmentState();
    ChildLoadingFragment fragment = loadingFragment;
    if (fragment != null) {
      fragment.showContent();
    }
  }

  /** Tears down the activity and cleans up components. */
  private final void tearDown() {
    // Publishes one closing result: 2537 if opt-in was required but never confirmed, 1204 if the
    // activity is finishing without the finish() override having run, otherwise 2538. Nothing is
    // published when there is no publisher or no launch data yet.
    LaunchResultPublisher publisher = this.resultPublisher;
    if (publisher != null) {
      LaunchData2 data = this.launchData;
      if (data != null) {
        if (optInRequired && !optInConfirmed) {
          publisher.clearResult(data, 2537);
        } else if (!finishCalled && isFinishing()) {
          resultPublisher.clearResult(launchData, 1204);
        } else {
          resultPublisher.clearResult(launchData, 2538);
        }
      }
    }
    // tearDown can run more than once (onStop after launch, then onDestroy); setting closed and
    // clearing the redirector again does nothing further.
    LaunchController controller = this.launchController;
    if (controller != null) {
      controller.closed.set(true);
    }
    CrashRedirectState redirectState = this.crashRedirectState;
    if (redirectState != null) {
      // Clears the redirector that onCreate pointed at this activity.
      redirectState.redirector.set(null);
    }
    // Unregister the crash receiver from the local broadcast registry.
    DelegatingReceiver receiver = (DelegatingReceiver) provider.get();
    // getAndSet(false) makes unregistration happen once and pairs with onStart's getAndSet(true);
    // a second tearDown skips this block.
    if (receiver.registered.getAndSet(false)) {
      receiver.prepare();
      BroadcastRegistry registry = receiver.registry;
      synchronized (registry.receiversByOwner) {
        // Every registration the receiver owns is removed from the owner map and marked dead.
        // Then, for each action in each registration's filter, matching entries are removed from
        // the per-action lists.
        ArrayList registrations = (ArrayList) registry.receiversByOwner.remove(receiver);
        if (registrations != null) {
          // Iterating backwards keeps removals from shifting entries that have not been visited
          // yet.
          for (int i = registrations.size() - 1; i >= 0; i--) {
            BroadcastRegistration registration = (BroadcastRegistration) registrations.get(i);
            registration.dead = true;
            for (int j = 0; j < registration.filter.countActions(); j++) {
              String action = registration.filter.getAction(j);
              ArrayList receivers = (ArrayList) registry.receiversByAction.get(action);
              if (receivers != null) {
                // Also backwards, because receivers.remove(k) shifts later elements down.
                for (int k = receivers.size() - 1; k >= 0; k--) {
                  BroadcastRegistration entry = (BroadcastRegistration) receivers.get(k);
                  if (entry.receiver == receiver) {
                    entry.dead = true;
                    receivers.remove(k);
                  }
                }
                // An action list left empty is dropped, so the action map holds no empty lists.
                if (receivers.size() <= 0) {
                  registry.receiversByAction.remove(action);
                }
              }
            }
          }
        }
      }
    }
    finishAndRemoveTask();
  }

  /** Returns true if the caller is allow-listed. */
  private final boolean isCallerAllowed() {
    // A launch through the secure alias component is always allowed. Otherwise the caller from
    // getCallingActivity is used, or, when that is empty, the API_CALLER_PKG extra, and the result
    // is checked against AllowedPackages.
    String caller = getCallingPackage();
    if (isSecureAliasLaunch()) {
      return true;
    }
    String apiCaller = TextUtils.isEmpty(caller) && getIntent() != null ? getIntent().getStringExtra("com.google.android.gms.instantapps.API_CALLER_PKG") : caller;
    return AllowedPackages.isAllowedPackage(apiCaller);
  }

  /**
   * Logs an event code with metadata taken from the logging intent factory, for example 611 after
   * a successful opt-in and 612 otherwise.
   */
  public final void logMetadataEvent(int eventCode) {
    LoggingContext context = loggingContext;
    LogEventBuilder logBuilder = LogEvent.builderFor(eventCode);
    logBuilder.eventMetadata = loggingIntentFactory.get().getMetadata();
    context.setLoggingListener(logBuilder.build());
  }

  @Override
  public final void onReady() {
    // The loading fragment is created before the opt-in check starts, so the check's callbacks
    // always find a fragment to update.
    showLoadingFragment();
    OptInManager optInManager = optInManagerProvider.get();
    Intent intent = getIntent();
    OptInErrorHandler errorHandler = new OptInErrorHandler(this);
    // Flag 2525 is set before the asynchronous opt-in query; OptInCheckCallback receives the
    // result, and OptInErrorHandler handles failures.
    optInManager.loggingContext.setFlag(2525);
    optInManager.gmsHelper.getOptInInfo(new OptInCheckCallback(optInManager, errorHandler, intent));
  }

  @Override
  public final void onAction(int action) {
    // Action 2 snoozes the package with key "<package>:" + Long.MAX_VALUE, e.g.
    // "com.example.app:9223372036854775807", and then shows the fallback dialog or browser unless
    // already finishing. Any other action closes the task with 2511 when opt-in is pending, or
    // 2512 otherwise.
    if (action == ACTION_UNSUPPORTED) {
      emitEvent(2548);
      PackageSnoozeResultCallback callback = new PackageSnoozeResultCallback(this);
      String snoozeKey =
          instantAppPackage + ":" + Long.MAX_VALUE;
      GmsApiHelper helper = this.gmsApiHelper;
      helper.apiClient.execute(new SnoozeRequest(helper, helper.executor, callback, snoozeKey, callback));
      String.format("User requested alternate app");
      if (isFinishing()) {
        return;
      }
      InstantAppLauncher3.showDialogOrLaunchBrowser(this, true, null, isCallerAllowed());
      loggingContext.setFlag(604);
      return;
    }
    if (optInRequired && !optInConfirmed) {
      emitEvent(2511);
    } else {
      emitEvent(2512);
    }
    finishAndRemoveTask();
  }

  @Override
  public final void onShow() {
    // Remember the version code.
    SharedPreferences launchPrefs = this.launchPrefs.get();
    // Records the version code and a last-seen time for this package. Its mere presence later
    // marks the package as previously launched in launchApp.
    launchPrefs.edit()
        .putInt(instantAppPackage, storedVersionCode)
        .putLong(instantAppPackage + "-last-seen", System.currentTimeMillis())
        .apply();
    // The old account entry is always removed first, so an empty selection clears a previously
    // stored account instead of leaving it.
    SharedPreferences.Editor accountPrefEditor = accountPrefs.get().edit()
        .remove(instantAppPackage);
    if (!TextUtils.isEmpty(selectedAccount)) {
      accountPrefEditor.putString(instantAppPackage, selectedAccount);
    }
    accountPrefEditor.apply();

    // Kick off the launch.
    LaunchController controller = this.launchController;
    // onCreate sets started only after attaching the activity and submitting prelaunch work, so
    // onShow must not run before that.
    Preconditions2.checkState(controller.started.get());
    controller.appThreadFuture.getClass();
    controller.loggingContext.setFlag(619);
    // StartAtomCallback runs on the controller's executor once all four futures (initial status,
    // app thread, pending status, icon) are combined by allAsList.
    Futures.addCallback(
        Futures.allAsList(controller.initialStatus.future, controller.appThreadFuture,
            controller.pendingStatus.future, controller.iconState.future),
        new StartAtomCallback(controller, this), controller.executor);
  }

  @Override
  public final Bundle getExtras() {
    // The enter animation depends on whether a loading fragment is currently showing; the exit
    // animation is the same in both cases.
    ChildLoadingFragment fragment = loadingFragment;
    boolean inline = fragment != null && fragment.isShowing();
    return ActivityOptions.makeCustomAnimation(this,
        inline ? 2130771996 : 2130772015,
        2130772003)
        .toBundle();
  }

  @Override
  public final void showFailure(LogEvent event) {
    publishEvent(event);
    int eventType = event.eventType;
    int index = eventType - 1;
    if (eventType == 0) {
      throw null;
    }
    String alternate;
    switch (index) {
      case 2543:
        alternate = getString(2131886186);
        break;
      case 2544:
        alternate = getString(2131886160);
        break;
      default:
        alternate = defaultFailureMessage();
        break;
    }
    InstantAppLauncher3.showDialogOrLaunchBrowser(this, false, alternate, isCallerAllowed());
    loggingContext.setFlag(604);
    LOGGER.info("Aborting launch due to %s", event);
  }

  @Override
  public final void showLoading() {
    ChildLoadingFragment fragment = loadingFragment;
    boolean inline = fragment != null && fragment.isShowing();
    overridePendingTransition(inline ? 2130771996
        : 2130772015, 2130772003);
    // From here on onStop tears the activity down, because the launched app now sits in front.
    hasLaunched = true;

    // Store usage.
    VisitedAppsStore visitedAppsStore = this.visitedAppsStore;
    String appPackage = instantAppPackage;
    long usage = System.currentTimeMillis();
    visitedAppsStore.prefs.edit().putLong(KEY_LAST_USAGE_PREFIX + appPackage, usage).apply();

    // Store traffic source taken from the event record.
    EventRecord sourceRecord = loggingContext.getEventRecord();
    VisitedAppsStore visitedStore = this.visitedAppsStore;
    String appPackage2 = instantAppPackage;
    TrafficSourceDataBuilder trafficBuilder = new TrafficSourceDataBuilder();
    trafficBuilder.callingPackage = sourceRecord.callingPackage;
    trafficBuilder.referrerPackage = sourceRecord.referrerPackage;
    trafficBuilder.referrerUrl = sourceRecord.referrerUrl;
    TrafficSourceData trafficSource = new TrafficSourceData(trafficBuilder.callingPackage,
        trafficBuilder.referrerPackage, trafficBuilder.referrerUrl);
    SharedPreferences.Editor editor = visitedStore.prefs.edit();
    editor.putString(KEY_CALLING_PACKAGE_PREFIX + appPackage2,
        trafficSource.callingPackage);
    editor.putString(KEY_REFERRER_PACKAGE_PREFIX + appPackage2,
        trafficSource.referrerPackage);
    editor.putString(KEY_REFERRER_URL_PREFIX + appPackage2,
        trafficSource.referrerUrl);
    editor.apply();
  }

  /**
   * Receives app details. Showing the app info may be deferred until the loading and opt-in
   * screens are complete.
   */
  @Override
  public final void launchApp(AppInfo info, int versionCode, int flavorId, Intent intent,
                              String appTitle, String variant, String account) {
    String appPackage = info.packageName;
    instantAppPackage = appPackage;
    storedVersionCode = versionCode;
    // The trust status starts at 1 and becomes 2 when auxiliary data is missing, or the mapped
    // value when it parses.
    int trustStatus = 1;
    launchPhase = 1;
    this.selectedAccount = account;

    // Extract the loading UX preference.
    LoggingContext context = loggingContext;
    AuxiliaryData auxData;
    try {
      // Unparseable extras are logged with flag 634 and treated as absent, so the defaults below
      // apply.
      auxData = (AuxiliaryData) ProtoHelper.parseFrom(AuxiliaryData.DEFAULT_INSTANCE, info.extras);
    } catch (InvalidProtocolBufferException e) {
      LOGGER.error(e, "invalid AuxiliaryData");
      context.setFlag(634);
      auxData = null;
    }
    int parsedTrust = 4;
    if (auxData != null) {
      int auxStyle;
      // loaderStyle 0, 1 and 2 map to 2, 3 and 4; any other value maps to 0, which is stored as
      // style 1. For example, loaderStyle 2 gives loadingStyle 4, the animated loader.
      switch (auxData.loaderStyle) {
        case 0:
          auxStyle = 2;
          break;
        case 1:
          auxStyle = 3;
          break;
        case 2:
          auxStyle = 4;
          break;
        default:
          auxStyle = 0;
          break;
      }

      loadingStyle = auxStyle == 0 ? 1 : auxStyle;
      appCategory = auxData.appCategory;
      // The approval bit from the auxiliary data is copied to the controller.
      launchController.isReady = auxData.approved;
    }
    // Also covers auxiliary data that carried an empty category, so updateFragmentState always has
    // a category to report.
    if (TextUtils.isEmpty(appCategory)) {
      appCategory = "UNKNOWN_APP_CATEGORY";
    }

    // Record whether the APK is already cached.
    AssemblyConfig config = new AssemblyConfig(appPackage, versionCode, flavorId, variant);
    // 1 means the APK for this package, version, flavor and variant is already cached, and 2 that
    // it is not. updateFragmentState turns 1 into an indeterminate indicator and skips 0.
    if (apkFileCacheManager.getCacheFile(config).exists()) {
      cacheStatus = 1;
    } else {
      cacheStatus = 2;
    }

    // Switch to the animated loader when requested.
    int newLoaderStyle = loadingStyle;
    int requestedLoader = intent.getIntExtra("com.android.vending.instantapps.REQUESTED_LOADER_UX", 0);
    // Style 4 is forced for style 4 from aux data, for packages in the allowed list, or for
    // requested loader 1 or 2. The fragment is rebuilt only when it exists, is not already
    // animated and is not the internal-navigation UX.
    if (newLoaderStyle == 4 || ((List) allowedPackagesFlag.get()).contains(appPackage)
        || requestedLoader == 1 || requestedLoader == 2) {
      loadingStyle = 4;
      if (loadingUx != 2) {
        ChildLoadingFragment fragment = loadingFragment;
        if (fragment != null && !(fragment instanceof AnimatedLoadingFragment)) {
          showLoadingFragment();
        }
      }
    }

    if (auxData == null) {
      trustStatus = 2;
    } else {
      // Trust mapping: 0→2, 1→3, 2 keeps parsedTrust at 4, 3→5, anything else→0. A 0 leaves
      // trustStatus at 1. For example, auxData.trustStatus 2 yields trustStatus 4.
      switch (auxData.trustStatus) {
        case 0:
          parsedTrust = 2;
          break;
        case 1:
          parsedTrust = 3;
          break;
        case 2:
          break;
        case 3:
          parsedTrust = 5;
          break;
        default:
          parsedTrust = 0;
          break;
      }
      if (parsedTrust != 0) {
        trustStatus = parsedTrust;
      }
    }

    // When InstantAppLauncher3.isHttpUri rejects the intent's data, the task is closed; the title
    // and subtitle below are still stored.
    if (!InstantAppLauncher3.isHttpUri(intent.getData())) {
      finishAndRemoveTask();
    } else {
      // Replacing the activity intent makes later getIntent() calls, such as isInternalNavigation
      // and updateFragmentState, read this intent.
      setIntent(intent);
      // A fragment built for internal navigation is rebuilt when the new intent is not internal
      // navigation.
      if (loadingUx == 2 && !isInternalNavigation()) {
        showLoadingFragment();
      }
      if (!(Boolean) FeatureFlags.adpEnabled.get()) {
        instrumentation.stop();
        String apiPackage = intent.getStringExtra("com.google.android.gms.instantapps.API_CALLER_PKG");

        // The builder is first reset to defaults and then filled in; null package names become ""
        // so the required-property check below does not reject them.
        SpeedBumpSignalsBuilder signalsBuilder = new SpeedBumpSignalsBuilder();
        signalsBuilder.loadingPackageName = "";
        signalsBuilder.callingPackageName = "";
        signalsBuilder.setOptedInJustNow(false);
        signalsBuilder.setIsNfc(false);
        signalsBuilder.setIsUserConfirmedLaunch(false);
        signalsBuilder.setIsInternalNavigation(false);
        signalsBuilder.setIsPreviouslyLaunched(false);
        signalsBuilder.trustStatus = 2;
        String loadingPackage = instantAppPackage;
        signalsBuilder.loadingPackageName = loadingPackage == null ? "" : loadingPackage;
        signalsBuilder.callingPackageName = apiPackage == null ? "" : apiPackage;
        signalsBuilder.setOptedInJustNow(optInConfirmed);
        signalsBuilder.setIsNfc(intent.hasExtra("android.nfc.extra.TAG"));
        signalsBuilder.setIsUserConfirmedLaunch(
            intent.getBooleanExtra("com.google.android.gms.instantapps.IS_USER_CONFIRMED_LAUNCH", false));
        signalsBuilder.setIsInternalNavigation(isInternalNavigation());
        signalsBuilder.setIsPreviouslyLaunched(launchPrefs.get().contains(instantAppPackage));
        signalsBuilder.trustStatus = trustStatus;
        String loadingPackageName = signalsBuilder.loadingPackageName;
        String callingPackageName;
        Boolean optedInJustNow;
        // Builder-style validation: any null property throws IllegalStateException with the names
        // of the missing fields; trustStatus 0 is only listed if another field is already missing.
        if (loadingPackageName == null || (callingPackageName = signalsBuilder.callingPackageName) == null
            || (optedInJustNow = signalsBuilder.optedInJustNow) == null || signalsBuilder.isNfc == null
            || signalsBuilder.isUserConfirmedLaunch == null || signalsBuilder.isInternalNavigation == null
            || signalsBuilder.isPreviouslyLaunched == null) {
          StringBuilder missing = new StringBuilder();
          if (signalsBuilder.loadingPackageName == null) {
            missing.append(" loadingPackageName");
          }
          if (signalsBuilder.callingPackageName == null) {
            missing.append(" callingPackageName");
          }
          if (signalsBuilder.optedInJustNow == null) {
            missing.append(" optedInJustNow");
          }
          if (signalsBuilder.isNfc == null) {
            missing.append(" isNfc");
          }
          if (signalsBuilder.isUserConfirmedLaunch == null) {
            missing.append(" isUserConfirmedLaunch");
          }
          if (signalsBuilder.isInternalNavigation == null) {
            missing.append(" isInternalNavigation");
          }
          if (signalsBuilder.isPreviouslyLaunched == null) {
            missing.append(" isPreviouslyLaunched");
          }
          if (signalsBuilder.trustStatus == 0) {
            missing.append(" trustStatus");
          }
          throw new IllegalStateException("Missing required properties:" + missing);
        }
        boolean optedIn = optedInJustNow;
        boolean isNfc = signalsBuilder.isNfc;
        boolean isUserConfirmedLaunch = signalsBuilder.isUserConfirmedLaunch;
        boolean isInternalNav = signalsBuilder.isInternalNavigation;
        boolean isPreviouslyLaunched = signalsBuilder.isPreviouslyLaunched;
        int status = signalsBuilder.trustStatus;
        SpeedBumpSignals signals = new SpeedBumpSignals(loadingPackageName, callingPackageName,
            optedIn, isNfc, isUserConfirmedLaunch, isInternalNav, isPreviouslyLaunched, status);
        LaunchPolicy launchPolicy = this.launchPolicy;
        LoggingContext policyContext = this.loggingContext;
        // The first matching rule sets the value and logs its flag: skip flag (125, true), just
        // opted in (111, false), NFC (112, true), internal navigation (113, false), previously
        // launched (118, false), exempt package (114, false), otherwise 117 and true. For example,
        // a first NFC launch with the skip flag off logs 112 and sets true.
        SingleLiveEvent confirmLaunch = new SingleLiveEvent();

        if ((Boolean) launchPolicy.skipConfirmationFlag.get()) {
          policyContext.setFlag(125);
          confirmLaunch.setValue(true);
        } else if (signals.optedInJustNow) {
          policyContext.setFlag(111);
          confirmLaunch.setValue(false);
        } else if (signals.nfc) {
          policyContext.setFlag(112);
          confirmLaunch.setValue(true);
        } else if (signals.internalNavigation) {
          policyContext.setFlag(113);
          confirmLaunch.setValue(false);
        } else if (signals.previouslyLaunched) {
          policyContext.setFlag(118);
          confirmLaunch.setValue(false);
        } else {
          String signalsPackage = signals.loadingPackageName;
          if (signalsPackage != null && ((List) launchPolicy.exemptAppsFlag.get()).contains(signalsPackage)) {
            policyContext.setFlag(114);
            confirmLaunch.setValue(false);
          } else {
            String signalsCaller = signals.callingPackageName;
            // Precedence groups this as (known caller && user-confirmed) || (caller in trusted
            // list && user-confirmed). A known caller is one containing "chrome", the Play Store
            // or Play Games. Only then is the value left unset here and set later by
            // SignatureVerificationCallback after ResolveSignalsTask runs.
            if (signalsCaller != null
                && (signalsCaller.contains("chrome")
                    || signalsCaller.equals("com.android.vending")
                    || signalsCaller.equals("com.google.android.play.games"))
                && signals.userConfirmedLaunch
                || ((List) launchPolicy.trustedCallersFlag.get()).contains(signals.callingPackageName)
                && signals.userConfirmedLaunch) {
              Futures.addCallback(
                  launchPolicy.executor.submit(new ResolveSignalsTask(launchPolicy, signals)),
                  new SignatureVerificationCallback(policyContext, confirmLaunch),
                  DirectExecutor.INSTANCE);
            } else {
              policyContext.setFlag(117);
              confirmLaunch.setValue(true);
            }
          }
        }

        // Observed with this activity as lifecycle owner, so a value set synchronously above or
        // later by signature verification reaches UrlHandlerBooleanCallback.
        confirmLaunch.observe(this, new UrlHandlerBooleanCallback(this));
      } else {
        // With adpEnabled on, no confirmation decision is made here and progress goes straight to
        // 3.
        progressValue = 3;
        updateFragmentState();
      }
    }

    this.title = appTitle;
    this.subtitle = info.versionName;
    // onSecondDeadline returns early when the defer flag is off and launchPhase was not yet 1;
    // this completes the loading it skipped.
    if (deadlinePassed) {
      completeLoadingAnimated();
    }
    updateFragmentState();
  }

  @Override
  protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode != REQUEST_CODE_OPT_IN_DIALOG) {
      return;
    }

    int eventCode = 2511;
    switch (resultCode) {
      case RESULT_OK: {
        optInConfirmed = true;
        progressValue = 3;

        String account = data == null ? null : data.getStringExtra(EXTRA_LAST_ACCOUNT);
        LaunchController controller = launchController;
        if (!TextUtils.isEmpty(account)) {
          controller.installer.setLastAccount(account);
          if ((Boolean) controller.cacheFlag.get()) {
            ExperimentUpdateService.startSync(controller.context);
          }
          controller.launch();
          logMetadataEvent(611);
          completeLoadingAnimated();
          return;
        }
        eventCode = 2510;
        break;
      }
      case RESULT_CANCELED:
        ErrorLogger.logError("Supervisor", "Opt-in aborted.");
        break;
      case 1:
        ErrorLogger.logError("Supervisor", "Error from opt-in activity");
        eventCode = 2510;
        break;
      case 2:
        loggingContext.setFlag(1907);
        logMetadataEvent(612);
        emitEvent(2511);
        finishAndRemoveTask();
        return;
      default:
        ErrorLogger.logError("Supervisor", "Unrecognized opt-in result: %d",
            Integer.valueOf(resultCode));
        eventCode = 2510;
        break;
    }
    // Allowed callers get the event and a closed task; any other caller goes through
    // showFailureStage, which shows the fallback dialog or browser.
    logMetadataEvent(612);
    if (isCallerAllowed()) {
      emitEvent(eventCode);
      finishAndRemoveTask();
      return;
    }
    showFailureStage(eventCode);
  }

  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    loggingContext.setFlag(1202);
    if (launchPhase != 2 && !optInRequired || optInConfirmed) {
      emitEvent(2513);
      return;
    }
    if (optInRequired) {
      if (canDismissOptIn) {
        optInDirector.onLaunchSucceeded();
        return;
      }
      emitEvent(2536);
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    long startTime = System.currentTimeMillis();
    super.onCreate(savedInstanceState);
    // Without data the activity finishes before anything is injected, which is why onDestroy,
    // tearDown and publishEvent null-check their fields.
    if (getIntent().getData() == null) {
      finish();
      return;
    }
    launchPhase = 0;
    deadlinePassed = false;
    // Startup events are collected before injection and replayed into the launch's logging context
    // below, keeping their own timestamps.
    List startupEvents = ActivityInjector2.getStartupEvents(this);

    // Inject dependencies from the supervisor component.
    AppComponent component = (AppComponent) SupervisorComponentHolder.getComponent(this);
    Clock clock = (Clock) component.clockProvider.get();
    this.flagHolder = (PhenotypeFlagHolder) component.flagHolderProvider.get();
    processRecordManager = LazyProviders.lazy(component.processRecordManagerProvider);
    launchPrefs = LazyProviders.lazy(component.launchPrefsProvider);
    accountPrefs = LazyProviders.lazy(component.accountPrefsProvider);
    ErrorLogger errorLogger = (ErrorLogger) component.errorLoggerProvider.get();
    rootLoggingContext = component.baseLoggingContext();
    Object lock = LaunchController.LOCK;
    Context context = (Context) component.contextProvider.get();
    Executor executor = (Executor) component.executorProvider.get();
    AppThreadHolder appThreadHolder = (AppThreadHolder) component.appThreadHolderProvider.get();
    ApiClient2 apiClient = (ApiClient2) component.apiClientProvider.get();
    GmsApiHelper helper = (GmsApiHelper) component.gmsApiHelperProvider.get();
    ConnectionTracker connectionTracker = new ConnectionTracker();
    RoutingService routingService = (RoutingService) component.routingServiceProvider.get();
    PackageManager packageManager = (PackageManager) component.packageManagerProvider.get();
    LastAccountStore lastAccountStore = (LastAccountStore) component.lastAccountStoreProvider.get();
    PackageDataManager packageDataManager = (PackageDataManager) component.packageDataManagerProvider.get();
    LaunchResultPublisher publisher = (LaunchResultPublisher) component.resultPublisherProvider.get();
    boolean featureEnabled = (Boolean) component.featureEnabledProvider.get();
    Lazy atomLoader = LazyProviders.lazy(component.atomLoaderProvider);
    Lazy installer = LazyProviders.lazy(component.installerProvider);
    Lazy processRecords = LazyProviders.lazy(component.processRecordManagerProvider);
    Lazy warmup = LazyProviders.lazy(component.warmupProvider);
    Lazy optInPolicy = LazyProviders.lazy(component.optInPolicyProvider);
    Lazy loggingIntents = LazyProviders.lazy(component.loggingIntentFactoryProvider);
    SafePhenotypeFlag prewarmFlag = (SafePhenotypeFlag) component.prewarmFlagProvider.get();
    SafePhenotypeFlag callerLengthFlag = (SafePhenotypeFlag) component.callerLengthFlagProvider.get();
    SafePhenotypeFlag cacheSyncFlag = (SafePhenotypeFlag) component.cacheSyncFlagProvider.get();
    SafePhenotypeFlag launchTimeoutFlag = (SafePhenotypeFlag) component.launchTimeoutFlagProvider.get();
    SafePhenotypeFlag approvalFlag = (SafePhenotypeFlag) component.approvalFlagProvider.get();
    LaunchMonitor launchMonitor = (LaunchMonitor) component.launchMonitorProvider.get();
    Provider launchStateProvider = component.launchStateProvider;
    Lazy appLauncher = LazyProviders.lazy(component.appLauncherProvider);
    Context bypassContext = (Context) component.contextProvider.get();
    SafePhenotypeFlag bypassEnabledFlag = (SafePhenotypeFlag) component.bypassEnabledFlagProvider.get();
    SafePhenotypeFlag bypassPackagesFlag = (SafePhenotypeFlag) component.bypassPackagesFlagProvider.get();
    SafePhenotypeFlag bypassCallersFlag = (SafePhenotypeFlag) component.bypassCallersFlagProvider.get();
    SafePhenotypeFlag bypassTimeoutFlag = (SafePhenotypeFlag) component.bypassTimeoutFlagProvider.get();
    BypassOptInChecker bypassChecker = new BypassOptInChecker(bypassContext, bypassEnabledFlag,
        bypassPackagesFlag, bypassCallersFlag, bypassTimeoutFlag);
    SafePhenotypeFlag iconFlag = (SafePhenotypeFlag) component.iconFlagProvider.get();
    IconDownloader iconDownloader = component.iconDownloader();
    RoutingService fetcherRoutingService = (RoutingService) component.routingServiceProvider.get();
    Context appInfoContext = (Context) component.contextProvider.get();
    RouteResolver routeResolver = (RouteResolver) component.routeResolverProvider.get();
    Clock appInfoClock = (Clock) component.clockProvider.get();
    Lazy appInfoSource = LazyProviders.lazy(component.appInfoSourceProvider);
    BaseLoggingContext appInfoLoggingContext = component.baseLoggingContext();
    AppInfoProvider appInfoProvider = new AppInfoProvider(appInfoContext, routeResolver, appInfoSource,
        appInfoLoggingContext);
    Executor fetcherExecutor = (Executor) component.executorProvider.get();
    EventSink eventSink = (EventSink) component.eventSinkProvider.get();
    SafePhenotypeFlag prefetchFlag = (SafePhenotypeFlag) component.prefetchFlagProvider.get();
    PreLaunchFetcherFactory fetcherFactory = new PreLaunchFetcherFactory(fetcherRoutingService,
        appInfoProvider, fetcherExecutor, prefetchFlag);
    this.launchController = new LaunchController(context, executor, appThreadHolder, apiClient, helper,
        connectionTracker, routingService, packageManager, lastAccountStore, packageDataManager, publisher,
        featureEnabled, atomLoader, installer, processRecords, warmup, optInPolicy, loggingIntents,
        prewarmFlag, callerLengthFlag, cacheSyncFlag, launchTimeoutFlag, approvalFlag, launchStateProvider,
        appLauncher, bypassChecker, iconFlag, iconDownloader, fetcherFactory);
    deferredTask = (DeferredTask) component.deferredTaskProvider.get();
    Lazy resumeHandler = LazyProviders.lazy(component.resumeHandlerProvider);
    this.resumeTaskQueue = new ResumeTaskQueue(resumeHandler);
    crashRedirectState = (CrashRedirectState) component.crashRedirectStateProvider.get();
    LaunchMonitor secondLaunchMonitor = (LaunchMonitor) component.launchMonitorProvider.get();
    debugPreferences = (DebugPreferences) component.debugPreferencesProvider.get();
    launchPolicy = (LaunchPolicy) component.launchPolicyProvider.get();
    instrumentation = (InstrumentationHelper) component.instrumentationHelperProvider.get();
    resultPublisher = (LaunchResultPublisher) component.resultPublisherProvider.get();
    gmsApiHelper = (GmsApiHelper) component.gmsApiHelperProvider.get();
    apkFileCacheManager = (ApkFileCacheManager) component.apkFileCacheManagerProvider.get();
    visitedAppsStore = (VisitedAppsStore) component.visitedAppsStoreProvider.get();
    deferLoadFlag = (SafePhenotypeFlag) component.deferLoadFlagProvider.get();
    immediateShowFlag = (SafePhenotypeFlag) component.immediateShowFlagProvider.get();
    SafePhenotypeFlag unusedIconFlag = (SafePhenotypeFlag) component.iconFlagProvider.get();
    allowedPackagesFlag = (SafePhenotypeFlag) component.allowedPackagesFlagProvider.get();
    alternateLoaderFlag = (SafePhenotypeFlag) component.alternateLoaderFlagProvider.get();
    cleartextPolicyFlag = (SafePhenotypeFlag) component.cleartextPolicyFlagProvider.get();
    loggingIntentFactory = LazyProviders.lazy(component.loggingIntentFactoryProvider);
    optInManagerProvider = LazyProviders.lazy(component.optInManagerProvider);
    optInPolicyProvider = LazyProviders.lazy(component.optInPolicyProvider);

    String callingPackage = getCallingPackage();
    // The crash redirector points at this activity before the device check, so tearDown later
    // clears it.
    crashRedirectState.redirector.set(this);
    boolean blocked = DeviceCheck.isBlocked();
    String truncatedCaller = null;
    // On a blocked device, event 620 is logged with flush on the root context and the fallback is
    // shown. loggingContext is never created in this case, so later callbacks find it null.
    if (blocked) {
      BaseLoggingContext rootContext = rootLoggingContext;
      LogEventBuilder blockedEvent = LogEvent.builderFor(620);
      blockedEvent.enableFlush();
      rootContext.setLoggingListener(blockedEvent.build());
      InstantAppLauncher3.showDialogOrLaunchBrowser(this, false, null, isCallerAllowed());
      return;
    }
    (loggingContext = rootLoggingContext.child()).startStage(3102);
    registerCloseDialogReceiver();
    LaunchDataBuilder launchDataBuilder = new LaunchDataBuilder();
    launchDataBuilder.setLaunchToken(loggingContext.getLogId());
    launchDataBuilder.setLoggingContext(loggingContext);
    launchData = launchDataBuilder.build();
    LoggingContext launchContext = loggingContext;
    // The search app's start time is an elapsed-realtime value, converted to wall clock as now -
    // (elapsedRealtime - startElapsed); for example now 1,000,000, elapsed 50,000 and start 49,200
    // give 999,200.
    if ("com.google.android.googlequicksearchbox".equals(callingPackage)) {
      long startElapsed = getIntent()
          .getLongExtra("com.google.android.googlequicksearchbox.extra.start_activity_elapsed_realtime_millis",
              0L);
      if (startElapsed > 0L) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long now = System.currentTimeMillis();
        LogEventBuilder callerStartEvent = LogEvent.builderFor(631);
        callerStartEvent.setEventTimeMs(now - (elapsedRealtime - startElapsed));
        launchContext.setLoggingListener(callerStartEvent.build());
      }
    }
    LoggingContext createContext = loggingContext;
    LogEventBuilder createEvent = LogEvent.builderFor(613);
    // startTime was read before super.onCreate, so event 613 includes the framework's own onCreate
    // work.
    createEvent.setEventTimeMs(startTime);
    createContext.setLoggingListener(createEvent.build());
    for (IntLongPair startupEvent : (List<IntLongPair>) startupEvents) {
      LoggingContext startupContext = loggingContext;
      LogEventBuilder startupBuilder = LogEvent.builderFor(startupEvent.code);
      startupBuilder.setEventTimeMs(startupEvent.timeMillis);
      startupContext.setLoggingListener(startupBuilder.build());
    }
    // When the deferred task reports ready, the launch stops at failure stage 1 before the
    // controller is attached.
    if (deferredTask.isReady()) {
      showFailureStage(1);
      loggingContext.setFlag(614);
      return;
    }
    loggingContext.setFlag(621);

    // Attach this activity to the launch controller.
    LaunchController controller = this.launchController;
    // A weak reference keeps the controller from holding the activity in memory; the getClass()
    // calls below throw at once if any of these values is null.
    controller.activityRef = new WeakReference<>(this);
    controller.intent = getIntent();
    controller.isInternalNavigation = isInternalNavigation();
    controller.callingPackage = callingPackage;
    controller.loggingContext = loggingContext;
    controller.taskRunner = this.resumeTaskQueue;
    controller.isReferrerTrusted = isSecureAliasLaunch();
    controller.activityRef.getClass();
    controller.intent.getClass();
    controller.loggingContext.getClass();
    String caller;
    // The caller is resolved the same way as in isCallerAllowed: the calling activity's package,
    // else the API_CALLER_PKG extra.
    if (!TextUtils.isEmpty(controller.callingPackage)) {
      caller = controller.callingPackage;
    } else {
      caller = controller.intent.getStringExtra("com.google.android.gms.instantapps.API_CALLER_PKG");
    }
    String targetPackage;
    int targetVersionCode;
    int targetFlavorId;
    // Only a secure-alias launch may supply version code and flavor id, and only then does a
    // present package mark a URL launch; other launches pass just the package with zeros.
    if (controller.isReferrerTrusted) {
      targetPackage = controller.intent.getStringExtra("android.intent.extra.PACKAGE_NAME");
      targetVersionCode = controller.intent.getIntExtra("android.intent.extra.VERSION_CODE", 0);
      targetFlavorId = controller.intent.getIntExtra("com.android.vending.instantapps.FLAVOR_ID", 0);
      controller.isUrlLaunch = !TextUtils.isEmpty(targetPackage);
    } else {
      targetPackage = controller.intent.getStringExtra("android.intent.extra.PACKAGE_NAME");
      targetVersionCode = 0;
      targetFlavorId = 0;
    }
    // A caller or target that the package-name pattern cannot find a match in is dropped and
    // logged with 1345 or 1381 respectively.
    if (!TextUtils.isEmpty(caller) && !LaunchController.PACKAGE_NAME_PATTERN.matcher(caller).find()) {
      controller.loggingContext.setFlag(1345);
      caller = null;
    }
    if (!TextUtils.isEmpty(targetPackage) && !LaunchController.PACKAGE_NAME_PATTERN.matcher(targetPackage).find()) {
      controller.loggingContext.setFlag(1381);
      targetPackage = null;
    }
    if (!TextUtils.isEmpty(targetPackage) || !TextUtils.isEmpty(caller)) {
      controller.launchUrl = targetPackage;
      controller.splitName = caller;
      controller.isFinishing = controller.isUrlLaunch;
      String callerPackage = controller.splitName;
      // The caller is cut to the length given by trustFlag; for example, a limit of 10 turns
      // "com.example.app" into "com.exampl".
      if (callerPackage != null) {
        truncatedCaller = callerPackage.substring(0, Math.min(callerPackage.length(),
            ((Integer) controller.trustFlag.get()).intValue()));
      }
      EventRecord record = controller.buildEventMetadata(controller.intent, targetPackage, targetVersionCode,
          targetFlavorId, truncatedCaller, null);
      controller.loggingContext.setEventRecord(record);
      LaunchDataBuilder controllerBuilder = controller.timeline;
      controllerBuilder.setInstantAppPackageName(targetPackage);
      controllerBuilder.setCallingPackageName(truncatedCaller);
    }
    String launchToken = controller.intent.getStringExtra("com.android.vending.instantapps.extra.INTEGRATOR_LAUNCH_TOKEN");
    Bundle launchState = controller.intent.getBundleExtra("com.android.vending.instantapps.extra.INTEGRATOR_LAUNCH_STATE");
    // A missing launch state becomes Bundle.EMPTY, so the launch data never carries null state.
    if (launchState == null) {
      launchState = Bundle.EMPTY;
    }
    LaunchDataBuilder dataBuilder = controller.timeline;
    dataBuilder.setLaunchToken(controller.loggingContext.getLogId());
    dataBuilder.setLoggingContext(controller.loggingContext);
    dataBuilder.integratorLaunchToken = launchToken;
    dataBuilder.integratorLaunchTokenSet = true;
    launchState.getClass();
    dataBuilder.integratorLaunchState = launchState;
    dataBuilder.integratorLaunchStateSet = true;
    // The same built launch data goes to the scheduler and, through setLaunchData, to this
    // activity, replacing the one built earlier in onCreate.
    controller.launchScheduler.setResult(controller.timeline.build());
    PreLaunchView view = controller.getCurrentActivity();
    if (view != null) {
      view.setLaunchData(controller.timeline.build());
    }
    android.os.Process.myPid();
    for (String packageName : (List<String>) controller.fallbackFlag.get()) {
      controller.executor.execute(() -> controller.checkHost(packageName));
    }
    controller.executor.execute(new ReleaseSessionRunnable(controller));
    controller.executor.execute(new IsolatedServiceRunnable(controller));
    AppThreadHolder holder = controller.appThreadHolder;
    ListenableFuture appThreadFuture;
    // pendingFuture is static and guarded by the class lock, so only the first activity submits an
    // AppThreadReplacer and every later one shares that future.
    synchronized (AppThreadHolder.class) {
      if (AppThreadHolder.pendingFuture != null) {
        appThreadFuture = AppThreadHolder.pendingFuture;
      } else {
        AppThreadHolder.pendingFuture = holder.executor.submit(new AppThreadReplacer(holder));
        appThreadFuture = AppThreadHolder.pendingFuture;
      }
    }
    controller.appThreadFuture = appThreadFuture;
    // Setting started here satisfies the precondition in onShow.
    controller.started.set(true);
    // Once storage connects, ClearStateCallable runs on the controller executor, and
    // PrelaunchErrorCallback receives its outcome.
    ImmutableList connectionFutures = ImmutableList.copyOf(new ListenableFuture[]{controller.storage.connect()});
    Futures.addCallback(
        new FutureCombiner(true, connectionFutures).call(new ClearStateCallable(controller), controller.executor),
        new PrelaunchErrorCallback(controller), controller.executor);

    // Schedule showing the loading screen.
    if ((Boolean) immediateShowFlag.get()) {
      forceShowLoadScreen();
    } else {
      // Both deadlines count from startTime; for example, a 500 ms first deadline with 120 ms
      // already elapsed posts after 380 ms. The second deadline is scheduled only when the first
      // has not already passed.
      long elapsed = System.currentTimeMillis() - startTime;
      Handler handler = new Handler();
      long firstDeadline = debugPreferences.getFirstDeadlineMs();
      if (elapsed > firstDeadline) {
        forceShowLoadScreen();
      } else {
        handler.postDelayed(this::forceShowLoadScreen, firstDeadline - elapsed);
        long secondDeadline = debugPreferences.getSecondDeadlineMs();
        if (elapsed > secondDeadline) {
          onSecondDeadline();
        } else {
          handler.postDelayed(this::onSecondDeadline, secondDeadline - elapsed);
        }
      }
    }
    CleartextPolicyApplier.apply(NetworkSecurityPolicy.getInstance(), (Boolean) cleartextPolicyFlag.get());
    loggingContext.setFlag(614);
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    LoggingContext context = loggingContext;
    if (context != null) {
      context.setFlag(666);
    }
    tearDown();
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    if (ObjectUtils.equalsNullSafe(getIntent().getData(), intent.getData())) {
      loggingContext.setFlag(2549);
      return;
    }
    if (intent.getData() == null) {
      return;
    }
    String.format("Caught onNewIntent %s, recreating UrlHandler.", intent);
    loggingContext.setFlag(624);
    clearLoadingCallbacks();
    loggingContext.setFlag(664);
    tearDown();
    startActivity(intent);
  }

  @Override
  protected final void onPause() {
    // Pausing the queue before super.onPause; tasks added while paused wait in pendingTasks until
    // onResume runs them.
    resumeTaskQueue.pause();
    super.onPause();
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // Run the tasks queued while paused.
    ResumeTaskQueue queue = this.resumeTaskQueue;
    // Draining must happen on the main thread. The list is copied and cleared under the lock, then
    // run outside it, so a task that adds to pendingTasks does not change the list being iterated.
    Preconditions2.checkState(Looper.getMainLooper().isCurrentThread());
    int i;
    List tasks;
    synchronized (queue) {
      i = 0;
      queue.pausedState = 0;
      tasks = new ArrayList<>(queue.pendingTasks);
      queue.pendingTasks.clear();
    }
    int size = tasks.size();
    for (; i < size; i++) {
      ((Runnable) tasks.get(i)).run();
    }
  }

  @Override
  protected final void onStart() {
    super.onStart();
    String.format("UrlHandler starting");

    // Listen for app-crash broadcasts.
    DelegatingReceiver receiver = (DelegatingReceiver) provider.get();
    // getAndSet(true) registers the crash receiver once per start; the owner map and per-action
    // map entries built here are exactly what tearDown removes.
    if (!receiver.registered.getAndSet(true)) {
      receiver.prepare();
      BroadcastRegistry registry = receiver.registry;
      IntentFilter filter = new IntentFilter("com.google.android.instantapps.supervisor.AppCrash");
      synchronized (registry.receiversByOwner) {
        BroadcastRegistration reg = new BroadcastRegistration(filter, receiver);

        ArrayList filters = (ArrayList) registry.receiversByOwner.get(receiver);
        if (filters == null) {
          filters = new ArrayList<>(1);
          registry.receiversByOwner.put(receiver, filters);
        }
        filters.add(reg);

        for (int i = 0; i < filter.countActions(); i++) {
          String action = filter.getAction(i);
          ArrayList receivers = (ArrayList) registry.receiversByAction.get(action);
          if (receivers == null) {
            receivers = new ArrayList<>(1);
            registry.receiversByAction.put(action, receivers);
          }
          receivers.add(reg);
        }
      }
    }
    registerCloseDialogReceiver();
    // Phase 2 means the opt-in activity was started; on returning from it, loading completes
    // without animation.
    if (launchPhase == 2) {
      completeLoading(false);
    }
  }

  @Override
  protected final void onStop() {
    BroadcastReceiver receiver = closeDialogReceiver;
    if (receiver != null) {
      unregisterReceiver(receiver);
      closeDialogReceiver = null;
    }
    // Pending resume tasks are cancelled when the activity stops.
    resumeTaskQueue.cancel();
    super.onStop();
    String.format("UrlHandler stopping");
    // Teardown on stop happens only after showLoading set hasLaunched; before launch the activity
    // survives being stopped.
    if (hasLaunched) {
      LoggingContext context = loggingContext;
      if (context != null) {
        context.setFlag(665);
      }
      tearDown();
    }
    getIntent();
    isFinishing();
  }

  @Override
  public final void openIntent(Intent target, String appPackage, String appTitle) {
    LoggingIntentFactory loggingFactory = loggingIntentFactory.get();
    instantAppPackage = appPackage;
    title = appTitle;
    if (!loggingFactory.isActive()) {
      launchPhase = 2;
      startActivityForResult(target, REQUEST_CODE_OPT_IN_DIALOG);
      return;
    }
    if (loggingFactory.getState() == 5) {
      optInRequired = true;
      GoogleApiClientBuilder builder = new GoogleApiClientBuilder(this);
      builder.addApi(InstantApps.API);
      builder.setCallbacks(this, this);
      (optInDirector = new OptInDirector(builder, this,
          optInPolicyProvider.get(),
          LoggingIntentFactory.getLoggingContext(getIntent(), rootLoggingContext),
          LoggingIntentFactory.getEventMetadata(getIntent()),
          LoggingIntentFactory.isForceLastChance(getIntent())))
          .selectAccount(appTitle, false);
      return;
    }
    Intent optInIntent = loggingFactory.createIntent(this, appTitle, loggingContext, false);
    launchPhase = 2;
    startActivityForResult(optInIntent, REQUEST_CODE_OPT_IN_DIALOG);
  }

  @Override
  public final void handleIntent(Intent intent) {
    LOGGER.info("Received app-crash notification from %s",
        intent.getStringExtra("com.google.android.instantapps.supervisor.InstantAppPackageName"));
    clearLoadingCallbacks();
    LoggingContext context = loggingContext;
    if (context != null) {
      context.setFlag(667);
    }
    tearDown();
  }

  /** Forces the loading screen to show after the first deadline is reached. */
  public final void forceShowLoadScreen() {
    if (launchPhase != 2) {
      if (!loadingDone) {
        String.format("Force showing the loadscreen because the %d ms deadline is up.",
            Integer.valueOf(debugPreferences.getFirstDeadlineMs()));
        loggingContext.setFlag(626);
      }
      completeLoadingAnimated();
    }
  }

  /** Called when the second deadline is reached. */
  public final void onSecondDeadline() {
    // The passed deadline is remembered even when loading is not completed here, so launchApp can
    // complete it later.
    deadlinePassed = true;
    if (!(Boolean) deferLoadFlag.get() && launchPhase != 1) {
      return;
    }
    completeLoadingAnimated();
  }

  /**
   * Shows the failure dialog or falls back to the browser.
   */
  @Override
  public final void redirect() {
    // Used as the crash redirector: it shows the default failure message through the dialog or
    // browser fallback.
    getIntent();
    InstantAppLauncher3.showDialogOrLaunchBrowser(this, false, defaultFailureMessage(),
        isCallerAllowed());
  }

  @Override
  public final void finish2() {
    showLoadingFragment();
  }

  @Override
  public final OptInDirector getDirector() {
    return optInDirector;
  }

  /**
   * Gets the message we should show the user instead of the page.
   */
  private final String defaultFailureMessage() {
    return getString(2131886151);
  }

  /**
   * Pushes every piece of state known so far into the fragment and skips values that are still
   * null or unset, so it can be called at any point and repeatedly.
   */
  public final void updateFragmentState() {
    if (loadingFragment == null) {
      return;
    }
    Uri data = getIntent().getData();
    // The URL is shown as the message only when PlayStoreUris judges it instant-app eligible for
    // this launcher type.
    if (data != null && PlayStoreUris.isInstantAppEligible(data.toString(),
        LaunchController.getLauncherType(getIntent()))) {
      loadingFragment.setMessage(data.toString());
    }
    String appTitle = title;
    if (appTitle != null) {
      loadingFragment.setTitle(appTitle);
    }
    String appSubtitle = subtitle;
    if (appSubtitle != null) {
      loadingFragment.setSubtitle(appSubtitle);
    }
    Bitmap appIcon = icon;
    if (appIcon != null) {
      loadingFragment.setIcon(appIcon);
    }
    AtomReference details2 = details;
    if (details2 != null) {
      loadingFragment.setDetails(details2);
    }
    // While opt-in is required, progress is hidden, and for allowed callers the fragment is also
    // reset.
    if (optInRequired) {
      loadingFragment.hideProgress();
      if (isCallerAllowed()) {
        loadingFragment.reset();
      }
    }
    int status = cacheStatus;
    // cacheStatus 0 means launchApp has not run yet, so the indeterminate setting is left alone.
    if (status != 0) {
      loadingFragment.setIndeterminate(status == 1);
    }
    if (!TextUtils.isEmpty(appCategory)) {
      loadingFragment.onErrorReported(loadingStyle, appCategory);
    }
    loadingFragment.setProgress(progressValue);

    ChildLoadingFragment fragment = loadingFragment;
    fragment.animateEnabled = animateLoading;
    // progressPending is a one-shot set by onPrelaunchReady: progress is shown once and the flag
    // cleared.
    if (progressPending) {
      fragment.showProgress();
      progressPending = false;
    }
  }

  /** Returns true if the source is an internal navigation. */
  final boolean isInternalNavigation() {
    // True only for the INTERNAL_NAVIGATION action, and then either when no package is known yet
    // or when a process record exists for it; for example, any internal-navigation intent counts
    // before launchApp sets the package.
    Intent intent = getIntent();
    if (intent == null
        || !"INTERNAL_NAVIGATION".equals(intent.getAction())) {
      return false;
    }

    // the package can be null
    return instantAppPackage == null
        || processRecordManager.get().getRecordByName(instantAppPackage) != null;
  }

  @Override
  public final void setResultAndFinish(int resultCode, Intent data) {
    onActivityResult(REQUEST_CODE_OPT_IN_DIALOG, resultCode, data);
  }

  @Override
  public final void finish() {
    // finishCalled is read by tearDown to tell a finish() from other ways of finishing.
    super.finish();
    finishCalled = true;
  }

  @Override
  public final void onHide() {
    // Hiding the loading screen logs 632 and sets progress to 3 for the next updateFragmentState.
    loggingContext.setFlag(632);
    progressValue = 3;
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {}

  /** Publishes the supplied event. */
  private final void publishEvent(LogEvent event) {
    // Events are dropped while there is no launch data, e.g. on a blocked device or before
    // onCreate builds it.
    LaunchData2 data = launchData;
    if (data != null) {
      resultPublisher.publish(data, event);
    }
  }

  /** Convenience method for where extra information is not needed. */
  private final void emitEvent(int eventType) {
    LogEventBuilder logBuilder = LogEvent.builderFor(eventType);
    publishEvent(logBuilder.build());
  }

  /** Completes page load with animation. */
  private final void completeLoadingAnimated() {
    completeLoading(true);
  }

  /** Shows the failure for the given event type. */
  public final void showFailureStage(int eventType) {
    // Builds a bare event of the given type and routes it through showFailure, so it is both
    // published and shown.
    LogEventBuilder logBuilder = LogEvent.builderFor(eventType);
    showFailure(logBuilder.build());
  }

  final boolean isSecureAliasLaunch() {
    // True only when the intent targets the UrlHandlerSecureAlias component in this package; such
    // launches bypass the allow list and may supply version and flavor.
    Intent intent = getIntent();
    return (intent != null)
        && (
        new ComponentName(
        /* packageContext= */ this,
        /* className= */ "com.google.android.instantapps.supervisor.UrlHandlerSecureAlias")).equals(intent.getComponent());
  }

  @Override
  public final void setIcon(Bitmap bitmap) {
    // The bitmap is kept in a field so a fragment rebuilt later receives it again.
    icon = bitmap;
    updateFragmentState();
  }

  @Override
  public final void onPrelaunchReady() {
    // Marks progress to be shown once, at the next fragment update.
    progressPending = true;
    updateFragmentState();
  }

  @Override
  public final void showWarning(AtomReference atomReference) {
    // Stored like the icon, so it survives a fragment rebuild.
    details = atomReference;
    updateFragmentState();
  }

  @Override
  public final void setLaunchData(LaunchData2 data) {
    // Replaces the launch data that onCreate built; later results are published against this
    // object.
    this.launchData = data;
  }

  @Override
  public final void setProgress(float progress) {
    // The fraction is not stored, so an update that arrives with no fragment is lost.
    ChildLoadingFragment fragment = loadingFragment;
    if (fragment != null) {
      fragment.setProgressFraction(progress);
    }
  }

  /**
   * Shared by both startActivityForResult calls and setResultAndFinish; onActivityResult ignores
   * every other code.
   */
  private static final int REQUEST_CODE_OPT_IN_DIALOG = 50000;

  /** The account selected for this launch. */
  private String selectedAccount;

  /** Action requesting an alternate app. */
  private static final int ACTION_UNSUPPORTED = 2;
}
