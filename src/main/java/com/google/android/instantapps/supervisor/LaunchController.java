/*
 * Drives one instant app launch from the incoming intent to the started atom. start() requires the
 * listener, intent and logging context to be set. It prefetches DNS, opens a standby isolated
 * service connection, starts the application thread replacer and, once the GMS connection
 * succeeds, requests pre-launch info. onPreLaunchInfoResult then approves the launch (and fetches
 * atoms in prepareAtoms), shows opt-in, or aborts; continueAfterOptIn requests the info again.
 * startAtom needs atomFetched and waits on four futures. Listener callbacks are posted through
 * activityHandler and dropped once terminate() is called or the weakly held listener is gone.
 */
package com.google.android.instantapps.supervisor;

import static com.google.android.instantapps.util.Preconditions.checkNotNull;
import static com.google.android.instantapps.util.Preconditions.checkState;
import static com.google.common.util.concurrent.Futures.addCallback;
import static com.google.common.util.concurrent.Futures.allAsList;
import static com.google.common.util.concurrent.Futures.whenAllSucceed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.instantapps.InstantAppsApi;
import com.google.android.gms.instantapps.internal.AppInfo;
import com.google.android.gms.instantapps.internal.InstantAppPreLaunchInfo;
import com.google.android.gms.instantapps.internal.Route;
import com.google.android.instantapps.common.G;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.atom.AtomReference;
import com.google.android.instantapps.common.gms.GmsApiHelper;
import com.google.android.instantapps.common.loading.OptInPolicy;
import com.google.android.instantapps.common.logging.odyssey.LaunchResultLogger;
import com.google.android.instantapps.common.logging.odyssey.LogEvent;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.common.usercontext.UserContext;
import com.google.android.instantapps.supervisor.async.StepSequence;
import com.google.android.instantapps.supervisor.atom.AtomProvider;
import com.google.android.instantapps.supervisor.debug.DebugHooks;
import com.google.android.instantapps.supervisor.pm.LoadingException;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.IsolatedConnection;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.ui.optin.OptInLauncher;
import com.google.android.instantapps.supervisor.util.SignatureUtil;
import com.google.android.instantapps.util.Preconditions;
import com.google.android.wh.proto.nano.GcoreEvent;
import com.google.android.wh.proto.nano.WhProto;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;
import com.google.wireless.android.wh.common.nano.Metadata;

import dagger.Lazy;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

/**
 * Configured through the chained setters, each returning this, and then started once with start();
 * the setters are annotated for the main thread while most results arrive on worker threads.
 */
class LaunchController {

  private static final Logger logger = new Logger("LaunchController");

  /**
   * Metadata key read both from the instant app's manifest and from the supervisor's own manifest;
   * isApiLevelCompatible compares the two integer values.
   */
  private static final String AIA_COMPAT_API_MIN_VERSION = "aia-compat-api-min-version";

  private final Context context;
  private final Executor executor;
  private final ApplicationThreadReplacer applicationThreadReplacer;
  private final GmsApiHelper gmsApiHelper;
  private final PackageManager packageManager;
  private final UserContext userContext;
  private final PackageDataManager packageDataManager;
  private final LaunchResultLogger launchResultLogger;
  private final Lazy<AtomProvider> atomProvider;
  private final Lazy<AtomLauncher> atomLauncher;
  private final Lazy<ProcessRecordManagerImpl> processRecordManager;
  private final Lazy<IsolatedServiceFactory> isolatedServiceFactory;
  private final Lazy<OptInPolicy> optInPolicy;
  private final Lazy<OptInLauncher> optInLauncher;
  private final DebugHooks debugHooks;
  /**
   * Once set, getActiveListener returns null, so every posted callback becomes a no-op and the
   * launcher's isLaunchAllowed reports false.
   */
  private final AtomicBoolean terminate = new AtomicBoolean(false);
  /**
   * Set only after the atoms load and their signatures match in onAtomsFetched; startAtom throws
   * through checkState while this is false.
   */
  private final AtomicBoolean atomFetched = new AtomicBoolean(false);
  /**
   * Holds the last entry of the dependency list. It is written on a worker thread in
   * onDependenciesCalculated and read in startAtom.
   */
  private final AtomicReference<AtomReference> currentAtom = new AtomicReference<>();
  /**
   * Completed by startClearRunningInstantAppsState, either directly or from the GMS status
   * callback; a failed status makes startAtom abort.
   */
  private final SettableFuture<Void> clearRunningInstantAppsStateFuture = SettableFuture.create();
  /**
   * Set only in the accountId == 2 branch of onPreLaunchInfoResult. Atoms are fetched only inside
   * that same branch, so it is already set by the time atomFetched allows startAtom.
   */
  private final SettableFuture<Void> instantAppIconFuture = SettableFuture.create();
  /**
   * Linked through setFuture to the process setup future created in onDependenciesCalculated; it
   * can be linked only once.
   */
  private final SettableFuture<Void> isolatedProcessSetupFuture = SettableFuture.create();

