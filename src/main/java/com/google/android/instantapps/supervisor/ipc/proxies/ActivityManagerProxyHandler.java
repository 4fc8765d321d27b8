/*
 * Stands between instant app processes and the system activity manager. Each @UsedByReflection
 * method receives an intercepted IActivityManager call with a ProxyInvocationHandler and
 * identifies the caller through Binder.getCallingUid and the ProcessRecordManager and
 * PackageDataManager lookups. It then rewrites the arguments, refuses the call, answers it
 * locally, or forwards it through proxy.invokeMethod. Activity, service and broadcast intents
 * aimed at the app itself are wrapped by getLaunchIntent, getServiceIntent or getBroadcastIntent
 * into intents for supervisor components, with the original intent, package name and uid carried
 * as extras, while calls reaching other apps must pass ComponentAccessChecker or whitelist checks.
 * The do* and force* methods work in the other direction, calling the real activity manager held
 * in activityManagerNative by reflection, and serviceController exposes unbind and stop to other
 * supervisor code.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.app.ActivityManager;
import android.app.ApplicationErrorReport;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.IBinder;
import android.os.IInterface;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.google.android.apps.common.proguard.UsedByReflection;
import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.config.ProxyInvocationHandler;
import com.google.android.instantapps.supervisor.ProcessRecord;
import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.UrlHandler;
import com.google.android.instantapps.supervisor.activity.ShowAppDetails;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.ipc.whitelists.BroadcastWhitelist;
import com.google.android.instantapps.supervisor.permissions.PermissionChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.ServiceController;
import com.google.android.instantapps.supervisor.reflect.ReflectionUtils;
import com.google.android.instantapps.supervisor.reflect.ServiceManagerHelper;
import com.google.android.instantapps.supervisor.util.ComponentAccessChecker;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;

import java.lang.reflect.Method;
import java.util.Arrays;

import unnamed.BinderDeathListener;
import unnamed.HygieneEvent;
import unnamed.Inject;
import unnamed.MethodInvocationException;
import unnamed.ServiceComponentResolver;

/**
 * Intercepts IActivityManager calls made by instant apps and rewrites or restricts them.
 */
public class ActivityManagerProxyHandler {
  @VisibleForTesting
  public static final String CLASS_NAME =
      "com.google.android.instantapps.supervisor.ipc.proxies.ActivityManagerProxyHandler";
  /**
   * Name of the field on the content provider holder that getContentProvider reads through
   * ReflectionUtils and then overwrites with a provider built over a ContentProviderProxy.
   */
  @VisibleForTesting
  public static final String CONTENT_PROVIDER_HOLDER_PROVIDER_FIELD = "provider";

  /**
   * Returned by startActivity, without forwarding, when an intent to another app fails the
   * activity access check.
   */
  @VisibleForTesting
  public static final int START_PERMISSION_DENIED = -4;
  /**
   * Returned by startActivity, without forwarding, when an intent to the app's own component has
   * no supervisor activity class to run it.
   */
  public static final int START_CANCELED = -6;
  /**
   * Values of the type argument of getIntentSender; its switch forwards only these three types and
   * returns null for any other.
   */
  @VisibleForTesting
  public static final int INTENT_SENDER_BROADCAST = 1;
  /**
   * Put into the trailing int argument of finishActivity by doFinishActivity on API 24 and later.
   */
  public static final int FINISH_TASK_WITH_ROOT_ACTIVITY = 1;
  @VisibleForTesting
  public static final int INTENT_SENDER_ACTIVITY = 2;
  @VisibleForTesting
  public static final int INTENT_SENDER_ACTIVITY_RESULT = 3;
  public static final Logger logger = new Logger("IActivityManagerProxy");
  public final Context context;
  public final PackageDataManager packageDataManager;
  public final PermissionChecker permissionChecker;
  public final ComponentAccessChecker componentAccessChecker;
  public final ProcessRecordManager processRecordManager;
  public final ReflectionUtils reflectionUtils;
  public final BroadcastWhitelist broadcastWhitelist;
  public final SandboxEnforcer sandboxEnforcer;
  /**
   * Real activity manager object obtained from ServiceManagerHelper; doFinishActivity,
   * doUnregisterReceiver and doUnbindService invoke methods on it by reflection, bypassing the
   * interception done in this class.
   */
  public final Object activityManagerNative;
  /**
   * Framework ActivityManager, used only by getProcessMemoryInfo to read the caller's own memory
   * info.
   */
  public final ActivityManager activityManager;
  public final DebugPreferences debugPreferences;
  /**
   * Handed out by getServiceController; unbind requests go to doUnbindService, a reflective call
   * on activityManagerNative, and stop requests go to doStopService, which uses the supervisor's
   * own Context.
   */
  public final ServiceController serviceController = new ServiceController() {
    @Override
    public void requestUnbindService(IBinder token) {
      doUnbindService(token);
    }

    @Override
    public void requestStopService(Intent intent) {
      doStopService(intent);
    }
  };

