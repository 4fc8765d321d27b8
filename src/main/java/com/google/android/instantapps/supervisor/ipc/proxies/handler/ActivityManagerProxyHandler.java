/*
 * Intercepts the activity manager binder calls an instant app makes, then rewrites, refuses or
 * answers them locally before anything reaches the real service through the ProxyHandler. Nearly
 * every handler first looks up the caller's ProcessRecord, package info and manifest by
 * Binder.getCallingUid(). Intents then pass through transformActivityIntent,
 * transformEnforceServiceIntent or getBroadcastIntent. These map the app's own components onto
 * host classes and send foreign targets to the SandboxEnforcer for a decision. Replies such as
 * task lists, provider holders and intent senders are filtered or wrapped so the app sees only its
 * own entries. Phenotype flags switch intent logging, resolution and enforcement, and the
 * ProcessRecordManager is the shared state tying binders and caller ids to records.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.handler;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.ActivityManager;
import android.app.ActivityManager.RecentTaskInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.TaskDescription;
import android.app.ApplicationErrorReport.CrashInfo;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.IBinder;
import android.os.IInterface;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.os.Trace;
import android.widget.RemoteViews;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.config.api.ProxyHandler;
import com.google.android.instantapps.supervisor.activity.ShowAppDetails;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.instrument.InstrumentationHelper;
import com.google.android.instantapps.supervisor.ipc.common.SandboxEnforcer;
import com.google.android.instantapps.supervisor.ipc.proxies.ContentProviderProxy;
import com.google.android.instantapps.supervisor.ipc.proxies.IsolatedAppThreadImpl;
import com.google.android.instantapps.supervisor.ipc.proxies.handler.util.ImplicitIntentUtil;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist$IntentEnforcement;
import com.google.android.instantapps.supervisor.permissions.GrantPermissionsTrampoline;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.process.AppLifeCycleListener;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.process.common.IsolatedAppThread;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.android.wh.proto.WhProto$SecurityInfo;
import com.google.wireless.android.wh.common.ApplicationManifest;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import unnamed.ActivityFinisher;
import unnamed.BadgeIconHelper;
import unnamed.EventTypeConverter;
import unnamed.Inject;
import unnamed.LogEvent;
import unnamed.LogEventBuilder;
import unnamed.PhenotypeFlags2;
import unnamed.ReflectionException;
import unnamed.RemoteViewsIconPatcher;
import unnamed.ResourceIconCache;

/**
 * Handler that proxies IBinder calls to the IActivityManager. */
public class ActivityManagerProxyHandler implements ActivityFinisher {

  private static final Logger logger = new Logger("IActivityManagerProxy");

  static final String CLASS_NAME =
      "com.google.android.instantapps.supervisor.ipc.proxies.handler.ActivityManagerProxyHandler";

  /** See ActivityManager.INTENT_SENDER_* */
  static final int INTENT_SENDER_BROADCAST = 1;
  /**
   * getIntentSender transforms every intent for the BROADCAST, ACTIVITY and SERVICE types. It
   * passes ACTIVITY_RESULT intents through untouched and returns null for any other type value.
   */
  static final int INTENT_SENDER_ACTIVITY = 2;
  static final int INTENT_SENDER_ACTIVITY_RESULT = 3;
  public static final int INTENT_SENDER_SERVICE = 4;

  /** See ActivityManager.START_* */
  static final int START_PERMISSION_DENIED = -4;

  /**
   * Field read from, and written back into, the holder object that getContentProvider receives.
   * This is how the real provider interface is swapped for a ContentProviderProxy.
   */
  static final String CONTENT_PROVIDER_HOLDER_PROVIDER_FIELD = "provider";

  /** finishTask flag passed to IActivityManager#finishActivity. */
  private static final int FINISH_TASK_WITH_ROOT_ACTIVITY = 1;

  private final Context context;
  private final PackageManager packageManager;
  private final PackageDataManager packageDataManager;
  private final PermissionChecker permissionChecker;
  private final ProcessRecordManager processRecordManager;
  private final ReflectionUtils reflectionUtils;
  private final BroadcastWhitelist broadcastWhitelist;
  private final SandboxEnforcer sandboxEnforcer;
  /**
   * Raw activity manager object taken once from ServiceManagerHelper. doFinishActivity and
   * doUnbindService call it directly by reflection, without going through a ProxyHandler.
   */
  private final Object activityManagerNative;
  /**
   * Used only by getProcessMemoryInfo, and there only to query the caller's own pid.
   */
  private final ActivityManager activityManager;
  private final InstrumentationHelper instrumentationHelper;
  /**
   * Activity class that getLaunchIntent targets, with action INTERNAL_NAVIGATION, when a component
   * is addressable but its atom is not available.
   */
  private final Class urlHandlerClass;

  /**
   * Not read here; it is handed to every ContentProviderProxy built in getContentProvider.
   */
  private final SafePhenotypeFlag allowOpenTypedAssetFile;

  // Disabling local content provider handling will cause all local requests
  // to return null.
  private final SafePhenotypeFlag disableLocalContentProviderHandling;

  // Logs all attempts to proxy requests to providers in the calling instant app.
  private final SafePhenotypeFlag logLocalContentProviderProxyAttempts;

  // Indicates if explicit resolution of implicit intents using package manager is enabled.
  private final SafePhenotypeFlag enableExplicitIntentResolution;

  // Indicates whether the supervisor should *enforce* resolved intents for all relevant methods,
  // in addition to logging.
  private final SafePhenotypeFlag enforceResolvedIntents;

  // Indicates whether the supervisor should log some API calls which use unresolved implicit intents
  // as arguments.
  private final SafePhenotypeFlag logImplicitIntents;

  /**
   * Queries the caller's own manifest for activities or services that match an implicit intent.
   * getComponentForSourceAtom and resolveServiceIntentComponentName take only the first hit.
   */
  private final ImplicitIntentUtil implicitIntentUtil;

  /**
   * Receives every crash reported through handleApplicationCrash, together with the foreground
   * state of the process.
   */
  private final AppLifeCycleListener lifeCycleListener;