  /**
   * Package names whose launch is refused; isInstantAppDisabled checks for an exact match.
   */
  private final SafePhenotypeFlag<List<String>> disabledInstantApps;
  /**
   * Host names resolved ahead of time by dnsPrefetch, one executor task per host.
   */
  private final SafePhenotypeFlag<List<String>> dnsPrefetchHostNames;

  /**
   * Held weakly so the controller does not keep the listener alive; once it is collected,
   * getActiveListener returns null and callbacks are skipped.
   */
  private WeakReference<Callbacks> weakRefListener;
  private LoggingContext loggingContext;
  private Intent incomingIntent;
  private String intentCallingPackage;
  private ActivityHandler activityHandler;
  /**
   * Assigned in start(); startAtom checks it is non-null, so start() must run first.
   */
  private ListenableFuture<Void> applicationThreadReplacerFuture;
  private boolean isLaunchedByPhonesky;

  @Inject
  @MainThread
  LaunchController(
      Context context,
      Executor executor,
      ApplicationThreadReplacer applicationThreadReplacer,
      GmsApiHelper gmsApiHelper,
      PackageManager packageManager,
      UserContext userContext,
      PackageDataManager packageDataManager,
      LaunchResultLogger launchResultLogger,
      Lazy<AtomProvider> atomProvider,
      Lazy<AtomLauncher> atomLauncher,
      Lazy<ProcessRecordManagerImpl> processRecordManager,
      Lazy<IsolatedServiceFactory> isolatedServiceFactory,
      Lazy<OptInPolicy> optInPolicy,
      Lazy<OptInLauncher> optInLauncher,
      SafePhenotypeFlag<List<String>> disabledInstantApps,
      SafePhenotypeFlag<List<String>> dnsPrefetchHostNames,
      DebugHooks debugHooks) {
    this.context = context;
    this.executor = executor;
    this.applicationThreadReplacer = applicationThreadReplacer;
    this.gmsApiHelper = gmsApiHelper;
    this.packageManager = packageManager;
    this.userContext = userContext;
    this.packageDataManager = packageDataManager;
    this.launchResultLogger = launchResultLogger;
    this.atomProvider = atomProvider;
    this.atomLauncher = atomLauncher;
    this.processRecordManager = processRecordManager;
    this.isolatedServiceFactory = isolatedServiceFactory;
    this.optInPolicy = optInPolicy;
    this.optInLauncher = optInLauncher;
    this.disabledInstantApps = disabledInstantApps;
    this.dnsPrefetchHostNames = dnsPrefetchHostNames;
    this.debugHooks = debugHooks;
  }

  @MainThread
  LaunchController setLoggingContext(LoggingContext loggingContext) {
    this.loggingContext = loggingContext;
    return this;
  }

  @MainThread
  LaunchController setListener(Callbacks listener) {
    this.weakRefListener = new WeakReference<>(listener);
    return this;
  }

  @MainThread
  LaunchController setIncomingIntent(Intent incomingIntent) {
    this.incomingIntent = incomingIntent;
    return this;
  }

  @MainThread
  LaunchController setIntentCallingPackage(String intentCallingPackage) {
    this.intentCallingPackage = intentCallingPackage;
    return this;
  }