  /**
   * Injected constructor; it takes the ActivityManager from the context's system services and
   * delegates to the test-visible constructor.
   */
  @Inject
  public ActivityManagerProxyHandler(Context context, PackageDataManager packageDataManager,
       PermissionChecker permissionChecker,
       ComponentAccessChecker componentAccessChecker, ProcessRecordManager processRecordManager,
       ReflectionUtils reflectionUtils,
       BroadcastWhitelist broadcastWhitelist,
       SandboxEnforcer sandboxEnforcer,
       ServiceManagerHelper serviceManagerHelper,
       DebugPreferences debugPreferences) {
    this(context, packageDataManager, permissionChecker, componentAccessChecker,
        processRecordManager, reflectionUtils, broadcastWhitelist, sandboxEnforcer,
        serviceManagerHelper, debugPreferences,
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
  }

  /**
   * Lets tests supply their own ActivityManager, while the real activity manager object is always
   * taken from serviceManagerHelper during construction.
   */
  @VisibleForTesting
  ActivityManagerProxyHandler(Context context, PackageDataManager packageDataManager,
      PermissionChecker permissionChecker,
      ComponentAccessChecker componentAccessChecker, ProcessRecordManager processRecordManager,
      ReflectionUtils reflectionUtils,
      BroadcastWhitelist broadcastWhitelist,
      SandboxEnforcer sandboxEnforcer,
      ServiceManagerHelper serviceManagerHelper,
      DebugPreferences debugPreferences,
      ActivityManager activityManager) {
    this.context = context;
    this.packageDataManager = packageDataManager;
    this.permissionChecker = permissionChecker;
    this.componentAccessChecker = componentAccessChecker;
    this.processRecordManager = processRecordManager;
    this.reflectionUtils = reflectionUtils;
    this.broadcastWhitelist = broadcastWhitelist;
    this.sandboxEnforcer = sandboxEnforcer;
    activityManagerNative = serviceManagerHelper.getActivityManager();
    this.activityManager = (ActivityManager) zzzw.aa(activityManager);
    this.debugPreferences = debugPreferences;
  }

  /**
   * Returns false whenever packageInfo is null; otherwise the names must match exactly.
   */
  private static boolean doesPackageMatch(String packageName, PackageInfo packageInfo) {
    return packageInfo != null && packageName.equals(packageInfo.packageName);
  }

  /**
   * Does not forward the attach. It wraps the app's thread binder in an IsolatedAppThread, passing
   * the debug flag from DebugPreferences, and stores the wrapper on the caller's ProcessRecord,
   * where doBindApplication later reads it through getAppThread.
   */
  @UsedByReflection
  public void attachApplication(
      ProxyInvocationHandler proxy,
      final Object daemonApp)
      throws RemoteException {
    IBinder realAppToken = (IBinder) daemonApp;
    final IsolatedAppThread isolatedAppThread = new IsolatedAppThread(
        realAppToken, reflectionUtils, debugPreferences.isDebugEnabled());
    // The calling uid identifies the instant app process that is attaching.
    processRecordManager.getRecordByUid(Binder.getCallingUid())
        .appThreadRef.set(isolatedAppThread);
  }

  @UsedByReflection
  public Object getEnclosingActivityContainer(ProxyInvocationHandler proxy, IBinder activityToken) {
    // Never forwarded; instant apps always get no container.
    return null;
  }

  /**
   * The caller must be a known instant app. Intents to the app's own components are replaced by a
   * supervisor launch intent, and permission requests are converted. Other intents must be allowed
   * system intents or pass the activity access check, and a market details link to this same app
   * is redirected to the supervisor's details page. The resulting intent is forwarded with the
   * other arguments unchanged.
   */
  @UsedByReflection
  public Object startActivity(
      ProxyInvocationHandler proxy,
      Object caller,
      String callingPackage,
      Intent intent,
      String resolvedType,
      IBinder resultTo,
      String resultWho,
      int requestCode,
      int startFlags,
      Object profilerInfo,
      Bundle options) throws MethodInvocationException {

    int callingUid = Binder.getCallingUid();

    // We only allow this call from instant apps
    ProcessRecord processRecord = processRecordManager.getRecordByUid(callingUid);
    PackageInfo targetPackageInfo = packageDataManager.getPackageInfoForUid(callingUid);

    if (processRecord == null || targetPackageInfo == null) {
      throw new SecurityException(
          "Instant app not found with UID " + callingUid);
    }

    // A null result means the intent is neither explicit to the caller's package nor a web uri
    // that resolves to one of its atoms.
    ComponentName componentName = getComponentForSourceAtom(processRecord, intent);
    // Intents to app components
    if (componentName != null) {
      intent = getLaunchIntent(intent, processRecord, componentName);
      if (intent == null) {
        // The launch is reported as canceled through the result code rather than an exception.
        return START_CANCELED;
      }
      // Reports the move from the requested component to the supervisor activity class now named
      // in the launch intent.
      processRecord.notifyEvent(componentName.getClassName(),
          intent.getComponent().getClassName());
    } else if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
      // Convert the permission request into an intent handled by the supervisor.
      intent = zzzw.a(context, intent,
          processRecord.packageName, requestCode);
    } else if (!isAllowedSystemIntent(intent)) {
      // Share intents and the settings action skip this check; everything else, including explicit
      // intents to other packages, must be accessible to this app.
      if (!componentAccessChecker.isActivityIntentAccessible(intent, targetPackageInfo)) {
        return START_PERMISSION_DENIED;
      }
      // A Play Store details link to the app itself opens the supervisor's app details page.
      Intent atomLaunchIntent = null;
      if ("android.intent.action.VIEW".equals(intent.getAction())
          && "com.android.vending".equals(intent.getPackage())) {
        Uri data = intent.getData();
        if (data != null) {
          String id = data.getQueryParameter("id");
          if ("market".equals(data.getScheme()) && "details".equals(data.getAuthority())
              && processRecord.packageName.equals(id)) {
            // The link's referrer query parameter is passed through and may be null.
            atomLaunchIntent = ShowAppDetails.createIntent(
                context, id, "WH_developerTriggeredAction", data.getQueryParameter("referrer"));
          }
        }
      }
      if (atomLaunchIntent != null) {
        intent = atomLaunchIntent;
      }
    }

    return proxy.invokeMethod(
        caller, callingPackage, intent, resolvedType, resultTo, resultWho,
        requestCode, startFlags, profilerInfo, options);
  }

  /**
   * Fills the given object with fixed, limited information about the calling process
   * instead of forwarding the call.
   */
  @UsedByReflection
  public void getMyMemoryState(
      ProxyInvocationHandler proxyInvocationHandler,
      ActivityManager.RunningAppProcessInfo processInfo) {
    // Only pid and uid are real; the trim level, importance and reason are fixed, so the app
    // always sees itself as foreground with a moderate trim level whatever its actual state.
    processInfo.pid = Binder.getCallingPid();
    processInfo.uid = Binder.getCallingUid();
    processInfo.lastTrimLevel = ComponentCallbacks2.TRIM_MEMORY_MODERATE;
    processInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    processInfo.importanceReasonCode = ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN;
  }