  /**
   * Injection entry point. It takes the ActivityManager from the context's ACTIVITY_SERVICE and
   * delegates to the full constructor, so the two constructors differ only in where that manager
   * comes from.
   */
  @Inject
  public ActivityManagerProxyHandler(
      Context context,
      PackageManager packageManager,
      PackageDataManager packageDataManager,
      PermissionChecker permissionChecker,
      ProcessRecordManager processRecordManager,
      ReflectionUtils reflectionUtils,
      BroadcastWhitelist broadcastWhitelist,
      SandboxEnforcer sandboxEnforcer,
      ServiceManagerHelper serviceManagerHelper,
      InstrumentationHelper instrumentationHelper,
      AppLifeCycleListener lifeCycleListener,
      Class urlHandlerClass,
      ImplicitIntentUtil implicitIntentUtil,
      SafePhenotypeFlag allowOpenTypedAssetFile,
      SafePhenotypeFlag disableLocalContentProviderHandling,
      SafePhenotypeFlag logLocalContentProviderProxyAttempts,
      SafePhenotypeFlag enableExplicitIntentResolution,
      SafePhenotypeFlag enforceResolvedIntents,
      SafePhenotypeFlag logImplicitIntents) {
    this(
        context,
        packageManager,
        packageDataManager,
        permissionChecker,
        processRecordManager,
        reflectionUtils,
        broadcastWhitelist,
        sandboxEnforcer,
        serviceManagerHelper,
        instrumentationHelper,
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE),
        lifeCycleListener,
        urlHandlerClass,
        implicitIntentUtil,
        allowOpenTypedAssetFile,
        disableLocalContentProviderHandling,
        logLocalContentProviderProxyAttempts,
        enableExplicitIntentResolution,
        enforceResolvedIntents,
        logImplicitIntents);
  }

  /**
   * activityManager must be non-null, because checkNotNull throws NullPointerException otherwise.
   * The native manager object is fetched once from serviceManagerHelper and reused for every
   * reflective call this handler makes.
   */
  public ActivityManagerProxyHandler(
      Context context,
      PackageManager packageManager,
      PackageDataManager packageDataManager,
      PermissionChecker permissionChecker,
      ProcessRecordManager processRecordManager,
      ReflectionUtils reflectionUtils,
      BroadcastWhitelist broadcastWhitelist,
      SandboxEnforcer sandboxEnforcer,
      ServiceManagerHelper serviceManagerHelper,
      InstrumentationHelper instrumentationHelper,
      ActivityManager activityManager,
      AppLifeCycleListener lifeCycleListener,
      Class urlHandlerClass,
      ImplicitIntentUtil implicitIntentUtil,
      SafePhenotypeFlag allowOpenTypedAssetFile,
      SafePhenotypeFlag disableLocalContentProviderHandling,
      SafePhenotypeFlag logLocalContentProviderProxyAttempts,
      SafePhenotypeFlag enableExplicitIntentResolution,
      SafePhenotypeFlag enforceResolvedIntents,
      SafePhenotypeFlag logImplicitIntents) {
    this.context = context;
    this.packageManager = packageManager;
    this.packageDataManager = packageDataManager;
    this.permissionChecker = permissionChecker;
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
    this.broadcastWhitelist = broadcastWhitelist;
    this.sandboxEnforcer = sandboxEnforcer;
    this.activityManagerNative = serviceManagerHelper.getActivityManager();
    this.activityManager = checkNotNull(activityManager);
    this.instrumentationHelper = instrumentationHelper;
    this.lifeCycleListener = lifeCycleListener;
    this.urlHandlerClass = urlHandlerClass;
    this.implicitIntentUtil = implicitIntentUtil;
    this.allowOpenTypedAssetFile = allowOpenTypedAssetFile;
    this.disableLocalContentProviderHandling = disableLocalContentProviderHandling;
    this.logLocalContentProviderProxyAttempts = logLocalContentProviderProxyAttempts;
    this.enableExplicitIntentResolution = enableExplicitIntentResolution;
    this.enforceResolvedIntents = enforceResolvedIntents;
    this.logImplicitIntents = logImplicitIntents;
  }

  /**
   * Returned by getServiceController so other code can stop or unbind a service through this
   * handler. Stopping goes through the host Context, and unbinding goes straight to the native
   * manager; neither call passes through the ProxyHandler.
   */
  private final ServiceController serviceController =
      new ServiceController() {
        @Override
        public void requestStopService(Intent intent) {
          doStopService(intent);
        }

        @Override
        public void requestUnbindService(IBinder connection) {
          doUnbindService(connection);
        }
      };

  // Converts Icon resources in notifications so that they can be used by SystemUI.
  private Notification convertNotificationAssets(Notification original, int uid) {
    // Null in gives null out, so setServiceForeground can pass a missing notification straight
    // through.
    if (original == null) {
      return null;
    }

    // All edits happen on a clone, so the caller's Notification object stays unmodified; the clone
    // is what gets forwarded.
    Notification clone = original.clone();
    // Resource icons in the notification refer to the instant app's resources, so the cache is
    // built on the calling uid's Resources. checkNotNull throws NullPointerException if none are
    // known for that uid.
    Resources resources = packageDataManager.getResourcesForUid(uid);
    ResourceIconCache cache = new ResourceIconCache(checkNotNull(resources));
    RemoteViewsIconPatcher remoteViewsIconPatcher = new RemoteViewsIconPatcher(cache);

    // resolveIcon may hand back a different Icon object. The reference comparisons below use this
    // to tell whether a replacement happened.
    Icon largeIcon = clone.getLargeIcon();
    largeIcon = cache.resolveIcon(largeIcon);
    Icon smallIcon = clone.getSmallIcon();
    smallIcon = cache.resolveIcon(smallIcon);

    // Direct update Notification fields that represent Resources as Icons.
    if (largeIcon != null && clone.getLargeIcon() != largeIcon) {
      // Notification offers no setter for these icons, so the private fields are written by
      // reflection. A null or unchanged result leaves the original icon in place.
      ReflectionUtils.setFieldValue(Notification.class, "mLargeIcon", clone, largeIcon);
    }
    if (smallIcon != null && clone.getSmallIcon() != smallIcon) {
      ReflectionUtils.setFieldValue(Notification.class, "mSmallIcon", clone, smallIcon);
    }
    // Update icons inside RemoteViews.
    remoteViewsIconPatcher.updateIcons(
        (RemoteViews) ReflectionUtils.getFieldValue(Notification.class, "contentView", clone));
    // The three RemoteViews layouts are patched with the same icon cache. A notification without
    // one of these layouts passes that field's null value straight to updateIcons.
    remoteViewsIconPatcher.updateIcons(
        (RemoteViews) ReflectionUtils.getFieldValue(Notification.class, "bigContentView", clone));
    remoteViewsIconPatcher.updateIcons(
        (RemoteViews) ReflectionUtils.getFieldValue(Notification.class, "headsUpContentView", clone));
    return clone;
  }

  /**
   * Struct used to include data used to transform Intents while also exposing attributes that
   * need to be modified to handle differences in Intent handling between Services and Activities.
   */
  static class TransformedIntentData {
    // Intent with local modifications that can be used on the Supervisor (may not equal the
    // original input Intent depending on the API and whether or not an Intent was transformed).
    public final Intent transformedIntent;

    // Component the caller targeted; startService reports it back instead of the shadow component.
    public final ComponentName originalComponentName;

    /**
     * Either field may be null. startService substitutes originalComponentName into its reply only
     * when it is non-null, and getIntentSender refuses the request when transformedIntent is null.
     */
    TransformedIntentData(Intent transformedIntent, ComponentName originalComponentName) {
      this.transformedIntent = transformedIntent;
      this.originalComponentName = originalComponentName;
    }
  }

  /**
   * Collects the caller's process record, package info and manifest by calling uid. It returns
   * null when any of them is missing or the process is not alive, so bindService, peekService and
   * startService treat an unknown or dead caller as a refused request rather than an error.
   * Logging and implicit resolution stay off on this path.
   */
  private TransformedIntentData transformEnforceServiceIntent(
      Intent input, IBinder connection, boolean throwOnBlocked) {
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    PackageInfoWrapper callingPackageInfo =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    ApplicationManifest callingAppManifest =
        packageDataManager.getApplicationManifestForUid(Binder.getCallingUid());
    if (processRecord == null
        || !processRecord.isAlive()
        || callingPackageInfo == null
        || callingAppManifest == null) {
      return null;
    }
    return transformEnforceServiceIntent(
        input,
        connection,
        throwOnBlocked,
        callingPackageInfo.getPackageInfo(),
        callingAppManifest,
        processRecord);
  }

  /**
   * Shorthand for callers that already hold the caller's data. It passes no logging context and
   * disables implicit resolution.
   */
  private TransformedIntentData transformEnforceServiceIntent(
      Intent input,
      IBinder connection,
      boolean throwOnBlocked,
      PackageInfo callingPackageInfo,
      ApplicationManifest callingAppManifest,
      ProcessRecord callingProcessRecord) {
    return transformEnforceServiceIntent(
        input,
        connection,
        throwOnBlocked,
        callingPackageInfo,
        callingAppManifest,
        callingProcessRecord,
        null,
        false);
  }

  /**
   * Most Intent-transforming logic is shared between Activity and Service APIs. This method inspects
   * and potentially transforms the provided Intent to handle it, and then returns the transformed
   * Intent. Some Intent transformations cannot be used across both APIs; this method will populate
   * an extra bit of data missing otherwise.
   *
   * @param loggingContext non-null if intent logging is enabled.
   * @param enableImplicitIntentResolution when true, unresolved intents which pass allow list
   *     verification are resolved and passed to the wrapped service API. Explicit and unresolved
   *     intents are treated the same without this flag.
   */
  private TransformedIntentData transformEnforceServiceIntent(
      Intent input,
      IBinder connection,
      boolean throwOnBlocked,
      PackageInfo callingPackageInfo,
      ApplicationManifest callingAppManifest,
      ProcessRecord callingProcessRecord,
      LoggingContext loggingContext,
      boolean enableImplicitIntentResolution) {

    // For an explicit intent this is its own component. Otherwise it is the first service in the
    // caller's manifest that matches the intent, or null when none matches.
    ComponentName component =
        resolveServiceIntentComponentName(
            callingProcessRecord, input, callingPackageInfo, callingAppManifest);

    boolean allowed = false;
    // Own-package path. The target package (the explicit package if set, else the component's
    // package) must equal the caller's package name. If no component is found, allowed stays false
    // and the request falls to the unsupported-service check below.
    if (doesPackageMatch(getIntentTargetPackage(input), callingPackageInfo)) {
      if (component != null) {
        allowed = true;
        String className = component.getClassName();
        if (className != null) {
          // Throws RuntimeException when the class is not among the caller's declared services, so
          // naming an undeclared class aborts the call instead of returning null.
          verifyServiceClassDeclared(callingPackageInfo, className);
        }

        // Hands the connection binder and component to the process record before the intent is
        // rewritten. bindService supplies its connection here; every other caller passes null.
        callingProcessRecord.resolveClass(connection, component, 0);

        // The resolved component is written into the caller's Intent object itself, because
        // getServiceIntent looks up the mapped host class from that component.
        if (input.getComponent() == null) {
          input.setComponent(component);
        }

        // The forwarded intent targets the host class mapped to the component and carries the
        // original intent as an extra. If no class is mapped, the result is null and the caller
        // declines the request. The original component is kept so startService can report it back.
        Intent serviceIntent = getServiceIntent(callingProcessRecord, input);
        if (serviceIntent == null) {
          return null;
        } else {
          return new TransformedIntentData(serviceIntent, component);
        }
      }
    } else if (sandboxEnforcer.doesServiceAllowInstantAppClient(input, callingPackageInfo)) {
      // Foreign path, reached after the SandboxEnforcer approves the target. With resolution
      // enabled, an untargeted intent is resolved through PackageManager into a copy with package
      // and component set. The result is logged under the resolved or unresolved event, and a
      // failed resolution leaves the original intent in use.
      if (enableImplicitIntentResolution) {
        Intent intentToUse = resolveServiceIntent(input, callingPackageInfo);
        logIntentResolutionResults(
            loggingContext,
            1387,
            1388,
            input,
            intentToUse);
        if (intentToUse != null) {
          input = intentToUse;
        }
      }

      // Play's split install service bind is redirected to the Supervisor.
      if ("com.android.vending".equals(input.getPackage())
          && "com.google.android.play.core.splitinstall.BIND_SPLIT_INSTALL_SERVICE".equals(
              input.getAction())) {
        // The bind is redirected by rewriting the package to a fixed package string of this app.
        // This happens only when both the package and the action match exactly.
        input.setPackage("com.google.android.instantapps.supervisor");
      }
      allowed = true;
    }

    // Unapproved requests are refused only when enforceUnsupportedService returns true. The check
    // is keyed by the component string or, without a component, by the action. If it returns
    // false, the intent is forwarded unchanged. throwOnBlocked chooses between throwing
    // IllegalArgumentException and returning null.
    if (!allowed) {
      if (sandboxEnforcer.enforceUnsupportedService(
          component == null ? input.getAction() : component.toString())) {
        if (throwOnBlocked) {
          throw new IllegalArgumentException("Intent is not available to instant apps: " + input);
        }
        return null;
      }
    }
    // Reached for approved foreign intents and for unapproved ones the enforcer let through.
    // component is null for implicit intents, so startService then keeps the real reply.
    return new TransformedIntentData(input, component);
  }

  /** Fills in the calling instant app's own process information. */
  public void getMyMemoryState(ProxyHandler proxyHandler, RunningAppProcessInfo outInfo) {
    // Fills the caller's outInfo object in place; no call reaches the real activity manager.
    fillInProcessInfo(outInfo);
  }

  /**
   * Returns a one-element list holding only the caller's own entry, so the app never sees other
   * processes.
   */
  public List getRunningAppProcesses(ProxyHandler proxyHandler) {
    List<RunningAppProcessInfo> list = new ArrayList<>();
    RunningAppProcessInfo myInfo = new RunningAppProcessInfo();
    fillInProcessInfo(myInfo);
    list.add(myInfo);

    return list;
  }

  /**
   * Fills in the {@link ActivityManager.RunningAppProcessInfo} with known metadata and attribution
   * information.
   */
  private void fillInProcessInfo(RunningAppProcessInfo outInfo) {
    // Reports fixed values: foreground importance, a moderate trim level and an unknown reason,
    // whatever the real state is. An unregistered uid gets the process name Unknown, while pid and
    // uid still come from Binder.
    PackageInfoWrapper wrapper = packageDataManager.getPackageInfoForUid(Binder.getCallingUid());

    outInfo.processName =
        wrapper != null ? wrapper.getPackageInfo().packageName : "Unknown";
    outInfo.pid = Binder.getCallingPid();
    outInfo.uid = Binder.getCallingUid();
    outInfo.lastTrimLevel = ComponentCallbacks2.TRIM_MEMORY_MODERATE;
    outInfo.importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    outInfo.importanceReasonCode = RunningAppProcessInfo.REASON_UNKNOWN;
  }

  /**
   * Implements ActivityFinisher by finishing the token's activity directly through
   * doFinishActivity. Any failure is logged and rethrown as IllegalStateException that wraps the
   * cause.
   */
  @Override
  public void forceFinishActivity(IBinder token) {
    try {
      doFinishActivity(token);
    } catch (Exception e) {
      logger.error(e, "Exception while finishing activity");
      throw new IllegalStateException("IActivityManager: error during finishActivity", e);
    }
  }

  /**
   * The call is never forwarded, so providers the instant app publishes are not registered with
   * the real service.
   */
  public void publishContentProviders(
      ProxyHandler proxyHandler, Object caller, Object providers) {}

  /**
   * The intent must pass transformActivityIntent with request code 0. A refused intent and a null
   * reply from the service both give -1, and an unknown caller gets SecurityException.
   */
  public Object addAppTask(
      ProxyHandler proxyHandler,
      IBinder token,
      Intent intent,
      TaskDescription description,
      Bitmap thumbnail)
      throws RemoteException {
    intent = transformActivityIntent(Binder.getCallingUid(), intent, 0);
    if (intent == null) {
      return -1;
    }
    Object result = proxyHandler.invokeMethod(token, intent, description, thumbnail);
    return result == null ? -1 : result;
  }

  /**
   * Not forwarded. The app thread binder from the caller is wrapped in an IsolatedAppThreadImpl
   * and attached to the caller's process record, and an unknown caller gets SecurityException.
   * doBindApplication later drives the thread stored in that record.
   */
  public void attachApplication(ProxyHandler proxyHandler, Object arg) {
    IBinder appThreadBinder = (IBinder) arg;
    IsolatedAppThread appThread =
        new IsolatedAppThreadImpl(appThreadBinder, reflectionUtils, instrumentationHelper);
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (processRecord == null) {
      throw new SecurityException(
          new StringBuilder(42)
              .append("Instant app not found with UID ")
              .append(Binder.getCallingUid())
              .toString());
    }
    processRecord.bindAppThread(appThread);
  }

  public void activityStopped(
      ProxyHandler proxyHandler,
      IBinder token,
      Bundle state,
      PersistableBundle persistentState,
      CharSequence description) {
    // Only the token and description reach the real service. A RemoteException is logged and not
    // rethrown, so the app's stop completes either way.
    try {
      // state and persistentState are not forwarded.
      proxyHandler.invokeMethod(token, null, null, description);
    } catch (RemoteException e) {
      logger.error(e, "Exception happened in activityStopped");
    }
  }

  /**
   * The connection arrives as a raw IBinder and is turned back into the platform's service
   * connection interface before forwarding. A refused intent returns 0 and nothing is bound.
   */
  public Object bindService(
      ProxyHandler proxyHandler,
      Object caller,
      IBinder binder,
      Intent intent,
      String resolvedType,
      Object connection,
      int flags,
      int userId)
      throws RemoteException {
    IBinder c = (IBinder) connection;
    TransformedIntentData transformedData = transformEnforceServiceIntent(intent, c, false);
    if (transformedData == null) {
      return 0;
    }
    return proxyHandler.invokeMethod(
        caller,
        binder,
        transformedData.transformedIntent,
        resolvedType,
        ReflectionUtils.asInterface(reflectionUtils.getServiceConnectionClass(), c),
        flags,
        userId);
  }

  /**
   * Wrapper that logs the process name and rethrows any failure of doBindApplication as
   * IllegalStateException.
   */
  public void bindApplication(ProcessRecord processRecord) {
    try {
      doBindApplication(processRecord);
    } catch (Exception exception) {
      logger.error(
          exception, "Exception while binding application (%s)", processRecord.getProcessName());
      throw new IllegalStateException("IActivityManager: error during bind application", exception);
    }
  }

  /** Fetches the packageInfo and other values related to this Application and binds it. */
  public void doBindApplication(ProcessRecord processRecord) {
    // Uses the app thread stored in the record, which attachApplication sets. The package info
    // lookup uses the record's id and must succeed, or checkNotNull throws NullPointerException.
    IsolatedAppThread appThread = processRecord.getAppThread();
    PackageInfoWrapper targetPackageInfo =
        packageDataManager.getPackageInfoForUid(processRecord.getPid());
    checkNotNull(targetPackageInfo);
    // The app receives a copy of the host's current configuration, not the host's own instance.
    Configuration config = new Configuration();
    config.setTo(context.getResources().getConfiguration());

    LoggingContext loggingContext = packageDataManager.getAppLoggingContext(processRecord.getPid());
    if (loggingContext != null) {
      loggingContext.setFlag(908);
    }
    android.os.Process.getElapsedCpuTime();
    // The trace section brackets the remote bind so it appears as instantBindApplication in system
    // traces. Compatibility info comes from a hidden Resources method called by name.
    Trace.beginSection("instantBindApplication");
    appThread.bindApplication(
        targetPackageInfo.getPackageInfo(),
        config,
        ReflectionUtils.invokeMethodByName(Resources.class, context.getResources(), "getCompatibilityInfo"));
    processRecord.kill();
    Trace.endSection();
  }

  /**
   * Forwards the call, then keeps only tasks whose persistentId the caller's record has a
   * capability for. Null items, items without task info and a reply that is not a List are
   * dropped, which can give an empty list. A missing record throws NullPointerException.
   */
  public Object getAppTasks(ProxyHandler proxyHandler, String callingPackage)
      throws RemoteException {
    List<Object> retval = new ArrayList<>();
    Object result = proxyHandler.invokeMethod(callingPackage);
    if (result instanceof List) {
      int uid = Binder.getCallingUid();
      ProcessRecord processRecord = processRecordManager.getRecordByPid(uid);
      checkNotNull(processRecord);
      for (Object item : (List) result) {
        if (item != null) {
          RecentTaskInfo taskInfo =
              (RecentTaskInfo) ReflectionUtils.invokeMethodByClassName("android.app.IAppTask", item, "getTaskInfo");
          if (taskInfo != null && processRecord.hasCapability(taskInfo.persistentId)) {
            retval.add(item);
          }
        }
      }
    }
    return retval;
  }

  public Object getContentProvider(
      ProxyHandler proxyHandler, Object caller, String name, int userId, boolean stable)
      throws RemoteException, ReflectionException {
    // Providers fall into two groups. The caller's own authorities are forwarded as they are.
    // Foreign authorities need a whitelist entry and, unless the provider is instant-app aware,
    // have their interface wrapped in a ContentProviderProxy.
    PackageInfoWrapper targetInfo = packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (targetInfo == null) {
      throw new SecurityException(
          new StringBuilder(42)
              .append("Instant app not found with UID ")
              .append(Binder.getCallingUid())
              .toString());
    }

    // Checks whether the requested provider belongs to the calling instant app itself.
    boolean isThisPackage = false;
    // Each declared authority must equal the requested name exactly. A null providers array means
    // the app has no own providers, so every name counts as foreign.
    if (targetInfo.getPackageInfo().providers != null) {
      for (ProviderInfo provider : targetInfo.getPackageInfo().providers) {
        if (provider.authority.equals(name)) {
          isThisPackage = true;
          break;
        }
      }
    }

    // Logs requests for the app's own providers. The event type is 1385, switched to 1386 when
    // PackageManager also resolves the authority on the device, and the authority is recorded in
    // the security info.
    if (isThisPackage && (Boolean) logLocalContentProviderProxyAttempts.get()) {
      LoggingContext loggingContext =
          packageDataManager.getAppLoggingContext(Binder.getCallingUid());

      if (loggingContext != null) {
        int eventType = 1385;
        if (packageManager.resolveContentProvider(name, 0) != null) {
          eventType = 1386;
        }
        LogEventBuilder builder = LogEvent.builderFor(eventType);
        builder.eventMetadata =
            EventMetadata.newBuilder()
                .setSecurityInfo(SecurityInfo.newBuilder().setAuthority(name).build())
                .build();
        loggingContext.setLoggingListener(builder.build());
      }
    }

    // With this flag on, every request for the caller's own providers returns null before anything
    // is forwarded.
    if (isThisPackage && (Boolean) disableLocalContentProviderHandling.get()) {
      return null;
    }

    ContentProviderWhitelist providerWhitelistEntry = null;
    if (!isThisPackage) {
      // A foreign authority with no whitelist entry returns null and is never forwarded.
      providerWhitelistEntry = sandboxEnforcer.getContentProviderWhitelist(name);
      // Block unknown providers entirely.
      if (providerWhitelistEntry == null) {
        logger.warn("Ignored unknown ContentProvider: %s", name);
        return null;
      }
    }

    // The real provider is fetched first. Own providers, instant-app-aware whitelisted providers
    // and null holders come back untouched.
    Object holder = proxyHandler.invokeMethod(caller, name, userId, stable);
    if (!isThisPackage && !providerWhitelistEntry.isProviderInstantAppAware()) {
      if (holder == null) {
        return null;
      }
      // The holder's provider field holds the real interface. It is read by reflection and must be
      // non-null, or checkNotNull throws.
      Object scp = ReflectionUtils.getFieldValue(
          holder.getClass(),
          CONTENT_PROVIDER_HOLDER_PROVIDER_FIELD,
          holder);

      checkNotNull(scp);
      ContentProviderProxy contentProviderProxy;
      // Any RuntimeException from building the proxy becomes SecurityException, so the caller sees
      // an access error.
      try {
        contentProviderProxy =
            new ContentProviderProxy(
                ((IInterface) scp).asBinder(),
                providerWhitelistEntry,
                context.getPackageName(),
                sandboxEnforcer,
                name,
                targetInfo.getPackageInfo(),
                allowOpenTypedAssetFile);
      } catch (RuntimeException e) {
        throw new SecurityException(e);
      }

      // A new instance of the same interface class is built around the proxy binder and written
      // back into the holder. Every call the app makes on this provider therefore passes through
      // ContentProviderProxy first.
      ReflectionUtils.setFieldValue(
          holder.getClass(),
          CONTENT_PROVIDER_HOLDER_PROVIDER_FIELD,
          holder,
          ReflectionUtils.newInstance(
              scp.getClass(), new Class[] {IBinder.class}, new Object[] {contentProviderProxy}));
    }
    return holder;
  }

  public Object broadcastIntent(ProxyHandler proxyHandler, Object caller, Intent intent,
      String resolvedType, Object resultTo, int resultCode, String resultData, Bundle map,
      String requiredPermission, int appOp, boolean serialized, boolean sticky, int userId)
      throws RemoteException {
    // Each broadcast is rewrapped by getBroadcastIntent, so it goes to the host package carrying
    // the original intent and the sender's name and id as extras. An unknown caller gets -2 and
    // nothing is sent.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (processRecord == null) {
      return -2;
    }
    return proxyHandler.invokeMethod(caller, getBroadcastIntent(processRecord, intent),
        resolvedType, resultTo, resultCode, resultData, map, requiredPermission, appOp, serialized,
        sticky, userId);
  }

  public void cancelIntentSender(ProxyHandler proxyHandler, Object sender) throws RemoteException {
    if (sender != null) {
      // If we don't know who sent the sender object, allow it
      processRecordManager.getRecordByBinder(((IInterface) sender).asBinder());
    }
    proxyHandler.invokeMethod(sender);
  }

  /**
   * Calls finishActivity on the native manager by reflection. Its parameter list differs between
   * platform versions, so arguments are filled by type: the token for IBinder, 0 for int, true for
   * boolean and null for any other object.
   */
  public void doFinishActivity(IBinder token) {
    Method method;
    try {
      Class<?> activityManagerClazz =
          ReflectionUtils.classForName("android.app.ActivityManagerProxy");
      method = ReflectionUtils.findSingleMethodByName(activityManagerClazz, "finishActivity");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    Class[] parameterTypes = method.getParameterTypes();
    Object[] parameters = new Object[parameterTypes.length];
    for (int i = 0; i < parameterTypes.length; i++) {
      Class<?> type = parameterTypes[i];
      if (type == IBinder.class) {
        parameters[i] = token;
      } else if (type == int.class) {
        // Result code: Activity.RESULT_CANCELED.
        parameters[i] = 0;
      } else if (type == boolean.class) {
        parameters[i] = true;
      } else if (!type.isPrimitive()) {
        parameters[i] = null;
      }
    }
    // From N on, the trailing int is the finishTask flag and is set to 1. For example, (IBinder,
    // int, Intent, int) becomes (token, 0, null, 1).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        && int.class.equals(parameterTypes[parameterTypes.length - 1])) {
      // The trailing int parameter is the finishTask flag.
      parameters[parameters.length - 1] = FINISH_TASK_WITH_ROOT_ACTIVITY;
    }
    ReflectionUtils.invokeMethod(activityManagerNative, method, parameters);
  }

  public void finishInstrumentation(
      ProxyHandler proxyHandler, Object caller, int resultCode, Bundle results)
      throws RemoteException {
    Object finalResultCode = resultCode;
    // Fails fast on a missing results bundle.
    results.toString();
    // The caller's process record, if there is one, is closed before the finish call is forwarded.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (processRecord != null) {
      processRecord.close();
    }
    proxyHandler.invokeMethod(caller, finalResultCode, results);
  }

  /**
   * Always returns null; nothing is looked up or forwarded.
   */
  public Object getEnclosingActivityContainer(ProxyHandler arg0, IBinder arg1) {
    return null;
  }

  /** Transforms and validates the Intents of a PendingIntent before forwarding the request. */
  public Object getIntentSender(
      ProxyHandler proxyHandler,
      int type,
      String pkgName,
      IBinder token,
      String resultWho,
      int requestCode,
      Intent[] intents,
      String[] resolvedTypes,
      int flags,
      Bundle options,
      int userId)
      throws RemoteException {
    // All three lookups must succeed. Otherwise the request returns null with a warning, and no
    // PendingIntent is created for an unknown caller.
    int callingUid = Binder.getCallingUid();
    ProcessRecord processRecord = processRecordManager.getRecordByPid(callingUid);
    PackageInfoWrapper targetPackageInfo = packageDataManager.getPackageInfoForUid(callingUid);
    ApplicationManifest callerManifest =
        packageDataManager.getApplicationManifestForUid(Binder.getCallingUid());

    if (processRecord == null || targetPackageInfo == null || callerManifest == null) {
      logger.warn("Process record doesn't exist for uid %d", callingUid);
      return null;
    }

    LoggingContext loggingContext = packageDataManager.getAppLoggingContext(callingUid);
    // Logging is on whenever any of the three flags is set. Enforcement strips the fill-in bits
    // below and later rejects intents that have neither a package nor a component.
    boolean unresolvedIntentChecksEnabled = (Boolean) enforceResolvedIntents.get();
    boolean explicitIntentResolutionEnabled = (Boolean) enableExplicitIntentResolution.get();
    boolean logUnresolvedIntents =
        (Boolean) logImplicitIntents.get()
            || unresolvedIntentChecksEnabled
            || explicitIntentResolutionEnabled;

    // Log an event if the PendingIntent lets its sender fill in the component or package.
    if (logUnresolvedIntents
        && (flags & (Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE)) != 0
        && loggingContext != null) {
      // Logged before the flags are changed, so the event records the fill-in bits the caller
      // asked for.
      LogEventBuilder builder = LogEvent.builderFor(1387);
      builder.eventMetadata =
          EventMetadata.newBuilder()
              .setSecurityInfo(SecurityInfo.newBuilder().setIntentFields(flags).build())
              .build();
      loggingContext.setLoggingListener(builder.build());
    }

    // With enforcement on, whoever holds the PendingIntent can no longer supply a component or
    // package when sending it.
    if (unresolvedIntentChecksEnabled) {
      flags &= ~(Intent.FILL_IN_COMPONENT | Intent.FILL_IN_PACKAGE);
    }
    // FLAG_IMMUTABLE is added to every sender, so the holder cannot fill in any intent fields at
    // send time.
    flags |= PendingIntent.FLAG_IMMUTABLE;

    switch (type) {
      case INTENT_SENDER_BROADCAST:
        // getBroadcastIntent always sets the host package, so these intents pass the
        // explicit-target check.
        for (int i = 0; i < intents.length; i++) {
          Intent transformedIntent = getBroadcastIntent(processRecord, intents[i]);

          if (logUnresolvedIntents) {
            logIntentIfUnresolved(transformedIntent, loggingContext);
          }
          Intent enforcedIntent =
              enforceIntentHasExplicitTarget(transformedIntent, unresolvedIntentChecksEnabled);
          if (enforcedIntent == null) {
            logger.info("Unsafe broadcast PendingIntent %s", intents[i]);
            return null;
          }
          // The caller's array is overwritten in place and then forwarded as it is.
          intents[i] = enforcedIntent;
        }
        break;
      // Activity intents go through the full transform with the real request code, the logging
      // context and the resolution flag. A null entry throws NullPointerException, and any refused
      // intent makes the whole request return null, even if earlier entries were already replaced.
      case INTENT_SENDER_ACTIVITY:
        for (int i = 0; i < intents.length; i++) {
          checkNotNull(intents[i]);

          Intent transformedIntent =
              transformActivityIntent(
                  callingUid,
                  intents[i],
                  requestCode,
                  loggingContext,
                  explicitIntentResolutionEnabled);

          if (logUnresolvedIntents) {
            logIntentIfUnresolved(transformedIntent, loggingContext);
          }
          Intent enforcedIntent =
              enforceIntentHasExplicitTarget(transformedIntent, unresolvedIntentChecksEnabled);
          if (enforcedIntent == null) {
            logger.info("Unsafe PendingIntent %s", intents[i]);
            return null;
          }
          intents[i] = enforcedIntent;
        }
        break;
      // Activity-result senders are forwarded with their intents unchanged, though the flag
      // changes above still apply.
      case INTENT_SENDER_ACTIVITY_RESULT:
        break;
      case INTENT_SENDER_SERVICE:
        // Service intents use the full transform with throwOnBlocked set, so a blocked intent
        // throws IllegalArgumentException instead of returning null. No connection binder is
        // recorded.
        for (int i = 0; i < intents.length; i++) {
          TransformedIntentData transformedIntentData =
              transformEnforceServiceIntent(
                  intents[i],
                  null,
                  true,
                  targetPackageInfo.getPackageInfo(),
                  callerManifest,
                  processRecord,
                  loggingContext,
                  explicitIntentResolutionEnabled);
          if (transformedIntentData == null || transformedIntentData.transformedIntent == null) {
            logger.info("Unsafe PendingIntent %s", intents[i]);
            return null;
          }

          if (logUnresolvedIntents) {
            logIntentIfUnresolved(transformedIntentData.transformedIntent, loggingContext);
          }
          Intent enforcedIntent =
              enforceIntentHasExplicitTarget(
                  transformedIntentData.transformedIntent, unresolvedIntentChecksEnabled);
          if (enforcedIntent == null) {
            logger.info("Unsafe PendingIntent %s", intents[i]);
            return null;
          }
          intents[i] = enforcedIntent;
        }
        break;
      default:
        return null;
    }
    Object result = proxyHandler.invokeMethod(
        type, pkgName, token, resultWho, requestCode, intents, resolvedTypes, flags, options,
        userId);
    if (result != null) {
      // The sender's binder is mapped to the caller's record. This mapping lets
      // getPackageForIntentSender and getUidForIntentSender answer locally with the app's own
      // identity.
      processRecordManager.putRecord(((IInterface) result).asBinder(), processRecord);
    }
    return result;
  }

  /**
   * Returns the Intent to launch for the given activity Intent, or null if the Intent is not
   * allowed for the instant app.
   */
  private Intent transformActivityIntent(
      int callingUid,
      Intent intent,
      int requestCode,
      LoggingContext loggingContext,
      boolean enableImplicitIntentResolution) {
    // An unknown caller is an error here, not a refusal. SecurityException is thrown, so
    // startActivity and the other callers fail instead of returning a denial code.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(callingUid);
    PackageInfoWrapper targetPackageInfo = packageDataManager.getPackageInfoForUid(callingUid);
    ApplicationManifest callerManifest =
        packageDataManager.getApplicationManifestForUid(callingUid);

    if (processRecord == null || targetPackageInfo == null || callerManifest == null) {
      throw new SecurityException(
          new StringBuilder(42)
              .append("Instant app not found with UID ")
              .append(callingUid)
              .toString());
    }

    // A permission request is redirected to GrantPermissionsTrampoline in the host, carrying the
    // app's package name and the request code. For example, a request with code 7 becomes an
    // intent to that class with a REQUEST_CODE extra of 7.
    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
      return new Intent(intent)
          .setClass(context, GrantPermissionsTrampoline.class)
          .putExtra(
              "com.google.android.instantapps.permissions.PACKAGE_NAME",
              processRecord.getProcessName())
          .putExtra("com.google.android.instantapps.permissions.REQUEST_CODE", requestCode);
    }

    // Intents that target an activity of the instant app are launched through the Supervisor.
    ComponentName componentToLaunch =
        getComponentForSourceAtom(
            processRecord, intent, targetPackageInfo.getPackageInfo(), callerManifest);
    // For own activities, the record stores the host class name, keyed by the component's class
    // name, before the launch intent is returned.
    if (componentToLaunch != null) {
      Intent result = getLaunchIntent(intent, processRecord, componentToLaunch);
      if (result == null) {
        return null;
      }
      processRecord.setProperty(
          componentToLaunch.getClassName(), result.getComponent().getClassName());
      return result;
    }

    // Foreign activities need approval from the SandboxEnforcer. Otherwise the result is null,
    // which callers report as START_PERMISSION_DENIED or -1.
    if (sandboxEnforcer.doesActivityAllowInstantAppClient(intent, targetPackageInfo.getPackageInfo())) {
      // An install action is replaced with a market details intent. It is refused (null) when it
      // does not match the details pattern for the caller's package or lacks postInstallIntent.
      if ("com.google.android.finsky.action.IA_INSTALL".equals(intent.getAction())) {
        return replaceInstallIntentWithMarketIntent(processRecord, intent);
      }
      Intent detailsIntent = null;
      // A details request for the caller's own package is shown as an overlay built from the id
      // and referrer query parameters.
      if (ShowAppDetails.matchesDetailsIntent(intent, processRecord.getProcessName())) {
        Uri data = intent.getData();
        detailsIntent = ShowAppDetails.createOverlayIntent(
            context,
            data.getQueryParameter("id"),
            "WH_developerTriggeredAction",
            data.getQueryParameter("referrer"));
      }
      if (detailsIntent != null) {
        return detailsIntent;
      }

      // Resolution may swap in a copy with package and component filled in. If resolution fails,
      // the approved intent is returned unchanged.
      if (enableImplicitIntentResolution) {
        Intent intentToUse = resolveActivityIntent(intent, targetPackageInfo.getPackageInfo());

        logIntentResolutionResults(
            loggingContext,
            1389,
            1390,
            intent,
            intentToUse);

        if (intentToUse != null) {
          intent = intentToUse;
        }
      }

      return intent;
    }
    return null;
  }

  private Intent replaceInstallIntentWithMarketIntent(
      ProcessRecord processRecord, Intent intent) {
    // Rebuilds the request so only the caller's own package can be named. The id comes from the
    // process name, not the incoming URI, and only the referrer is carried over. For example,
    // package a.b with referrer r gives a market scheme URI with authority details and query
    // id=a.b, pcampaignid=WH_developerTriggeredAction and referrer=r.
    String packageName = processRecord.getProcessName();

    if (!ShowAppDetails.matchesDetailsIntent(intent, packageName)) {
      return null;
    }
    String referrer = intent.getData().getQueryParameter("referrer");
    Uri.Builder uri =
        new Uri.Builder()
            .scheme("market")
            .authority("details")
            .appendQueryParameter("id", packageName)
            .appendQueryParameter("pcampaignid", "WH_developerTriggeredAction");
    if (referrer != null) {
      uri.appendQueryParameter("referrer", referrer);
    }
    // A missing postInstallIntent extra refuses the whole request.
    Intent postInstallIntent = intent.getParcelableExtra("postInstallIntent");
    if (postInstallIntent == null) {
      return null;
    }
    return new Intent("com.google.android.finsky.action.IA_INSTALL")
        .setData(uri.build())
        .setPackage("com.android.vending")
        .putExtra("appPackage", packageName)
        .putExtra("postInstallIntent", postInstallIntent);
  }

  /**
   * Returns the Intent that launches the given atom activity through the Supervisor. If the atom
   * is not available but the component is addressable, the URL handler is launched instead.
   *
   * @param sourceIntent original Intent from the instant app
   * @param processRecord {@link ProcessRecord} of the instant app
   * @param componentName {@link ComponentName} of the atom activity
   * @return the launch Intent, or null if no Supervisor class is mapped to the component
   */
  public Intent getLaunchIntent(
      Intent sourceIntent, ProcessRecord processRecord, ComponentName componentName) {
    Intent launchIntent = new Intent();
    // There are two outcomes. An addressable component whose atom is not yet available gets an
    // INTERNAL_NAVIGATION intent to the URL handler that carries only the source data. Otherwise
    // the intent targets the host class mapped to the component and carries identifying extras.
    if (!packageDataManager.isAtomAvailable(processRecord.getPid(), componentName)
        && packageDataManager.isAddressable(processRecord.getPid(), componentName)) {
      launchIntent.setAction("INTERNAL_NAVIGATION");
      launchIntent.setComponent(new ComponentName(context, urlHandlerClass));
      launchIntent.setData(sourceIntent.getData());
    } else {
      // The caller's source intent is itself stamped with the component before being embedded as
      // an extra.
      sourceIntent.setComponent(componentName);
      Class clsName = processRecord.getServiceClass(componentName);
      if (clsName == null) {
        return null;
      }
      ComponentName component = new ComponentName(context, clsName);
      launchIntent.setComponent(component);
      // Copies every flag of the source except FLAG_ACTIVITY_NEW_TASK. For example, NEW_TASK with
      // CLEAR_TOP yields just CLEAR_TOP.
      launchIntent.setFlags(sourceIntent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
      launchIntent.putExtra(
          "com.google.android.instantapps.supervisor.InstantAppPackageName",
          processRecord.getProcessName());
      launchIntent.putExtra(
          "com.google.android.instantapps.supervisor.InstantAppUid", processRecord.getPid());
      launchIntent.putExtra(
          "com.google.android.instantapps.supervisor.InstantAppIntent", sourceIntent);
      launchIntent.putExtra(
          "com.google.android.instantapps.supervisor.LaunchUri",
          packageDataManager.getLaunchUri(processRecord.getPid()));
    }
    return launchIntent;
  }

  public String getPackageForIntentSender(ProxyHandler proxyHandler, Object sender)
      throws RemoteException {
    // If this same caller created the sender through getIntentSender, the app's process name is
    // returned locally. Otherwise the real service is asked.
    ProcessRecord processRecord =
        getProcessRecordFromTokenIfUidMatch(Binder.getCallingUid(), ((IInterface) sender).asBinder());

    if (processRecord != null) {
      return processRecord.getProcessName();
    }

    return (String) proxyHandler.invokeMethod(sender);
  }

  /**
   * Never reveals other processes: every slot of the result holds the caller's own memory info.
   * For example, pids {5, 9} yield two entries, both describing the calling pid.
   */
  public Debug.MemoryInfo[] getProcessMemoryInfo(ProxyHandler proxyHandler, int[] pids) {
    if (pids.length == 0) {
      // If no pids are supplied there is nothing to retrieve.
      return new Debug.MemoryInfo[0];
    }

    // A request for more than 10 pids is rejected outright with SecurityException.
    if (pids.length > 10) {
      throw new SecurityException(
          "Invalid call to getProcessMemoryInfo, number of pids too large > 10.");
    }

    // Ignore the supplied pids and instead query our own process.
    int[] ourOwnPid = {Binder.getCallingPid()};
    Debug.MemoryInfo[] pidsMemInfo = activityManager.getProcessMemoryInfo(ourOwnPid);

    // Report the calling process's memory for each supplied pid.
    if (pidsMemInfo != null && pidsMemInfo.length > 0) {
      Debug.MemoryInfo[] pidsMemoryInfo = new Debug.MemoryInfo[pids.length];
      Arrays.fill(pidsMemoryInfo, pidsMemInfo[0]);
      return pidsMemoryInfo;
    }

    // If the platform returns null or an empty array for the caller's own pid, that result is
    // passed back as it is, so its length may differ from the request.
    return pidsMemInfo;
  }

  public Object getRecentTasks(ProxyHandler proxyHandler, int maxNum, int flags, int userId)
      throws RemoteException {
    List<RecentTaskInfo> retval = new ArrayList<>();
    Object result = proxyHandler.invokeMethod(maxNum, flags, userId);
    if (result instanceof List) {
      List<RecentTaskInfo> recentTaskInfo;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        recentTaskInfo = (List<RecentTaskInfo>) result;
      } else {
        // On N and above the result is a ParceledListSlice.
        recentTaskInfo =
            (List<RecentTaskInfo>)
                ReflectionUtils.invokeMethodByClassName("android.content.pm.ParceledListSlice", result, "getList");
      }

      // Uses the same capability filter over persistentId as getAppTasks. A missing process record
      // throws NullPointerException, and a null list leaves the result empty.
      int uid = Binder.getCallingUid();
      ProcessRecord processRecord = processRecordManager.getRecordByPid(uid);
      checkNotNull(processRecord);
      if (recentTaskInfo != null) {
        for (RecentTaskInfo item : recentTaskInfo) {
          if (processRecord.hasCapability(item.persistentId)) {
            retval.add(item);
          }
        }
      }
    }

    // The filtered list is returned in the same container type that the platform version delivered
    // it in.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      return retval;
    } else {
      // Nougat requires that the return value be packaged in a ParceledListSlice
      return createParceledListSlice(reflectionUtils, retval);
    }
  }

  public ServiceController getServiceController() {
    return serviceController;
  }

  public PendingIntent getRunningServiceControlPanel(
      ProxyHandler proxyHandler, ComponentName componentName) throws RemoteException {
    // Own components must be declared services, or a RuntimeException is thrown. Foreign
    // components need enforcer approval, or the method returns null. A caller without package info
    // also gets null.
    PackageInfoWrapper targetPackageInfo =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());

    if (targetPackageInfo == null) {
      logger.warn("Process record doesn't exist for uid %d", Binder.getCallingUid());
      return null;
    }

    if (doesPackageMatch(componentName.getPackageName(), targetPackageInfo.getPackageInfo())) {
      verifyServiceClassDeclared(targetPackageInfo.getPackageInfo(), componentName.getClassName());
    } else if (!sandboxEnforcer.doesServiceAllowInstantAppClient(componentName)) {
      return null;
    }

    return (PendingIntent) proxyHandler.invokeMethod(componentName);
  }

  public Integer getUidForIntentSender(ProxyHandler proxyHandler, Object sender)
      throws RemoteException {
    // Same local answer as getPackageForIntentSender, here returning the id stored in the caller's
    // own record.
    ProcessRecord processRecord =
        getProcessRecordFromTokenIfUidMatch(Binder.getCallingUid(), ((IInterface) sender).asBinder());

    if (processRecord != null) {
      return processRecord.getPid();
    }

    return (Integer) proxyHandler.invokeMethod(sender);
  }

  public void handleApplicationCrash(
      ProxyHandler proxyHandler, IBinder app, Object args) {
    // Not forwarded. The crash is logged as event 904 with an immediate flush and reported to the
    // life-cycle listener with the process's foreground state, or false when there is no record.
    // It is also written to the local log.
    if (!(args instanceof CrashInfo)) {
      throw new RuntimeException("Expected CrashInfo argument for handleApplicationCrash");
    }
    CrashInfo info = (CrashInfo) args;
    int uid = Binder.getCallingUid();
    LoggingContext loggingContext = packageDataManager.getAppLoggingContext(uid);
    if (loggingContext != null) {
      LogEventBuilder builder = LogEvent.builderFor(904);
      builder.crashInfo = info;
      builder.enableFlush();
      loggingContext.setLoggingListener(builder.build());
    }
    ProcessRecord processRecord = processRecordManager.getRecordByPid(uid);
    if (processRecord != null) {
      lifeCycleListener.onProcessCrashed(uid, processRecord.isForeground(), info);
    } else {
      lifeCycleListener.onProcessCrashed(uid, false, info);
    }
    PackageInfoWrapper wrapper = packageDataManager.getPackageInfoForUid(uid);
    String packageName = wrapper != null ? wrapper.getPackageInfo().packageName : "Unknown";
    String stacktrace = info.exceptionMessage != null ? info.stackTrace : "Unknown error.";
    logger.warn("Instant app: %s crashed: %s", packageName, stacktrace);
  }

  public IBinder peekService(ProxyHandler proxyHandler, Intent service, String resolvedType)
      throws RemoteException {
    // The service transform acts only as a gate. A blocked intent throws and a refused one returns
    // null. An allowed request forwards the original intent object, which the transform may have
    // given a component.
    TransformedIntentData transformedIntentData = transformEnforceServiceIntent(service, null, true);
    if (transformedIntentData == null) {
      return null;
    }
    return (IBinder) proxyHandler.invokeMethod(service, resolvedType);
  }

  public void publishService(
      ProxyHandler proxyHandler, IBinder token, Intent intent, IBinder args)
      throws RemoteException {
    // Calls from an unknown caller are dropped silently. Otherwise the intent is rewritten to the
    // mapped host class before forwarding.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());

    if (processRecord == null) {
      return;
    }
    proxyHandler.invokeMethod(token, getServiceIntent(processRecord, intent), args);
  }

  public Object registerReceiver(
      ProxyHandler proxyHandler,
      Object caller,
      String callerPackage,
      Object receiver,
      IntentFilter filter,
      String requiredPermission,
      int userId) throws RemoteException {
    // The receiver binder is recorded against the caller's record before registering.
    // unregisterReceiver later forwards only receivers recorded this way.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (processRecord == null) {
      throw new SecurityException(
          new StringBuilder(42)
          .append("Instant app not found with UID ")
          .append(Binder.getCallingUid())
          .toString());
    }

    if (receiver != null) {
      processRecordManager.putRecord(((IInterface) receiver).asBinder(), processRecord);
    }
    Object result =
        proxyHandler.invokeMethod(caller, callerPackage, receiver, filter, requiredPermission, userId);
    // A sticky intent returned at registration is checked against the broadcast whitelist.
    // Enforcement 1 hands the action to enforceUnsupportedBroadcastPolicy and leaves result as it
    // is; any other decision replaces result with the whitelist's intent.
    if (result instanceof Intent) {
      Intent intent = (Intent) result;
      BroadcastWhitelist$IntentEnforcement decision = broadcastWhitelist.getEnforcement(
          intent, processRecord.getPid(), processRecord.getProcessName());
      Intent allowedIntent = decision.getIntent();
      int enforcement = decision.getEnforcement();
      if (enforcement == 1) {
        sandboxEnforcer.enforceUnsupportedBroadcastPolicy(intent.getAction());
      } else {
        result = allowedIntent;
      }
    }
    return result;
  }

  public void setServiceForeground(
      ProxyHandler proxyHandler, ComponentName className, IBinder token, int id, Notification notification, int flags)
      throws RemoteException {
    // The app's component is swapped for its mapped host service class, and notification icons are
    // rewritten against the app's resources. Service.STOP_FOREGROUND_REMOVE is always added to the
    // flags, and an unmapped component throws NullPointerException.
    int uid = Binder.getCallingUid();
    className = getShadowServiceComponentName(className, uid);
    notification = convertNotificationAssets(notification, uid);
    proxyHandler.invokeMethod(
        className,
        token,
        id,
        notification,
        flags | Service.STOP_FOREGROUND_REMOVE);
  }

  public void setTaskDescription(
      ProxyHandler proxyHandler, IBinder token, TaskDescription description) throws RemoteException {
    // A caller without package info is dropped silently. A missing label or icon falls back to the
    // app's stored title and icon.
    PackageInfoWrapper wrapper = packageDataManager.getPackageInfoForUid(Binder.getCallingUid());

    if (wrapper == null) {
      // No calling package found.
      return;
    }

    AppTitleAndIcon titleAndIcon = packageDataManager.getAppTitleAndIcon(wrapper.getPackageInfo().packageName);

    String label = description.getLabel();
    Bitmap icon = description.getIcon();

    if (titleAndIcon != null) {
      if (label == null) {
        label = titleAndIcon.title;
      }

      if (icon == null) {
        icon = titleAndIcon.icon;
      }
    }

    // Any icon, the caller's or the fallback, is badged before forwarding.
    if (icon != null) {
      icon = BadgeIconHelper.addBadge(context, icon);
    }
    // A new TaskDescription is built from the label, icon and primary color only, so no other
    // field of the caller's description reaches the service.
    proxyHandler.invokeMethod(
        token,
        new TaskDescription(
            label,
            icon,
            description.getPrimaryColor()));
  }

  public Object startActivities(
      ProxyHandler proxyHandler,
      Object caller,
      String callingPackage,
      Intent[] intents,
      String[] resolvedTypes,
      IBinder resultTo,
      Bundle options,
      int userId) throws RemoteException {
    // Null entries are skipped. If any non-null intent is refused, the whole batch returns
    // START_PERMISSION_DENIED, although entries before it were already replaced in the array.
    int uid = Binder.getCallingUid();
    for (int i = 0; i < intents.length; i++) {
      if (intents[i] != null) {
        Intent transformedIntent = transformActivityIntent(uid, intents[i], 0);
        if (transformedIntent == null) {
          return START_PERMISSION_DENIED;
        }
        intents[i] = transformedIntent;
      }
    }
    return proxyHandler.invokeMethod(caller, callingPackage, intents, resolvedTypes, resultTo,
        options, userId);
  }

  public Object startActivity(
      ProxyHandler proxyHandler,
      Object caller,
      String callingPackage,
      Intent intent,
      String resolvedType,
      IBinder resultTo,
      String resultWho,
      int requestCode,
      int flags,
      Object profilerInfo,
      Bundle options) throws RemoteException {
    // A null intent throws NullPointerException. The request code is passed on so a permission
    // request can carry it to the trampoline.
    int uid = Binder.getCallingUid();
    checkNotNull(intent);
    intent = transformActivityIntent(uid, intent, requestCode);
    if (intent == null) {
      return START_PERMISSION_DENIED;
    }
    return proxyHandler.invokeMethod(
        caller,
        callingPackage,
        intent,
        resolvedType,
        resultTo,
        resultWho,
        requestCode,
        flags,
        profilerInfo,
        options);
  }

  public Object startService(
      ProxyHandler proxyHandler, Object caller, Intent service, String resolvedType, int userId)
      throws RemoteException {
    TransformedIntentData transformedIntentData = transformEnforceServiceIntent(service, null, true);

    if (transformedIntentData == null) {
      return null;
    }

    // The real reply names the host class. When a component was found, the caller's original
    // component is returned instead, so the app sees its own service name.
    Object result =
        proxyHandler.invokeMethod(
            caller, transformedIntentData.transformedIntent, resolvedType, userId);

    // Transform results back to the callee class name (if not null).
    if (transformedIntentData.originalComponentName != null) {
      result = transformedIntentData.originalComponentName;
    }
    return result;
  }

  public Object stopService(
      ProxyHandler proxyHandler, Object caller, Intent service, String resolvedType, int userId)
      throws RemoteException {
    // An unknown caller gets SecurityException. The intent is expected to be explicit, because the
    // package of its component decides the path taken.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    PackageInfoWrapper targetPackageInfo =
        packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    if (processRecord == null || targetPackageInfo == null) {
      throw new SecurityException(
          new StringBuilder(42)
          .append("Instant app not found with UID ")
          .append(Binder.getCallingUid())
          .toString());
    }

    ComponentName componentName = service.getComponent();
    // Own services are mapped to host classes through getServiceIntent, and an unmapped one
    // returns 0 without forwarding. Foreign services need enforcer approval or throw
    // SecurityException.
    if (doesPackageMatch(componentName.getPackageName(), targetPackageInfo.getPackageInfo())) {
      if (getServiceIntent(processRecord, service) == null) {
        return 0;
      }
      service = getServiceIntent(processRecord, service);
    } else if (!sandboxEnforcer.doesServiceAllowInstantAppClient(
        service, targetPackageInfo.getPackageInfo())) {
      throw new SecurityException(
          new StringBuilder(34 + String.valueOf(componentName).length())
          .append("Instant app cannot access service ")
          .append(componentName).toString());
    }
    return proxyHandler.invokeMethod(caller, service, resolvedType, userId);
  }

  public Object stopServiceToken(
      ProxyHandler proxyHandler, ComponentName component, IBinder token, int startId)
      throws RemoteException {
    // The caller's component is mapped to its host class. An unknown caller gets false, and an
    // unmapped component throws NullPointerException.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (processRecord == null) {
      return false;
    }

    Class clsName = processRecord.getActivityClass(component);
    checkNotNull(clsName);

    component = new ComponentName(context, clsName);
    return proxyHandler.invokeMethod(component, token, startId);
  }

  public void unregisterReceiver(ProxyHandler proxyHandler, Object receiver)
      throws RemoteException {
    // A non-null receiver is forwarded only if registerReceiver recorded it; any other receiver is
    // dropped silently. A null receiver is forwarded.
    if (receiver != null) {
      ProcessRecord processRecord = processRecordManager.getRecordByBinder(((IInterface) receiver).asBinder());
      if (processRecord == null) {
        return;
      }
    }
    proxyHandler.invokeMethod(receiver);
  }

  public void setServiceForeground(
      ProxyHandler proxyHandler,
      ComponentName className,
      IBinder token,
      int id,
      Notification notification,
      boolean removeNotification)
      throws RemoteException {

    // Older signature with the same component mapping and icon rewrite, but true is always
    // forwarded in place of removeNotification.
    int uid = Binder.getCallingUid();
    className = getShadowServiceComponentName(className, uid);
    notification = convertNotificationAssets(notification, uid);

    proxyHandler.invokeMethod(className, token, id, notification, true);
  }

  public IBinder peekService(
      ProxyHandler proxyHandler,
      Intent service,
      String resolvedType,
      String callingPackage) throws RemoteException {
    // Variant with callingPackage that uses the same gate: throws when blocked, returns null when
    // refused, otherwise forwards the original intent object.
    TransformedIntentData transformedIntentData = transformEnforceServiceIntent(service, null, true);
    if (transformedIntentData == null) {
      return null;
    }
    return (IBinder)
        proxyHandler.invokeMethod(
            service,
            resolvedType,
            callingPackage);
  }

  public Object startService(
      ProxyHandler proxyHandler,
      Object caller,
      Intent service,
      String resolvedType,
      String callingPackage,
      int userId) throws RemoteException {
    // Variant with callingPackage. It applies the same transform and, when a component was found,
    // the same swap of the reply for the original component.
    TransformedIntentData transformedIntentData = transformEnforceServiceIntent(service, null, true);
    if (transformedIntentData == null) {
      return null;
    }
    Object result =
        proxyHandler.invokeMethod(
            caller,
            transformedIntentData.transformedIntent,
            resolvedType,
            callingPackage,
            userId);

    // Transform results back to the callee class name (if not null).
    if (transformedIntentData.originalComponentName != null) {
      result = transformedIntentData.originalComponentName;
    }
    return result;
  }

  public Object bindService(
      ProxyHandler proxyHandler,
      Object caller,
      IBinder token,
      Intent service,
      String resolvedType,
      Object connection,
      int flags,
      String callingPackage,
      int userId) throws RemoteException {
    IBinder c = (IBinder) connection;
    // Variant with callingPackage. It applies the same transform and connection conversion and
    // returns 0 when the request is refused.
    TransformedIntentData transformedIntentData = transformEnforceServiceIntent(service, c, false);
    if (transformedIntentData == null) {
      return 0;
    }
    return proxyHandler.invokeMethod(
        caller,
        token,
        transformedIntentData.transformedIntent,
        resolvedType,
        ReflectionUtils.asInterface(reflectionUtils.getServiceConnectionClass(), c),
        flags,
        callingPackage,
        userId);
  }

  public Object broadcastIntent(
      ProxyHandler proxyHandler,
      Object caller,
      Intent intent,
      String resolvedType,
      Object resultTo,
      int resultCode,
      String resultData,
      Bundle map,
      String[] requiredPermissions,
      int appOp,
      Bundle options,
      boolean serialized,
      boolean sticky,
      int userId) throws RemoteException {
    // Variant with a permission array and options. It applies the same rewrap through
    // getBroadcastIntent and returns -2 for an unknown caller.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(Binder.getCallingUid());
    if (processRecord == null) {
      return -2;
    }
    return proxyHandler.invokeMethod(caller, getBroadcastIntent(processRecord, intent),
        resolvedType, resultTo, resultCode, resultData, map, requiredPermissions, appOp,
        options, serialized, sticky, userId);
  }

  private static Intent getProxiedIntent(ProcessRecord processRecord, Intent intent) {
    // Builds a fresh intent holding only the original flags and three extras: the app's package
    // name, its id from the record and the whole original intent. Callers then set the action,
    // package or component.
    Intent proxyIntent = new Intent();
    proxyIntent.addFlags(intent.getFlags());
    proxyIntent.putExtra(
        "com.google.android.instantapps.supervisor.InstantAppPackageName",
        processRecord.getProcessName());
    proxyIntent.putExtra(
        "com.google.android.instantapps.supervisor.InstantAppUid", processRecord.getPid());
    proxyIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppIntent", intent);
    return proxyIntent;
  }

  /**
   * Gets the Intent used to deliver broadcasts for a given atom Intent: the proxied Intent keeps
   * the original action and targets the Supervisor package.
   */
  private Intent getBroadcastIntent(ProcessRecord processRecord, Intent intent) {
    // The action is copied, so receivers in the host package can still filter on it.
    Intent proxyIntent = getProxiedIntent(processRecord, intent);
    proxyIntent.setAction(intent.getAction());
    proxyIntent.setPackage(context.getPackageName());
    return proxyIntent;
  }

  /**
   * Gets the Intent that targets the Supervisor class mapped to the Intent's service component,
   * or null if there is none.
   */
  private Intent getServiceIntent(ProcessRecord processRecord, Intent intent) {
    // Returns null when the record maps no host class for the intent's component. Otherwise the
    // result targets that class inside the host package.
    Class cls = processRecord.getActivityClass(intent.getComponent());
    if (cls == null) {
      return null;
    }
    Intent proxyIntent = getProxiedIntent(processRecord, intent);
    proxyIntent.setComponent(new ComponentName(context, cls));
    return proxyIntent;
  }

  /**
   * For a given internal service Component in this process, returns the Component in
   * the Supervisor.
   */
  private ComponentName getShadowServiceComponentName(ComponentName className, int uid) {
    // Both the record and the mapped class must exist, or checkNotNull throws
    // NullPointerException.
    ProcessRecord processRecord = processRecordManager.getRecordByPid(uid);
    checkNotNull(processRecord);
    Class clsName = processRecord.getActivityClass(className);

    checkNotNull(clsName);
    return new ComponentName(context, clsName);
  }

  private ProcessRecord getProcessRecordFromTokenIfUidMatch(int uid, IBinder token) {
    if (token == null) {
      return null;
    }

    // Returns the record only when the binder is known and the record's id equals the caller's
    // uid. A sender recorded for a different app is left to the real service.
    ProcessRecord processRecord = processRecordManager.findRecordByBinder(token);

    if (processRecord == null) {
      return null;
    }

    if (processRecord.getPid() != uid) {
      return null;
    }

    return processRecord;
  }

  public Object checkPermission(
      ProxyHandler proxyHandler, String permissions, int callingPid, int callingUid) {
    // Answered by PermissionChecker for the supplied uid. callingPid is ignored and the real
    // service is never asked.
    return permissionChecker.checkPermission(callingUid, permissions);
  }

  public int checkPermissionWithToken(
      ProxyHandler proxyHandler,
      String permission,
      int pid,
      int uid,
      IBinder callerToken) {
    // Same local answer as checkPermission; pid and callerToken are ignored.
    return permissionChecker.checkPermission(uid, permission);
  }

  /**
   * Converts a {@link List} of {@link RecentTaskInfo}s to a ParceledListSlice in order to pass it
   * through IPC.
   */
  private static Object createParceledListSlice(ReflectionUtils reflectionUtils, List list) {
    try {
      // Built by reflection through ParceledListSlice's List constructor. Any ReflectionException
      // becomes RuntimeException.
      return ReflectionUtils.newInstanceByName(
          "android.content.pm.ParceledListSlice", new Class[] {List.class}, list);
    } catch (ReflectionException e) {
      throw new RuntimeException(e);
    }
  }

  final void doUnbindService(IBinder connection) {
    try {
      // Goes straight to the native manager, converting the raw connection binder to the service
      // connection interface. Any failure becomes RuntimeException.
      ReflectionUtils.invokeMethodByClassName("android.app.ActivityManagerProxy", activityManagerNative,
          "unbindService", ReflectionUtils.asInterface(reflectionUtils.getServiceConnectionClass(),
              connection));
    } catch (Exception e) {
      throw new RuntimeException("ActivityManagerProxy failed to unbindService", e);
    }
  }

  final void doStopService(Intent intent) {
    context.stopService(intent);
  }

  /**
   * Returns the package the Intent targets, or null if not known.
   *
   * Used with {@link #doesPackageMatch} to filter out requests by package.
   */
  private static String getIntentTargetPackage(Intent intent) {
    // An explicit package wins over the component's package. For example, package p with component
    // q/X gives p, and an intent with neither gives null.
    if (intent.getPackage() != null) {
      return intent.getPackage();
    } else if (intent.getComponent() != null) {
      return intent.getComponent().getPackageName();
    }
    return null;
  }

  /** Returns true if the supplied packageName matches the provided packageInfo. */
  private static boolean doesPackageMatch(String pkgName, PackageInfo packageInfo) {
    // A null name or null PackageInfo always gives false.
    return packageInfo != null && pkgName != null && pkgName.equals(packageInfo.packageName);
  }

  /** Throws if the supplied service class is not declared in the given PackageInfo. */
  private static void verifyServiceClassDeclared(PackageInfo packageInfo, String className) {
    // Compares exactly with each ServiceInfo.name, so the fully qualified class name is required.
    // A null services array always throws.
    if (packageInfo.services != null) {
      for (ServiceInfo service : packageInfo.services) {
        if (service.name.equals(className)) {
          return;
        }
      }
    }
    throw new RuntimeException(
        new StringBuilder(52 + String.valueOf(className).length())
            .append("Attempt to start service ")
            .append(className)
            .append(" not defined in PackageInfo")
            .toString());
  }

  /** Returns null if target enforcement is on and the Intent is unresolved. */
  private static Intent enforceIntentHasExplicitTarget(Intent intent, boolean enforce) {
    // With enforce false the intent is returned unchanged, even when it is null.
    if (enforce && !isIntentResolved(intent)) {
      logger.info("Intent is unresolved due to lack of targeting, %s", intent);
      intent = null;
    }
    return intent;
  }

  /**
   * Optionally logs an event if this Intent is not resolved (does not contain a package/component).
   */
  private static void logIntentIfUnresolved(Intent intent, LoggingContext loggingContext) {
    // Nothing is logged without a logging context. A null intent is still logged, but without
    // intent fields.
    if (loggingContext != null && !isIntentResolved(intent)) {
      EventMetadata.Builder metadata = EventMetadata.newBuilder();
      if (intent != null) {
        metadata.setSecurityInfo(
            SecurityInfo.newBuilder().setResolvedIntentFields(fillInIntent(intent)).build());
      }
      LogEventBuilder builder = LogEvent.builderFor(1392);
      builder.eventMetadata = metadata.build();
      loggingContext.setLoggingListener(builder.build());
      logger.info("Intent is unresolved due to lack of targeting, %s", intent);
    }
  }

  /**
   * Optionally logs an event if an implicit intent is explicitly resolved, or resolution fails.
   */
  private static void logIntentResolutionResults(
      LoggingContext loggingContext,
      int eventResolved,
      int eventNotResolved,
      Intent intent,
      Intent intentToUse) {
    // Returns early without a logging context. On success it logs eventResolved with both the
    // original and the resolved field masks; on failure it logs eventNotResolved with only the
    // original mask. Both event numbers pass through EventTypeConverter first.
    if (intent == null || loggingContext == null) {
      return;
    }
    int intentFields = fillInIntent(intent);
    if (intentToUse != null) {
      int resolvedIntentFields = fillInResolvedIntent(intent, intentToUse);
      LogEventBuilder builder = LogEvent.builderFor(EventTypeConverter.convert(eventResolved));
      builder.eventMetadata =
          EventMetadata.newBuilder()
              .setSecurityInfo(
                  SecurityInfo.newBuilder()
                      .setResolvedIntentFields(resolvedIntentFields)
                      .setIntentFields(intentFields)
                      .build())
              .build();
      loggingContext.setLoggingListener(builder.build());
    } else {
      LogEventBuilder builder = LogEvent.builderFor(EventTypeConverter.convert(eventNotResolved));
      builder.eventMetadata =
          EventMetadata.newBuilder()
              .setSecurityInfo(SecurityInfo.newBuilder().setIntentFields(intentFields).build())
              .build();
      loggingContext.setLoggingListener(builder.build());
      logger.info("Could not resolve intent %s", intent);
    }
  }

  /**
   * Fills a copy of the original Intent with the resolved Intent and returns the changed fields.
   */
  private static int fillInResolvedIntent(Intent original, Intent toBeFilled) {
    // Intent.fillIn returns a bitmask of the fields it changed. With these flags, the mask shows
    // which of package and component were taken from the resolved intent. The copy itself is
    // discarded.
    return new Intent(original)
        .fillIn(
            toBeFilled,
            Intent.FILL_IN_COMPONENT
                | Intent.FILL_IN_PACKAGE);
  }

  /**
   * Fills in an empty Intent with details to be logged about what the Intent looks like.
   */
  private static int fillInIntent(Intent intent) {
    // Filling an empty Intent copies every field that is set on the input, so the returned mask
    // describes which fields the intent carries. The flags also let component and selector be
    // copied.
    return new Intent()
        .fillIn(
            intent,
            Intent.FILL_IN_COMPONENT
                | Intent.FILL_IN_SELECTOR);
  }

  /**
   * Checks if a given Intent specifies an explicit target, either by package
   * (Intent#setPackage(String)) or by component (Intent#setComponent(ComponentName)).
   */
  private static boolean isIntentResolved(Intent intent) {
    // Null counts as unresolved, as does an intent with neither a package nor a component.
    if (intent != null) {
      if (intent.getPackage() != null) {
        return true;
      }
      if (intent.getComponent() != null) {
        return true;
      }
    }
    return false;
  }

  /** Returns the Component that can be used to handle the given event */
  private ComponentName getComponentForSourceAtom(
      ProcessRecord processRecord,
      Intent input,
      PackageInfo packageInfo,
      ApplicationManifest callerManifest) {

    // Checks run in order. An explicit component in the caller's own package wins first. A
    // browsable http or https intent is resolved by PackageDataManager, whose result is returned
    // even when null. Otherwise the first matching activity in the caller's manifest is used, and
    // components of other packages give null.
    if (input.getComponent() != null
        && processRecord.getProcessName().equals(input.getComponent().getPackageName())) {
      return input.getComponent();
    }

    // Web URIs are resolved by the package data manager.
    if (isWebUri(input)) {
      return packageDataManager.resolveUri(processRecord.getPid(), input.getData());
    }

    List<ResolveInfo> intentActivities =
        implicitIntentUtil.queryImplicitIntentActivities(packageInfo, callerManifest, input);
    if (!intentActivities.isEmpty()) {
      ComponentName baseActivity =
          new ComponentName(packageInfo.packageName, intentActivities.get(0).activityInfo.name);
      if (processRecord.getProcessName().equals(baseActivity.getPackageName())) {
        return baseActivity;
      }
    }

    return null;
  }

  /** Return the Component that can handle the given intent. */
  private Intent resolveActivityIntent(Intent input, PackageInfo callingPackageInfo) {
    // Checks approval again and returns an already targeted intent unchanged. Otherwise it
    // resolves through PackageManager into a copy with package and component both set, and returns
    // null when nothing matches.
    if (input == null) {
      return null;
    }
    if (!sandboxEnforcer.doesActivityAllowInstantAppClient(input, callingPackageInfo)) {
      return null;
    }
    if (isIntentResolved(input)) {
      return input;
    }
    ResolveInfo resolveInfo = packageManager.resolveActivity(input, PackageManager.GET_META_DATA);
    if (resolveInfo == null || resolveInfo.activityInfo == null) {
      return null;
    }
    Intent resolvedIntent = new Intent(input);
    resolvedIntent.setPackage(resolveInfo.activityInfo.packageName);
    resolvedIntent.setComponent(
        new ComponentName(
            resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
    return resolvedIntent;
  }

  /** Return the Component that can handle the given intent. */
  private Intent resolveServiceIntent(Intent input, PackageInfo callingPackageInfo) {
    // Mirrors resolveActivityIntent for services: approval, then the already-targeted shortcut,
    // then a PackageManager lookup into a new copy.
    if (input == null) {
      return null;
    }
    if (!sandboxEnforcer.doesServiceAllowInstantAppClient(input, callingPackageInfo)) {
      return null;
    }
    if (isIntentResolved(input)) {
      return input;
    }
    ResolveInfo resolveInfo = packageManager.resolveService(input, PackageManager.GET_META_DATA);
    if (resolveInfo == null || resolveInfo.serviceInfo == null) {
      return null;
    }
    Intent resolvedIntent = new Intent(input);
    resolvedIntent.setPackage(resolveInfo.serviceInfo.packageName);
    resolvedIntent.setComponent(
        new ComponentName(resolveInfo.serviceInfo.packageName, resolveInfo.serviceInfo.name));
    return resolvedIntent;
  }

  /**
   * @param packageInfo {@code PackageInfo} which is used to find services provided. Note: the
   *     packageInfo parameter is not actually used if the intent specifies a Component.
   */
  private ComponentName resolveServiceIntentComponentName(
      ProcessRecord processRecord,
      Intent input,
      PackageInfo packageInfo,
      ApplicationManifest callerManifest) {

    ComponentName component = input.getComponent();
    if (component != null) {
      return component;
    }

    // For implicit intents only the caller's own manifest is searched. The first match wins, and
    // the result is null when nothing matches.
    List<ResolveInfo> intentServices =
        implicitIntentUtil.queryImplicitIntentServices(packageInfo, callerManifest, input);

    if (!intentServices.isEmpty()) {
      ComponentName baseService =
          new ComponentName(packageInfo.packageName, intentServices.get(0).serviceInfo.name);
      if (processRecord.getProcessName().equals(baseService.getPackageName())) {
        return baseService;
      }
    }

    return component;
  }

  /**
   * Shorthand with logging and implicit resolution off, used by startActivity, startActivities and
   * addAppTask.
   */
  private Intent transformActivityIntent(int callingUid, Intent intent, int requestCode) {
    return transformActivityIntent(callingUid, intent, requestCode, null, false);
  }

  private static boolean isWebUri(Intent intent) {
    Set<String> categories = intent.getCategories();
    // True only for intents that have the BROWSABLE category and data whose scheme equals http or
    // https.
    return categories != null
        && intent.getCategories().contains(Intent.CATEGORY_BROWSABLE)
        && intent.getData() != null
        && (intent.getData().getScheme().equals("http")
            || intent.getData().getScheme().equals("https"));
  }
}