  @MainThread
  LaunchController setActivityHandler(ActivityHandler activityHandler) {
    this.activityHandler = activityHandler;
    return this;
  }

  @MainThread
  LaunchController setIsLaunchedByPhonesky(boolean isLaunchedByPhonesky) {
    this.isLaunchedByPhonesky = isLaunchedByPhonesky;
    return this;
  }

  /**
   * Fails fast through checkNotNull unless setListener, setIncomingIntent and setLoggingContext
   * were called before this.
   */
  @MainThread
  void start() {
    checkNotNull(weakRefListener);
    checkNotNull(incomingIntent);
    checkNotNull(loggingContext);

    launchResultLogger.start(loggingContext);
    debugHooks.onLaunchStart(incomingIntent);
    logger.d("IsotopeApp: pid: %d", android.os.Process.myPid());

    // Only queues lookups on the executor, so it does not block the main thread.
    dnsPrefetch();

    // Runs on the executor; its outcome either ends the UI delay or aborts with 2504.
    executor.execute(this::createStandbyIsolatedServiceConnectionAndEndUiDelay);

    applicationThreadReplacerFuture = applicationThreadReplacer.start();

    // The body runs only if the GMS connection future succeeds; the combined future is not kept,
    // so a failed connection is not reported from here.
    whenAllSucceed(gmsApiHelper.getConnectionCallbackFuture())
        .call(
            () -> {
              loggingContext.logEvent(1307);
              getPreLaunchInfo();
              startClearRunningInstantAppsState();
              return null;
            },
            executor);
  }

  /**
   * Only raises the flag: work already in flight keeps running, but its listener callbacks and the
   * atom launch are suppressed.
   */
  @MainThread
  void terminate() {
    terminate.set(true);
  }

  /**
   * A null or empty account returns false and changes nothing. Otherwise the account is selected
   * and pre-launch info is requested again, so the result passes through onPreLaunchInfoResult a
   * second time.
   */
  @MainThread
  boolean continueAfterOptIn(String accountName) {
    if (TextUtils.isEmpty(accountName)) {
      return false;
    }
    userContext.setSelectedAccount(accountName);
    ExperimentUpdateService.startExperimentUpdate(context);
    getPreLaunchInfo();
    return true;
  }

  @MainThread
  void startAtom(Activity callingActivity) {
    // Throws unless onAtomsFetched has completed with matching signatures.
    checkState(atomFetched.get());
    checkNotNull(applicationThreadReplacerFuture);
    loggingContext.logEvent(618);

    // allAsList fails as soon as any one of the four futures fails, which leads to onFailure and
    // abort 2508; if any of them never completes, the launch keeps waiting.
    addCallback(
        allAsList(
            clearRunningInstantAppsStateFuture,
            applicationThreadReplacerFuture,
            isolatedProcessSetupFuture,
            instantAppIconFuture),
        new FutureCallback<List<Void>>() {
          @Override
          public void onSuccess(@Nullable List<Void> result) {
            // Terminated after the futures finished: the success path does nothing and the
            // listener is not told.
            if (!terminate.get()) {
              loggingContext.logEvent(614);
              atomLauncher
                  .get()
                  .launchAtom(
                      currentAtom.get(),
                      callingActivity,
                      activityHandler,
                      new AtomLauncher.LaunchCallbacks() {
                        // Checked by the launcher, so a terminate() that arrives during the launch
                        // can still stop it.
                        @Override
                        public boolean isLaunchAllowed() {
                          return !terminate.get();
                        }

                        @Override
                        public Bundle getAtomLaunchActivityOptions() {
                          Callbacks listener = getActiveListener();
                          if (listener != null) {
                            return listener.getAtomLaunchActivityOptions();
                          }
                          return null;
                        }

                        @WorkerThread
                        @Override
                        public void onComplete(boolean succeed) {
                          // onComplete arrives on a worker thread, so the result is posted to the
                          // main thread before the listener is touched.
                          runOnMainThread(
                              () -> {
                                Callbacks listener = getActiveListener();
                                if (listener != null) {
                                  if (succeed) {
                                    launchResultLogger.setResult(loggingContext, 2503);
                                    listener.onAtomStarted();
                                  } else {
                                    listener.abortLaunch(2508);
                                  }
                                }
                              });
                        }
                      });
            }
          }

          @Override
          public void onFailure(Throwable t) {
            // Reached when any of the four gating futures fails, for example when clearing the
            // running state fails.
            logger.e(t, "Exception while running startAtom");
            abortLaunch(2508);
          }
        },
        executor);
  }