  /**
   * Checks the intents according to the sender type before forwarding. Activity-result senders
   * pass unchanged, and broadcast intents are each replaced by a wrapper addressed to the
   * supervisor package. Activity intents must each name an action and resolve to a component this
   * app may access, and are pinned to that component's package. An unknown type, or any failing
   * activity intent, returns null instead of a sender.
   */
  @UsedByReflection
  public Object getIntentSender(
      ProxyInvocationHandler proxy,
      int type,
      String packageName,
      IBinder token,
      String resultWho,
      int requestCode,
      Intent[] intents,
      String[] resolvedTypes,
      int flags,
      Bundle bundle,
      int userId)
      throws MethodInvocationException {
    switch (type) {
      case INTENT_SENDER_ACTIVITY_RESULT:
        break;
      case INTENT_SENDER_BROADCAST:
        final ProcessRecord record =
            processRecordManager.getRecordByUid(Binder.getCallingUid());
        // Each intent is replaced in place, so the forwarded call sees only wrappers whose real
        // intent travels as an extra.
        for (int i = 0; i < intents.length; i++) {
          intents[i] = getBroadcastIntent(record, intents[i]);
        }
        break;
      case INTENT_SENDER_ACTIVITY:
        int callingUid = Binder.getCallingUid();
        PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(callingUid);
        if (packageInfo == null) {
          throw new SecurityException(
              "Instant app not found with UID " + callingUid);
        }
        for (int i = 0; i < intents.length; i++) {
          // Each intent needs an action and must resolve to an accessible activity.
          Intent pendingIntent = intents[i];
          boolean accessible;
          // An intent with a null or empty action is refused even when it names a component.
          if (pendingIntent != null && !TextUtils.isEmpty(pendingIntent.getAction())) {
            if (pendingIntent.getComponent() != null) {
              // Setting the package to the explicit component's package keeps the intent from
              // matching anything outside that package.
              pendingIntent.setPackage(pendingIntent.getComponent().getPackageName());
              accessible = componentAccessChecker.isComponentAccessible(
                  pendingIntent.getComponent(), packageInfo);
            } else {
              ActivityInfo activityInfo = componentAccessChecker.resolveActivity(pendingIntent);
              if (activityInfo == null) {
                accessible = false;
              } else {
                // Implicit intents are resolved now and made explicit, so the sender later fires
                // at the activity that was checked rather than one resolved when it is sent.
                pendingIntent.setComponent(
                    new ComponentName(activityInfo.packageName, activityInfo.name));
                pendingIntent.setPackage(activityInfo.packageName);
                accessible = componentAccessChecker.isActivityAccessible(activityInfo, packageInfo);
              }
            }
          } else {
            accessible = false;
          }
          if (!accessible) {
            logger.error(
                "Unsafe PendingIntent " + intents[i]);
            // One inaccessible intent rejects the whole array, and nothing is forwarded.
            return null;
          }
        }
        // On API 23 and later the sender is made immutable, so whoever holds it cannot fill in or
        // change the checked intents when sending.
        if (Build.VERSION.SDK_INT >= 23) {
          flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        break;
      default:
        return null; // Unknown PendingIntent scope
    }
    // The possibly rewritten intents array and flags are forwarded in the original argument order.
    return proxy.invokeMethod(
        type, packageName, token, resultWho, requestCode, intents, resolvedTypes, flags,
        bundle, userId);
  }

  @UsedByReflection
  public Object checkPermission(
      ProxyInvocationHandler proxy,
      String permission,
      int pid,
      int uid) {
    // Answered only by PermissionChecker from uid and permission; the pid is ignored and the
    // system is not asked.
    return permissionChecker.checkPermission(uid, permission);
  }

  /**
   * Shared by both startService overloads; params is the full forwarded argument list, with the
   * intent at index 1. Returns null without forwarding when the caller is unknown, its record is
   * closed, or no component can be resolved. A service in the app's own package must be declared
   * in its PackageInfo and is mapped to a supervisor class, while a service elsewhere must pass
   * the access check or a SecurityException is thrown.
   */
  private Object startService(
      ProxyInvocationHandler proxy,
      Intent originalIntent,
      Object... params)
      throws MethodInvocationException {
    int callingUid = Binder.getCallingUid();
    ProcessRecord processRecord = processRecordManager.getRecordByUid(callingUid);
    PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(callingUid);

    if (processRecord == null || processRecord.closed || packageInfo == null) {
      return null;
    }

    Intent intent = originalIntent;
    ComponentName component = intent.getComponent();
    if (component == null) {
      component = ServiceComponentResolver.resolve(intent, packageInfo);
      if (component == null) {
        logger.error("No package to handle intent %s", originalIntent);
        return null;
      }
      // Writes the resolved component into the caller's intent, which is the same object held at
      // params[1], so a forwarded call to another app's service carries the explicit component.
      intent.setComponent(component);
    }
    String targetPackage = component.getPackageName();
    if (doesPackageMatch(targetPackage, packageInfo)) {
      // The service must be declared in this instant app's package.
      if (component.getClassName() != null) {
        // Throws RuntimeException when the class is not among packageInfo.services.
        verifyServiceClassDeclared(packageInfo, component.getClassName());
      }

      // Register the mapping between the component to the app class
      processRecord.resolveActivityClass(null, component);

      // Replace the intent
      intent = getServiceIntent(processRecord, intent);
      // Index 1 is the intent slot in both overloads' argument lists, right after the caller.
      params[1] = intent;
    } else if (!componentAccessChecker.isServiceIntentAccessible(intent, packageInfo)) {
      throw new SecurityException(
          "Instant app cannot access service "
              + component);
    }
    // The result of the forwarded call is discarded.
    proxy.invokeMethod(params);
    // The caller gets the component it asked for, not the result of the forwarded call.
    return component;
  }

  /**
   * Overload with a calling package; the intent is passed twice, once for the checks and once in
   * its slot of the forwarded argument list.
   */
  @UsedByReflection
  public Object startService(
      ProxyInvocationHandler proxy,
      Object caller,
      Intent originalIntent,
      String resolvedType,
      String packageName,
      int userId)
      throws MethodInvocationException {
    return startService(proxy, originalIntent, caller, originalIntent, resolvedType, packageName,
        userId);
  }

  /**
   * Overload without a calling package; same handling with a shorter forwarded argument list.
   */
  @UsedByReflection
  public Object startService(
      ProxyInvocationHandler proxy,
      Object caller,
      Intent originalIntent,
      String resolvedType,
      int userId)
      throws MethodInvocationException {
    return startService(proxy, originalIntent, caller, originalIntent, resolvedType, userId);
  }

  /**
   * Stop the service with the given intent. Services of the instant app itself are resolved to
   * their supervisor counterparts; others must pass the access check.
   */
  @UsedByReflection
  public Object stopService(
      ProxyInvocationHandler proxy,
      Object caller,
      Intent originalIntent,
      String resolvedType,
      int userId)
      throws MethodInvocationException {
    int callingUid = Binder.getCallingUid();
    ProcessRecord processRecord = processRecordManager.getRecordByUid(callingUid);
    PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(callingUid);

    if (processRecord == null || packageInfo == null) {
      throw new SecurityException(
          "Instant app not found with UID " + callingUid);
    }

    // The intent must be explicit here; its component's package decides between resolving the
    // app's own service and the access check.
    ComponentName componentName = originalIntent.getComponent();
    String targetPackage = componentName.getPackageName();
    Intent intent = originalIntent;
    if (doesPackageMatch(targetPackage, packageInfo)) {
      // Client wants to stop its own service, so resolve the Intent.
      Intent serviceIntent = getServiceIntent(processRecord, originalIntent);
      // An own-app service with no registered supervisor class yields 0 without forwarding.
      if (serviceIntent == null) {
        // Cannot resolve the intent.
        return 0;
      }
      intent = serviceIntent;
    } else if (!componentAccessChecker.isServiceIntentAccessible(intent, packageInfo)) {
      throw new SecurityException(
          "Instant app cannot access service "
              + componentName);
    }

    return proxy.invokeMethod(caller, intent, resolvedType, userId);
  }

  /**
   * Looks up the supervisor service class recorded for the app's component on the caller's
   * ProcessRecord and forwards the stop with that class under the supervisor's package in place of
   * the app's component.
   */
  @UsedByReflection
  public Object stopServiceToken(
      ProxyInvocationHandler proxy,
      ComponentName componentName,
      IBinder token,
      int startId)
      throws MethodInvocationException {
    int callingUid = Binder.getCallingUid();
    ProcessRecord processRecord = processRecordManager.getRecordByUid(callingUid);
    Class fakeServiceClass = processRecord.getClassForComponent(componentName);

    final ComponentName resolvedName = new ComponentName(
        context, fakeServiceClass);
    return proxy.invokeMethod(resolvedName, token, startId);
  }

  /**
   * Shared by both bindService overloads; params is the forwarded argument list, with the intent
   * at index 2 and the connection at index 4. The connection is always rewrapped, and for a target
   * in the app's own package the intent is replaced by the supervisor service intent. Other
   * targets must pass the service access check or a SecurityException is thrown.
   */
  private Object bindService(
      ProxyInvocationHandler proxy,
      Intent originalIntent,
      Object connection,
      Object... params)
      throws MethodInvocationException {
    int callingUid = Binder.getCallingUid();
    ProcessRecord processRecord = processRecordManager.getRecordByUid(callingUid);
    PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(callingUid);

    if (processRecord == null || packageInfo == null) {
      throw new SecurityException("Instant app not found with UID " + callingUid);
    }

    // Replace the service connection at params[4] with a wrapped interface.
    Class classIApplicationThread = reflectionUtils.getServiceConnectionClass();
    // Converts the raw connection binder into the interface type the forwarded method expects.
    params[4] = reflectionUtils.asInterface(
        classIApplicationThread, (IBinder) connection);
    zzzw.aa(params[4]);

    ComponentName component = originalIntent.getComponent();

    // Check whether the target is a service defined in this instant app.
    String targetPackage = null;
    // The intent's explicit package takes precedence over the component's package; with neither,
    // targetPackage stays null.
    if (originalIntent.getPackage() != null) {
      targetPackage = originalIntent.getPackage();
    } else if (component != null) {
      targetPackage = component.getPackageName();
    }

    if (doesPackageMatch(targetPackage, packageInfo)) {
      // Unlike startService, which passes null, the connection binder is handed to the record
      // together with the component.
      processRecord.resolveActivityClass((IBinder) connection, component);

      // Now let's redirect the invoking method to the proxied one.
      params[2] = getServiceIntent(processRecord, originalIntent);
    } else if (!componentAccessChecker.isServiceIntentAccessible(originalIntent, packageInfo)) {
      throw new SecurityException(
          "Instant app cannot access service for intent: "
              + originalIntent);
    }
    return proxy.invokeMethod(params);
  }

  /**
   * Overload with a calling package; intent and connection are passed separately for the checks
   * and again inside the forwarded list at indexes 2 and 4.
   */
  @UsedByReflection
  public Object bindService(
      ProxyInvocationHandler proxy,
      Object caller,
      IBinder token,
      Intent originalIntent,
      String resolvedType,
      Object connection,
      int flags,
      String packageName,
      int userId)
      throws MethodInvocationException {
    return bindService(
        proxy,
        // Forwarded parameters
        originalIntent,
        connection,
        // Reflection prologue
        caller,
        token,
        originalIntent,
        resolvedType,
        connection,
        flags,
        packageName,
        userId);
  }

  /**
   * Overload without a calling package; indexes 2 and 4 still hold the intent and the connection.
   */
  @UsedByReflection
  public Object bindService(
      ProxyInvocationHandler proxy,
      Object caller,
      IBinder token,
      Intent originalIntent,
      String resolvedType,
      Object connection,
      int flags,
      int userId)
      throws MethodInvocationException {
    return bindService(
        proxy,
        // Forwarded parameters
        originalIntent,
        connection,
        // Reflection prologue
        caller,
        token,
        originalIntent,
        resolvedType,
        connection,
        flags,
        userId);
  }

  @UsedByReflection
  public void publishService(
      ProxyInvocationHandler proxy,
      IBinder token,
      Intent intent,
      IBinder service) throws MethodInvocationException {
    // The intent is rewritten by getServiceIntent for the caller's record, while token and service
    // binder pass unchanged.
    Intent launchIntent = getServiceIntent(
        processRecordManager.getRecordByUid(Binder.getCallingUid()), intent);
    proxy.invokeMethod(token, launchIntent, service);
  }

  /**
   * Fills in a missing label or icon of the TaskDescription from the supervisor's app title and
   * icon, and passes the icon through zzzw before forwarding.
   */
  @UsedByReflection
  public void setTaskDescription(
      ProxyInvocationHandler proxy,
      IBinder token,
      ActivityManager.TaskDescription taskDescription)
      throws MethodInvocationException {
    int callingUid = Binder.getCallingUid();
    PackageInfo targetPackageInfo = packageDataManager.getPackageInfoForUid(callingUid);
    AppTitleAndIcon titleAndIcon = packageDataManager.getAppTitleAndIcon(
        targetPackageInfo.packageName);
    // Values supplied by the app win; the supervisor's title and icon only fill gaps, and without
    // an AppTitleAndIcon both may stay null.
    Bitmap icon = taskDescription.getIcon();
    String label = taskDescription.getLabel();
    if (titleAndIcon != null) {
      if (label == null) {
        label = titleAndIcon.title;
      }
      if (icon == null) {
        icon = titleAndIcon.icon;
      }
    }
    if (icon != null) {
      icon = zzzw.a(context, icon);
    }

    // A new TaskDescription is built, so only label, icon and primary color reach the system, and
    // any other field of the app's description is dropped.
    ActivityManager.TaskDescription instantAppTaskDescription =
        new ActivityManager.TaskDescription(label, icon, taskDescription.getPrimaryColor());
    proxy.invokeMethod(token, instantAppTaskDescription);
  }

  /**
   * Registers the receiver under the supervisor. A returned sticky broadcast intent is passed
   * through the broadcast whitelist.
   */
  @UsedByReflection
  public Object registerReceiver(
      ProxyInvocationHandler proxyInvocationHandler,
      final Object caller,
      String callerPackage,
      Object daemonReceiver,
      IntentFilter intentFilter,
      String requiredPermission,
      int flags) throws MethodInvocationException {
    final IBinder realReceiverBinder = ((IBinder) daemonReceiver);
    ProcessRecord record = processRecordManager.getRecordByUid(Binder.getCallingUid());

    // Register and intercept BinderDeathListener.
    if (realReceiverBinder != null) {
      // The listener's doClose unregisters the binder straight through the real activity manager;
      // it is attached to the record's serviceHelper.
      final BinderDeathListener listener = new BinderDeathListener(realReceiverBinder) {
        @Override
        protected void doClose(IBinder binder) {
          forceUnregisterReceiver(binder);
        }
      };
      record.serviceHelper.addListener(listener);
      // This binder-to-record mapping is what unregisterReceiver later looks for and removes.
      processRecordManager.putRecord(realReceiverBinder, record);
    }

    // The receiver is forwarded as the intent receiver interface wrapping the same binder.
    Object intent = proxyInvocationHandler.invokeMethod(
        caller,
        callerPackage,
        reflectionUtils.asInterface(reflectionUtils.getIntentReceiverClass(), realReceiverBinder),
        intentFilter,
        requiredPermission,
        flags);
    // A non-null Intent result is a sticky broadcast matching the filter; it is filtered for this
    // app's uid and package before being returned.
    if (intent instanceof Intent) {
      Intent stickyIntent = (Intent) intent;
      Intent filteredIntent = broadcastWhitelist.filterIntent(
          stickyIntent, record.uid, record.packageName);
      if (filteredIntent == null) {
        // When the whitelist returns null, SandboxEnforcer decides what happens for that action.
        sandboxEnforcer.enforceUnsupportedBroadcastPolicy(
            stickyIntent.getAction());
      } else {
        intent = filteredIntent;
      }
    }
    return intent;
  }

  // Only receivers previously registered through this proxy are unregistered.
  @UsedByReflection
  public void unregisterReceiver(
      ProxyInvocationHandler proxy,
      Object receiver)
      throws MethodInvocationException {
    ProcessRecord recordRemove =
        processRecordManager.getRecordByUid(Binder.getCallingUid());
    IBinder daemonReceiver = (IBinder) receiver;
    // Along with the mapping, the listener added in registerReceiver is removed before the real
    // unregister call is made.
    if (processRecordManager.removeRecordByToken(daemonReceiver) != null) {
      recordRemove.serviceHelper.removeListener(daemonReceiver);
      proxy.invokeMethod(
          reflectionUtils.asInterface(reflectionUtils.getIntentReceiverClass(), daemonReceiver));
    }
  }

  /**
   * Looks up a whitelist for the provider name and this app. Unknown providers return null when
   * proxy policy is enforced; otherwise the enforcer is told, and a whitelist with no enforcement
   * is used. For a provider not marked instant-app aware, the returned holder's provider is
   * swapped for one built over a ContentProviderProxy that applies the whitelist; aware providers
   * are returned as the system gave them.
   */
  @UsedByReflection
  public Object getContentProvider(ProxyInvocationHandler proxy, Object caller,
      String name, int userId, boolean stable) throws MethodInvocationException {
    int callingUid = Binder.getCallingUid();
    PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(callingUid);
    if (packageInfo == null) {
      throw new SecurityException("Instant app not found with UID " + callingUid);
    }

    ContentProviderWhitelist whitelist;
    whitelist = componentAccessChecker
        .getContentProviderWhitelist(name, packageInfo);
    if (whitelist == null) {
      if (SandboxEnforcer.shouldEnforceProxyPolicy()) {
        logger.warn("Ignored unknown ContentProvider: %s", name);
        return null;
      } else {
        sandboxEnforcer.enforceUnsupportedContentProviderData(name);
        // Reports the provider as not instant-app aware, so it is still wrapped below, with
        // enforcement level 0 for both queries and calls.
        whitelist = new ContentProviderWhitelist() {
          @Override
          public boolean isProviderInstantAppAware() {
            return false;
          }

          @Override
          public int getQueryEnforcement(Uri uri) {
            return 0;
          }

          @Override
          public int getCallEnforcement(String method, @Nullable String args) {
            return 0;
          }
        };
      }
    }

    // Forwarded before any wrapping; for an aware provider even a null holder is returned as is.
    Object contentProviderHolder = proxy.invokeMethod(caller, name, userId, stable);
    if (!whitelist.isProviderInstantAppAware()) {
      if (contentProviderHolder == null) {
        return null;
      }

      // We swap the provider field to our proxy.
      Class contentProviderHolderClass = contentProviderHolder.getClass();
      // The holder's provider field holds the provider interface, whose binder becomes the one the
      // ContentProviderProxy wraps.
      Object contentProvider = ReflectionUtils.getField(
          contentProviderHolderClass, CONTENT_PROVIDER_HOLDER_PROVIDER_FIELD,
          contentProviderHolder);
      Class contentProviderClass = contentProvider.getClass();
      IBinder realBinder = ((IInterface) contentProvider).asBinder();

      ContentProviderProxy binderProxy;
      try {
        binderProxy = new ContentProviderProxy(
            realBinder, whitelist, context.getPackageName(), sandboxEnforcer,
            name, packageInfo);
      } catch (RemoteException e) {
        // A RemoteException while building the proxy is rethrown as SecurityException, so the app
        // gets no provider.
        throw new SecurityException(e);
      }
      // Creates a new object of the same provider class through its IBinder constructor, talking
      // to the ContentProviderProxy instead of the real binder, then stores it back into the
      // holder.
      Object contentProviderProxy = ReflectionUtils.newInstance(
          contentProviderClass, new Class[]{IBinder.class}, binderProxy);
      ReflectionUtils.setField(contentProviderHolderClass,
          CONTENT_PROVIDER_HOLDER_PROVIDER_FIELD, contentProviderHolder, contentProviderProxy);
    }
    return contentProviderHolder;
  }

  /**
   * Overload with a requiredPermissions array and an options bundle; the caller's intent is
   * replaced by the getBroadcastIntent wrapper addressed to the supervisor package, and everything
   * else is forwarded unchanged.
   */
  @UsedByReflection
  public Object broadcastIntent(
      ProxyInvocationHandler handler,
      Object caller,
      Intent intent,
      String resolvedType,
      Object daemonReceiver,
      int code,
      String data,
      Bundle map,
      String[] requiredPermissions,
      int appOp,
      Bundle options,
      boolean serial,
      boolean sticky,
      int userId)
      throws MethodInvocationException {
    final ProcessRecord record = processRecordManager.getRecordByUid(
        Binder.getCallingUid());
    return handler.invokeMethod(
        caller,
        getBroadcastIntent(record, intent),
        resolvedType,
        daemonReceiver,
        code,
        data,
        map,
        requiredPermissions,
        appOp,
        options,
        serial,
        sticky,
        userId);
  }

  /**
   * Overload with a single requiredPermission and no options; same rewriting of the intent.
   */
  @UsedByReflection
  public Object broadcastIntent(
      ProxyInvocationHandler handler,
      Object caller,
      Intent intent,
      String resolvedType,
      Object daemonReceiver,
      int code,
      String data,
      Bundle map,
      String requiredPermission,
      int appOp,
      boolean serial,
      boolean sticky,
      int userId)
      throws MethodInvocationException {
    final ProcessRecord record = processRecordManager.getRecordByUid(
        Binder.getCallingUid());
    return handler.invokeMethod(
        caller,
        getBroadcastIntent(record, intent),
        resolvedType,
        daemonReceiver,
        code,
        data,
        map,
        requiredPermission,
        appOp,
        serial,
        sticky,
        userId);
  }

  /**
   * Answers with the calling process's own memory info for every requested pid, so no
   * information about other processes is exposed.
   */
  @UsedByReflection
  public Debug.MemoryInfo[] getProcessMemoryInfo(
      ProxyInvocationHandler proxy,
      int[] pids) {
    // An empty request returns an empty array without asking the system.
    if (pids.length == 0) {
      return new Debug.MemoryInfo[0];
    }

    // At most 10 pids are accepted; a request for 11 throws SecurityException.
    if (pids.length > 10) {
      throw new SecurityException(
          "Invalid call to getProcessMemoryInfo, number of pids too large > 10.");
    }

    // Only the caller's own pid is queried, through the supervisor's ActivityManager.
    Debug.MemoryInfo[] originalMemoryInfo =
        activityManager.getProcessMemoryInfo(new int[]{Binder.getCallingPid()});

    // A null or empty answer is returned as is, so in that case its length can differ from
    // pids.length.
    if (originalMemoryInfo == null || originalMemoryInfo.length <= 0) {
      return originalMemoryInfo;
    }

    Debug.MemoryInfo[] result = new Debug.MemoryInfo[pids.length];
    // Example: pids 100, 200 and 300 give three references to the same MemoryInfo, which describes
    // the caller's own pid.
    Arrays.fill(result, originalMemoryInfo[0]);
    return result;
  }

  /**
   * Logs the crash of an instant app instead of forwarding it.
   */
  @UsedByReflection
  public void handleApplicationCrash(
      ProxyInvocationHandler proxyInvocationHandler,
      IBinder mostlyNull,
      Object crashInfoObject) {
    // Any argument of another type throws RuntimeException before anything is logged.
    if (!(crashInfoObject instanceof ApplicationErrorReport.CrashInfo)) {
      throw new RuntimeException("Expected CrashInfo argument for handleApplicationCrash");
    }
    ApplicationErrorReport.CrashInfo crashInfo = (ApplicationErrorReport.CrashInfo) crashInfoObject;

    // Log the app crash.
    LoggingContext context = packageDataManager.getAppLoggingContext(Binder.getCallingUid());
    // Event 903 with fatal set is logged only when the uid has a logging context.
    if (context != null) {
      HygieneEvent event = new HygieneEvent(903);
      event.crashInfo = (ApplicationErrorReport.CrashInfo) crashInfoObject;
      event.fatal = true;
      context.log(event.build());
    }
    // Log instant app crash in logcat.
    PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(Binder.getCallingUid());
    // Falls back to "Unknown" when no package is found for the calling uid.
    String packageName = packageInfo != null ? packageInfo.packageName : "Unknown";
    String stackTrace = crashInfo.exceptionMessage != null
        ? crashInfo.stackTrace
        : "Unknown error.";
    logger.warn("Instant app: %s crashed: %s", packageName, stackTrace);
  }

  @UsedByReflection
  public void activityStopped(ProxyInvocationHandler proxyInvocationHandler,
      IBinder token, Bundle state, PersistableBundle persistentState,
      CharSequence description) throws MethodInvocationException {
    try {
      if (false) {
        throw (RemoteException) null;
      }
      // Forwarded unchanged; a RemoteException is logged and not passed back to the app.
      proxyInvocationHandler.invokeMethod(token, state, persistentState, description);
    } catch (RemoteException e) {
      logger.error("Exception happened in activityStopped", e);
    }
  }

  @UsedByReflection
  public void finishInstrumentation(ProxyInvocationHandler proxyInvocationHandler,
      Object appThread, int resultCode, Bundle results) throws MethodInvocationException {
    // Forwarded unchanged.
    proxyInvocationHandler.invokeMethod(appThread, resultCode, results);
  }

  /**
   * Compares the class name exactly with each declared ServiceInfo.name; a package with no
   * services array always fails with RuntimeException.
   */
  private static void verifyServiceClassDeclared(PackageInfo packageInfo, String name) {
    boolean found = false;
    if (packageInfo.services != null) {
      for (ServiceInfo info : packageInfo.services) {
        if (info.name.equals(name)) {
          found = true;
          break;
        }
      }
    }
    if (!found) {
      throw new RuntimeException(
          "Attempt to start service "
              + name
              + " not defined in PackageInfo");
    }
  }

  /**
   * Returns null when the record has no supervisor class for the intent's component; otherwise
   * returns a getProxiedIntent wrapper whose component is that class in the supervisor's package.
   */
  private Intent getServiceIntent(ProcessRecord processRecord, Intent originalIntent) {
    Class requestedService = processRecord.getClassForComponent(originalIntent.getComponent());
    final Intent launchIntent;
    if (requestedService == null) {
      launchIntent = null;
    } else {
      launchIntent = getProxiedIntent(processRecord, originalIntent);
      launchIntent.setComponent(new ComponentName(context, requestedService));
    }
    return launchIntent;
  }

  /**
   * Only flags and action stay on the outer intent, which is pointed at the supervisor's package
   * so only its receivers match; the original, with its data and extras, rides inside as an extra.
   */
  private Intent getBroadcastIntent(ProcessRecord processRecord, Intent intent) {
    final Intent proxiedIntent = getProxiedIntent(processRecord, intent);
    proxiedIntent.setAction(intent.getAction());
    proxiedIntent.setPackage(context.getPackageName());
    return proxiedIntent;
  }

  /**
   * Builds a fresh intent carrying only the original's flags plus three extras: the app's package
   * name, its uid and the original intent itself. Callers set component, action or package on the
   * result.
   */
  private static Intent getProxiedIntent(ProcessRecord processRecord, Intent originalIntent) {
    Intent modifiedIntent = new Intent();
    modifiedIntent.addFlags(originalIntent.getFlags());
    modifiedIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName",
        processRecord.packageName);
    modifiedIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppUid",
        processRecord.uid);
    modifiedIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppIntent",
        originalIntent);
    return modifiedIntent;
  }

  /**
   * Two outcomes: when the atom is not available but is addressable, an INTERNAL_NAVIGATION intent
   * to UrlHandler carries only the original data uri. Otherwise the original intent is made
   * explicit to the atom and wrapped in an intent for the supervisor activity class mapped to it,
   * with package name, uid and launch uri added; null when no such class exists.
   */
  @Nullable
  @VisibleForTesting Intent getLaunchIntent(
      Intent originalIntent, ProcessRecord processRecord, ComponentName atomComponent) {
    Intent modifiedIntent = new Intent();
    if (!packageDataManager.isAtomAvailable(processRecord.uid, atomComponent)
        && packageDataManager.isAddressable(processRecord.uid, atomComponent)) {
      modifiedIntent.setAction("INTERNAL_NAVIGATION");
      modifiedIntent.setComponent(
          new ComponentName(context, UrlHandler.class));
      modifiedIntent.setData(originalIntent.getData());
    } else {
      // Mutates the caller's intent so the embedded original names the atom component.
      originalIntent.setComponent(atomComponent);
      Class<?> supervisorActivityClass = processRecord.getActivityClass(atomComponent);
      if (supervisorActivityClass == null) {
        return null;
      }

      modifiedIntent.setComponent(new ComponentName(context, supervisorActivityClass));
      int flags = originalIntent.getFlags();
      // Drop FLAG_ACTIVITY_NEW_TASK from the original flags.
      flags &= ~Intent.FLAG_ACTIVITY_NEW_TASK;
      modifiedIntent.setFlags(flags);
      modifiedIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppPackageName",
          processRecord.packageName);
      modifiedIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppUid",
          processRecord.uid);
      modifiedIntent.putExtra("com.google.android.instantapps.supervisor.InstantAppIntent",
          originalIntent);
      Uri launchUri = packageDataManager.getLaunchUri(processRecord.uid);
      modifiedIntent.putExtra("com.google.android.instantapps.supervisor.LaunchUri", launchUri);
    }
    return modifiedIntent;
  }

  /**
   * The settings action is always allowed, and any other explicit intent is refused. Implicit
   * SEND, SEND_MULTIPLE and SENDTO are allowed, directly or inside a chooser whose EXTRA_INTENT is
   * itself implicit; a chooser around an implicit SEND passes, while one with no extra or around
   * VIEW does not.
   */
  private static boolean isAllowedSystemIntent(Intent intent) {
    String action = intent.getAction();
    if ("android.settings.SETTINGS".equals(action)) {
      return true;
    } else if (intent.getComponent() != null) {
      // Block explicit intent.
      return false;
    }
    if (Intent.ACTION_CHOOSER.equals(action)) {
      if (!intent.hasExtra(Intent.EXTRA_INTENT)) {
        return false;
      }
      Intent chosenIntent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
      if (chosenIntent == null || chosenIntent.getComponent() != null) {
        // Block explicit intent wrapped in the chooser.
        return false;
      }
      action = chosenIntent.getAction();
    }
    return "android.intent.action.SEND".equals(action)
        || "android.intent.action.SEND_MULTIPLE".equals(action)
        || "android.intent.action.SENDTO".equals(action);
  }

  /**
   * Sends the app's PackageInfo, a copy of the supervisor's current Configuration and the
   * supervisor Resources' compatibility info, read by reflection, to the IsolatedAppThread stored
   * by attachApplication. attachApplication must have run for this record first, and the uid must
   * have a logging context.
   */
  void doBindApplication(ProcessRecord processRecord) throws MethodInvocationException {
    PackageInfo packageInfo = packageDataManager.getPackageInfoForUid(processRecord.uid);
    Configuration configuration = new Configuration();
    // setTo copies the values, so the configuration sent to the app is not the supervisor's live
    // object.
    configuration.setTo(context.getResources().getConfiguration());
    IsolatedAppThread isolatedAppThread = processRecord.getAppThread();
    packageDataManager.getAppLoggingContext(processRecord.uid)
        .logEvent(907);

    isolatedAppThread.bindApplication(
        packageInfo,
        configuration,
        reflectionUtils.callMethod(
            Resources.class, context.getResources(), "getCompatibilityInfo"));
  }

  /**
   * Finds finishActivity on ActivityManagerProxy by name and fills its arguments by parameter
   * type, because the signature differs across releases: the token for IBinder, 0 for int, true
   * for boolean and null for other object types. The call goes to activityManagerNative, bypassing
   * this handler.
   */
  void doFinishActivity(IBinder token) throws MethodInvocationException {
    Method finishActivityByTokenMethod;
    try {
      Class classActivityManagerProxy =
          ReflectionUtils.findClass(
              "android.app.ActivityManagerProxy");
      finishActivityByTokenMethod = (Method) zzzw.aa(
          ReflectionUtils.findMethod(classActivityManagerProxy, "finishActivity"));
    } catch (MethodInvocationException e) {
      // A lookup failure becomes an unchecked RuntimeException rather than
      // MethodInvocationException, so forceFinishActivity does not catch it.
      throw new RuntimeException(e);
    }
    Class[] parameters = finishActivityByTokenMethod.getParameterTypes();
    Object[] args = new Object[parameters.length];
    for (int i = 0; i < parameters.length; ++i) {
      Class parameter = parameters[i];
      if (parameter == IBinder.class) {
        args[i] = token;
      } else if (parameter == int.class) {
        args[i] = 0;
      } else if (parameter == boolean.class) {
        args[i] = true;
      } else if (!parameter.isPrimitive()) {
        args[i] = null;
      }
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && int.class.equals(
        parameters[parameters.length - 1])) {
      // A trailing int parameter on API 24 and later selects finishing the task.
      args[args.length - 1] = FINISH_TASK_WITH_ROOT_ACTIVITY;
    }
    ReflectionUtils.invoke(
        activityManagerNative, finishActivityByTokenMethod, args);
  }

  /**
   * Calls the real unregisterReceiver on activityManagerNative with the binder wrapped as an
   * intent receiver; a MethodInvocationException is only logged.
   */
  void doUnregisterReceiver(IBinder token) {
    try {
      Class classIActivityManager = ReflectionUtils.findClass("android.app.ActivityManagerProxy");
      Method unregisterReceiverMethod = (Method) zzzw.aa(
          ReflectionUtils.findMethod(classIActivityManager, "unregisterReceiver"));
      Object iReceiverTrojan = reflectionUtils
          .asInterface(reflectionUtils.getIntentReceiverClass(), token);
      ReflectionUtils.invoke(activityManagerNative, unregisterReceiverMethod,
          iReceiverTrojan);
    } catch (MethodInvocationException e) {
      logger.warn("Unrecognized signature for IActivityManager.unregisterReceiver");
    }
  }

  /**
   * Stops the service through the supervisor's own Context, with no access check here.
   */
  final void doStopService(Intent intent) {
    context.stopService(intent);
  }

  /**
   * Calls unbindService on activityManagerNative by name with the token wrapped as a service
   * connection; failure is rethrown as RuntimeException.
   */
  final void doUnbindService(IBinder token) {
    try {
      reflectionUtils
          .invokeByName("android.app.ActivityManagerProxy", activityManagerNative, "unbindService",
              reflectionUtils
                  .asInterface(reflectionUtils.getServiceConnectionClass(), token));
    } catch (MethodInvocationException e) {
      throw new RuntimeException("ActivityManagerProxy failed to unbindService", e);
    }
  }

  /**
   * @throws IllegalStateException if we fail to bind the app
   */
  public void bindApplication(ProcessRecord processRecord) {
    try {
      doBindApplication(processRecord);
    } catch (MethodInvocationException e) {
      // The failure is logged with the package name before being rethrown as unchecked.
      logger.exception(e, "Exception while binding application (%s)",
          processRecord.packageName);
      throw new IllegalStateException("IActivityManager: error during bind application", e);
    }
  }

  /**
   * @throws IllegalStateException if we fail to finish the activity
   */
  public void forceFinishActivity(IBinder activityToken) {
    try {
      doFinishActivity(activityToken);
    } catch (MethodInvocationException e) {
      logger.exception(e, "Exception while finishing activity");
      throw new IllegalStateException("IActivityManager: error during finishActivity", e);
    }
  }

  public ServiceController getServiceController() {
    return serviceController;
  }

  /**
   * Used by the receiver death listeners created in registerReceiver.
   */
  public void forceUnregisterReceiver(IBinder realReceiver) {
    doUnregisterReceiver(realReceiver);
  }

  /**
   * Return the component name for the source atom to be launched.
   * An explicit intent to the instant app's own package yields its component; a web uri
   * is resolved to the atom that handles it.
   */
  @Nullable
  private ComponentName getComponentForSourceAtom(ProcessRecord processRecord, Intent intent) {
    // Example: an implicit intent without BROWSABLE, or with a non-web scheme, returns null at
    // once; an explicit intent to another package that has data falls through to resolveUri and
    // may still resolve to an atom of this app.
    if (intent.getComponent() == null && !isWebUri(intent)) {
      return null;
    }
    if (intent.getComponent() != null
        && processRecord.packageName.equals(intent.getComponent().getPackageName())) {
      return intent.getComponent();
    }
    // Resolve the uri to a component of the instant app.
    if (intent.getData() != null) {
      return packageDataManager.resolveUri(processRecord.uid, intent.getData());
    }
    return null;
  }

  /**
   * Requires the BROWSABLE category and a data scheme equal to http or https; the comparison is
   * case-sensitive, so a scheme of "HTTP" does not match.
   */
  private static boolean isWebUri(Intent intent) {
    return intent.getCategories() != null
        && intent.getCategories().contains(Intent.CATEGORY_BROWSABLE)
        && intent.getData() != null
        && (intent.getData().getScheme().equals("http")
           || intent.getData().getScheme().equals("https"));
  }
}