  /**
   * Succeeds only when both the standby service is connected and the GMS connection is ready.
   * Failure of either aborts with 2504. The direct executor runs the callback on whichever thread
   * completes the last future.
   */
  private void createStandbyIsolatedServiceConnectionAndEndUiDelay() {
    IsolatedConnection standbyIsolatedServiceConnection =
        isolatedServiceFactory.get().createStandbyIsolatedServiceConnection(loggingContext);

    StepSequence.when(
            MoreExecutors.directExecutor(),
            standbyIsolatedServiceConnection.getOnServiceConnectedFuture(),
            gmsApiHelper.getConnectionCallbackFuture())
        .runCallback(
            new FutureCallback<Void>() {
              @Override
              public void onSuccess(Void result) {
                // The UI delay is ended only while the activity is running, through the handler's
                // own deferral.
                activityHandler.runWhenActivityIsRunning(
                    () -> {
                      Callbacks callbacks = getActiveListener();
                      if (callbacks != null) {
                        callbacks.endUiDelay();
                      }
                    });
              }

              @Override
              public void onFailure(@NonNull Throwable t) {
                logger.e(t, "Exception while creating Isolated Service Connection");
                runOnMainThread(
                    () -> {
                      Callbacks callbacks = getActiveListener();
                      if (callbacks != null) {
                        callbacks.abortLaunch(2504);
                      }
                    });
              }
            });
  }

  /**
   * Asynchronous; the result is delivered to onPreLaunchInfoResult on a worker thread.
   */
  private void getPreLaunchInfo() {
    loggingContext.logEvent(604);
    gmsApiHelper.getInstantAppPreLaunchInfo(
        incomingIntent, result -> onPreLaunchInfoResult(result));
  }

  /**
   * Posts to the main thread, where the abort is dropped if terminate() was called or the listener
   * was collected in the meantime.
   */
  private void abortLaunch(int result) {
    runOnMainThread(
        () -> {
          Callbacks callbacks = getActiveListener();
          if (callbacks != null) {
            callbacks.abortLaunch(result);
          }
        });
  }

  /**
   * Chooses one of three outcomes: approve, opt-in or abort. The accountId == 2 part that stores
   * the icon runs before that choice and also runs when the later checks abort.
   */
  @WorkerThread
  private void onPreLaunchInfoResult(InstantAppsApi.InstantAppPreLaunchInfoResult result) {
    loggingContext.logEvent(605);

    // After terminate() or listener collection the result is ignored entirely, with nothing logged
    // beyond the event above.
    if (getActiveListener() == null) {
      return;
    }

    if (!result.getStatus().isSuccess()) {
      logger.e("getInstantAppPreLaunchInfo failed: %s", result.getStatus().getStatusMessage());
      abortLaunch(2507);
      return;
    }

    InstantAppPreLaunchInfo info = result.getInstantAppPreLaunchInfo();

    logEventsFromGcore(info);

    // The intent's data URI later becomes the stored launch URI, so a missing intent or data
    // aborts here.
    if (info.getSanitizedInstantAppIntent() == null
        || info.getSanitizedInstantAppIntent().getData() == null) {
      loggingContext.logEvent(606);
      abortLaunch(2507);
      return;
    }

    int accountId = info.getDestination();
    String optInAccount = info.getAccountName();
    // Version taken from the pre-launch info (the static overload), not from any installed
    // package; 0 when it cannot be read.
    int versionCode = getVersionCode(info);

    WhProto.WhDimension whDimension = createDimension(info, versionCode);
    loggingContext.setWhDimension(whDimension);
    loggingContext.logEvent(2502);

    AppInfo appInfo = info.getAppInfo();
    // Closes a running process of the same package if its installed version differs, then stores
    // the title and icon and completes instantAppIconFuture.
    if (accountId == 2) {
      closeExistingAppIfDifferentVersion(appInfo.getPackageName(), versionCode);

      Bitmap icon = appInfo.getIcon();
      packageDataManager.setAppTitleAndIcon(appInfo.getPackageName(), appInfo.getTitle(), icon);
      instantAppIconFuture.set(null);
      runOnMainThread(
          () -> {
            Callbacks callbacks = getActiveListener();
            if (callbacks != null) {
              callbacks.onApplicationIconAvailable(icon);
            }
          });
    }

    // Approval needs both accountId == 2 and a non-empty account name; the disabled-list check
    // comes before the API level check.
    if ((accountId == 2) && !TextUtils.isEmpty(optInAccount)) {
      loggingContext.logEvent(607);

      userContext.setSelectedAccount(optInAccount);
      ExperimentUpdateService.startExperimentUpdate(context);

      if (isInstantAppDisabled(info)) {
        loggingContext.logEvent(621);
        abortLaunch(2507);
      } else if (!isApiLevelCompatible(appInfo)) {
        loggingContext.logEvent(626);
        abortLaunch(2507);
      } else {
        packageDataManager.setLaunchUri(
            appInfo.getPackageName(), info.getSanitizedInstantAppIntent().getData());
        // Atom preparation runs on the executor while the listener is told of the approval in
        // parallel.
        executor.execute(() -> prepareAtoms(info, versionCode, whDimension));

        runOnMainThread(
            () -> {
              Callbacks callbacks = getActiveListener();
              if (callbacks != null) {
                callbacks.onLaunchApprovedByGms(info);
              }
            });
      }

    } else if (optInLauncher.get().shouldOverrideOptInPolicy()
        ? isLaunchedByPhonesky ? true : optInPolicy.get().getOptInStatus().canShowOptin
        : accountId == 1 && info.getOptInIntent() != null) {

      // Reached when the opt-in condition holds. If the opt-in launcher overrides the policy, a
      // Phonesky launch always qualifies and otherwise the policy's canShowOptin decides; without
      // the override it needs accountId == 1 and a non-null opt-in intent.
      loggingContext.logEvent(
          new LogEvent.Builder(608)
              .eventMetadata(optInLauncher.get().getEventMetadata())
              .build());

      runOnMainThread(
          () -> {
            Callbacks callbacks = getActiveListener();
            if (callbacks != null) {
              callbacks.startOptIn(info.getOptInIntent());
            }
          });
    } else {
      // Neither approved nor eligible for opt-in.
      loggingContext.logEvent(609);
      abortLaunch(2507);
    }
  }

  /**
   * Copies the current flag list into a set on every call; the match is on the exact package name.
   */
  private boolean isInstantAppDisabled(InstantAppPreLaunchInfo info) {
    Set<String> disabledInstantAppsSet = new HashSet<>(disabledInstantApps.get());
    return disabledInstantAppsSet.contains(info.getAppInfo().getPackageName());
  }

  /**
   * True when the supervisor's declared level is at least the app's. For example, supervisor 5 and
   * app 3 give true, while supervisor 5 and app 6 give false. A key missing on both sides gives 0
   * >= 0, which is true. An unreadable manifest or version returns true, and an unreadable
   * supervisor package leaves false.
   */
  private boolean isApiLevelCompatible(AppInfo appInfo) {
    boolean result = false;
    int aiaApiVersionFromApp = 0;

    // Without a PackageInfo the value comes from the manifest proto. Integer.decode also accepts
    // hex and octal, so "0x10" yields 16; only the first entry with the key is used.
    if (appInfo.getPackageInfo() == null) {
      try {
        ApplicationManifest manifest =
            ApplicationManifest.parseFrom(appInfo.getManifestProtoBytes());
        for (Metadata metadata : manifest.application.metadata) {
          if (AIA_COMPAT_API_MIN_VERSION.equals(metadata.name)) {
            if (!TextUtils.isEmpty(metadata.value)) {
              aiaApiVersionFromApp = Integer.decode(metadata.value);
            }
            break;
          }
        }
      } catch (InvalidProtocolBufferNanoException e) {
        logger.e(e, "Received invalid manifest proto");
        return true;
      } catch (NumberFormatException e) {
        logger.e(e, "Invalid AIA API version in manifest: ");
        return true;
      }
    } else {
      ApplicationInfo app = appInfo.getPackageInfo().applicationInfo;
      if (app != null && app.metaData != null) {
        aiaApiVersionFromApp =
            app.metaData.getInt(AIA_COMPAT_API_MIN_VERSION, /* defaultValue= */ 0);
      }
    }

    // The supervisor reads this key from its own package metadata.
    try {
      int aiaApiVersionFromSupervisor =
          context
              .getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
              .metaData
              .getInt(AIA_COMPAT_API_MIN_VERSION, /* defaultValue= */ 0);
      result = aiaApiVersionFromSupervisor >= aiaApiVersionFromApp;
    } catch (PackageManager.NameNotFoundException e) {
      logger.e(e, "Can't read supervisor's metadata");
    }
    return result;
  }

  /**
   * downloadCompletedFuture is handed to the isolated process setup and is settled by the fetch
   * callbacks below, succeeding after the signature check passes or failing on a load or fetch
   * error.
   */
  @WorkerThread
  private void prepareAtoms(
      InstantAppPreLaunchInfo info, int versionCode, WhProto.WhDimension whDimension) {
    byte[] whDimensionBytes = WhProto.WhDimension.toByteArray(whDimension);
    SettableFuture<Void> downloadCompletedFuture = SettableFuture.create();
    atomProvider
        .get()
        .fetchAtoms(
            info,
            versionCode,
            whDimensionBytes,
            loggingContext,
            new AtomProvider.FetchAtomsCallbacks() {
              @WorkerThread
              @Override
              public void onDependenciesCalculated(List<AtomReference> atomDependenciesList) {
                // The last entry of the list is taken as the atom to launch; earlier entries are
                // not used here.
                AtomReference currentAtomReference =
                    atomDependenciesList.get(atomDependenciesList.size() - 1);
                currentAtom.set(currentAtomReference);

                packageDataManager.configurePackageData(info, loggingContext);
                ListenableFuture<Void> processSetupFuture =
                    atomLauncher
                        .get()
                        .setupIsolatedProcessForAppOnce(
                            currentAtomReference, downloadCompletedFuture, loggingContext);

                // setFuture returns false if the future was already set or linked, so a second
                // dependency calculation throws here instead of replacing the setup.
                Preconditions.checkState(
                    isolatedProcessSetupFuture.setFuture(processSetupFuture),
                    "Failed to set future for process setup.");

                runOnMainThread(
                    () -> {
                      Callbacks listener = getActiveListener();
                      if (listener != null) {
                        listener.onAtomReferenceAvailable(currentAtomReference);
                      }
                    });
              }

              @WorkerThread
              @Override
              public void onAtomsFetched(List<String> atomPathsList) {
                try {
                  // A LoadingException fails the download future, so the process setup waiting on
                  // it also sees the error, and the launch aborts with 2506.
                  packageDataManager.onAtomLoaded(
                      atomPathsList, info, G.enableGpu.get().booleanValue());
                } catch (LoadingException e) {
                  downloadCompletedFuture.setException(e);
                  logger.e(e, "Falling back to browser");
                  abortLaunch(2506);
                  return;
                }

                PackageInfo packageInfo =
                    packageDataManager.getPackageInfoForPackageName(
                        info.getAppInfo().getPackageName());
                // Compares against the signature stored for this package; only on a match is the
                // new signature stored and atomFetched set.
                if (!SignatureUtil.doSignaturesMatch(context, packageInfo)) {
                  logger.e(
                      ""
                          + "Signatures don't match - you can launch by clearing data for %s in "
                          + "Settings->Google->Instant Apps",
                      packageInfo.packageName);
                  abortLaunch(2506);
                } else {
                  SignatureUtil.storeSignature(context, packageInfo);
                  atomFetched.set(true);
                  downloadCompletedFuture.set(null);
                  runOnMainThread(
                      () -> {
                        Callbacks listener = getActiveListener();
                        if (listener != null) {
                          listener.onAtomFetched();
                        }
                      });
                }
              }

              @WorkerThread
              @Override
              public void onFailure(Exception e) {
                // The download future is always failed, but the log and abort happen only while a
                // listener is active.
                downloadCompletedFuture.setException(e);
                if (getActiveListener() != null) {
                  logger.e(e, "Exception while downloading and registering atom");
                  abortLaunch(2506);
                }
              }
            });
  }

  /**
   * Does nothing if the package is not known locally. For example, installed version 12 and
   * incoming 13 close the running process, while 13 and 13 leave it running.
   */
  private void closeExistingAppIfDifferentVersion(String packageName, int versionCode) {
    PackageInfo packageInfo = packageDataManager.getPackageInfoForPackageName(packageName);
    if (packageInfo != null && packageInfo.versionCode != versionCode) {
      ProcessRecord activityRecord = processRecordManager.get().getProcessRecordForPackage(
          packageName);
      if (activityRecord != null) {
        activityRecord.close();
      }
    }
  }

  /**
   * GMS is asked to clear the state only when no process records exist; otherwise the future
   * completes at once.
   */
  private void startClearRunningInstantAppsState() {
    if (processRecordManager.get().isEmpty()) {
      gmsApiHelper.clearRunningInstantAppsState(
          status -> {
            if (status.isSuccess()) {
              clearRunningInstantAppsStateFuture.set(null);
            } else {
              logger.e("clearRunningInstantAppsState failed: %s", status);
              clearRunningInstantAppsStateFuture.setException(
                  new RuntimeException("clearRunningInstantAppsState failed"));
            }
          });
    } else {
      clearRunningInstantAppsStateFuture.set(null);
    }
  }

  /**
   * Installed version of the calling package, or 0 when the package is not found.
   */
  private int getVersionCode(String packageName) {
    try {
      PackageInfo info = packageManager.getPackageInfo(packageName, 0);
      return info.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      logger.e(e, "Could not find %s", packageName);
      return 0;
    }
  }

  /**
   * Builds the logging dimension from the matched route, the calling package and the referrer.
   */
  @WorkerThread
  private WhProto.WhDimension createDimension(InstantAppPreLaunchInfo info, int versionCode) {
    WhProto.WhDimension whDimension = new WhProto.WhDimension();
    AppInfo appInfo = info.getAppInfo();
    if (appInfo != null) {
      whDimension.instantAppPackageName = appInfo.getPackageName();
    }
    whDimension.instantAppVersion = versionCode;
    Route route = info.getMatchingRoute();
    if (route != null) {
      if (!TextUtils.isEmpty(route.getPath())) {
        whDimension.urlMatchingRegex =
            new StringBuilder()
                .append(route.getHostPattern())
                .append(route.getPath())
                .toString();
      } else if (!TextUtils.isEmpty(route.getPathPrefix())) {
        // Capacity is the host length plus 2 for ".*" plus the prefix length. For example, host
        // "example.com" and prefix "/shop" give "example.com/shop.*", while path and pathPattern
        // are appended without a suffix.
        whDimension.urlMatchingRegex =
            new StringBuilder(
                    String.valueOf(route.getHostPattern()).length()
                        + 2
                        + String.valueOf(route.getPathPrefix()).length())
                .append(route.getHostPattern())
                .append(route.getPathPrefix())
                .append(".*")
                .toString();
      } else if (!TextUtils.isEmpty(route.getPathPattern())) {
        whDimension.urlMatchingRegex =
            new StringBuilder()
                .append(route.getHostPattern())
                .append(route.getPathPattern())
                .toString();
      } else {
        whDimension.urlMatchingRegex = route.getHostPattern();
      }
    }
    String callingPackage = this.intentCallingPackage;
    // An explicit calling package wins; the API_CALLER_PKG extra is used only when the intent is
    // signed.
    if (info.getIsIntentSigned() && TextUtils.isEmpty(callingPackage)) {
      callingPackage =
          info.getSanitizedInstantAppIntent()
              .getStringExtra("com.google.android.gms.instantapps.API_CALLER_PKG");
    }

    if (!TextUtils.isEmpty(callingPackage)) {
      whDimension.callingPackage = callingPackage;
      whDimension.callingPackageVersion = getVersionCode(callingPackage);
    }

    Uri referrer = info.getSanitizedInstantAppIntent().getParcelableExtra(Intent.EXTRA_REFERRER);
    if (referrer != null && referrer.getHost() != null && !referrer.getHost().isEmpty()) {
      if (referrer.getScheme().equals("android-app")) {
        whDimension.referrerPackage = referrer.getHost();
      } else {
        whDimension.referrerUrl = referrer.getHost();
      }
    }
    return whDimension;
  }

  /**
   * Prefers the PackageInfo version, falls back to the manifest proto, and returns 0 when there is
   * no AppInfo or the proto cannot be parsed.
   */
  private static int getVersionCode(InstantAppPreLaunchInfo info) {
    int versionCode = 0;

    AppInfo appInfo = info.getAppInfo();

    if (appInfo != null) {
      PackageInfo packageInfo = appInfo.getPackageInfo();
      if (packageInfo != null) {
        versionCode = packageInfo.versionCode;
      } else {
        try {
          ApplicationManifest manifest =
              ApplicationManifest.parseFrom(appInfo.getManifestProtoBytes());
          versionCode = manifest.versionCode;
        } catch (InvalidProtocolBufferNanoException e) {
          logger.e("Could not parse manifest proto bytes");
        }
      }
    }
    return versionCode;
  }

  /**
   * Replays events reported by GMS into a forked logging context, keeping their original
   * timestamps; an unparsable list is reported through Log.wtf and skipped.
   */
  private void logEventsFromGcore(InstantAppPreLaunchInfo info) {
    if (info.getEventListProtoBytes() != null) {
      GcoreEvent.EventListProto eventListProto;
      try {
        eventListProto = GcoreEvent.EventListProto.parseFrom(info.getEventListProtoBytes());
      } catch (InvalidProtocolBufferNanoException e) {
        Log.wtf("Supervisor", e);
        return;
      }
      if (eventListProto.events.length != 0) {
        LoggingContext forked = loggingContext.fork();
        for (GcoreEvent.EventProto event : eventListProto.events) {
          forked.logEvent(
              new LogEvent.Builder((int) event.eventType)
                  .eventTimeMs(event.timestampMillis)
                  .build());
        }
      }
    }
  }

  /**
   * Every listener callback goes through this post, so callbacks keep the order of the handler's
   * queue.
   */
  private void runOnMainThread(Runnable runnable) {
    activityHandler.post(runnable);
  }

  /**
   * Null after terminate() or once the weakly held listener is collected; every caller checks for
   * null before using the listener.
   */
  private Callbacks getActiveListener() {
    if (terminate.get()) {
      return null;
    }
    return weakRefListener.get();
  }

  /**
   * Each host is resolved in its own executor task, and the resolved address is discarded; only
   * failures are logged.
   */
  private void dnsPrefetch() {
    List<String> prefetchHosts = dnsPrefetchHostNames.get();

    for (String host : prefetchHosts) {
      executor.execute(
          () -> {
            try {
              InetAddress.getByName(host);
            } catch (UnknownHostException e) {
              loggingContext.logEvent(632);
              logger.e(e, "for host %s", host);
            }
          });
    }
  }

  /** Callbacks for this class. These should be called on main thread */
  @MainThread
  interface Callbacks {

    /**
     * Sent after approval while atoms are still being fetched in the background.
     */
    void onLaunchApprovedByGms(InstantAppPreLaunchInfo info);

    void startOptIn(Intent optInIntent);

    /**
     * This class passes 2504, 2506, 2507 or 2508.
     */
    void abortLaunch(int reason);

    /**
     * Sent once the standby isolated service and the GMS connection are both ready.
     */
    void endUiDelay();

    void onApplicationIconAvailable(Bitmap icon);

    void onAtomReferenceAvailable(AtomReference atomReference);

    void onAtomFetched();

    /**
     * May return null, which the launcher receives as no activity options.
     */
    Bundle getAtomLaunchActivityOptions();

    void onAtomStarted();
  }
}
