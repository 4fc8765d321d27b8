/*
 * Decides whether an instant app may reach activities, services, packages, content providers,
 * broadcasts or binder methods, and records every refusal. Each check asks ComponentAccessChecker
 * first. On failure it adds a readable message to violationMessages and then calls
 * shouldEnforceProxyPolicy to choose between blocking (returning false, returning true, or
 * throwing SecurityException) and letting the call through. When enforcing, the enforce* paths
 * also build a WhProto$SecurityInfo proto, keep it in violations and log it to the calling app's
 * logging context, which is found through Binder.getCallingUid. Both sets are plain LinkedHashSets
 * written by every check with no locking in this class, so they keep insertion order and drop
 * duplicates.
 */
package com.google.android.instantapps.supervisor.ipc.common;

import android.app.ApplicationErrorReport;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.debug.DebugPreferences;
import com.google.android.instantapps.supervisor.permissions.ComponentAccessChecker;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.pm.atom.PackageInfoWrapper;
import com.google.android.instantapps.supervisor.proto.ProxyMethod;
import com.google.android.instantapps.supervisor.proto.ServiceProxyConfig;
import com.google.android.instantapps.supervisor.util.ContentProviderWhitelist;
import com.google.android.wh.proto.WhProto$EventMetadata;
import com.google.android.wh.proto.WhProto$MethodInfo;
import com.google.android.wh.proto.WhProto$SecurityInfo;
import com.google.common.collect.ImmutableSet;

import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

import unnamed.Inject;
import unnamed.LogEvent;
import unnamed.LogEventBuilder;
import unnamed.MessageBuilder;

/**
 * Enforces the sandbox policies for instant apps and records the violations.
 */
public class SandboxEnforcer {

  /**
   * Labels that getMethodInfo stores in place of real argument values: an argument equal to the
   * caller's UID or package name gets one of the first two, and anything else, null included, gets
   * UNKNOWN.
   */
  static final String METHOD_ARGUMENT_UID = "UID";
  static final String METHOD_ARGUMENT_PACKAGE_NAME = "PACKAGE_NAME";
  static final String METHOD_ARGUMENT_NOT_TRANSFORMABLE = "UNKNOWN";
  /**
   * The toString() of each constant is written into SecurityInfo.policy, so renaming a constant
   * changes the logged value.
   */
  enum Policy {
    UNSUPPORTED_METHOD,
    UNSUPPORTED_PARAMETERS,
    UNSUPPORTED_BROADCAST,
    UNSUPPORTED_CONTENT_PROVIDER,
    UNSUPPORTED_SERVICE
  }

  private static final Logger logger = new Logger(SandboxEnforcer.class.getSimpleName());

  /**
   * Maps the calling UID to its package info and to its per-app logging context.
   */
  private final PackageDataManager packageDataManager;
  /**
   * Supplies every access test, plus the package manager, search manager and permission checker
   * that the intent checks use directly.
   */
  private final ComponentAccessChecker componentAccessChecker;
  /**
   * Holds the policy string, expected to be "warn" or "deny"; see shouldEnforceProxyPolicy for
   * other values.
   */
  private final SafePhenotypeFlag sandboxEnforcementPolicyFlag;
  /**
   * When it reports enforcement disabled, every check behaves as in warn mode.
   */
  private final DebugPreferences debugPreferences;
  /**
   * Fallback for logging when the caller has no app logging context.
   */
  private final BaseLoggingContext baseLoggingContext;
  // Keep track of the sandbox violations.
  private LinkedHashSet<WhProto$SecurityInfo> violations = new LinkedHashSet<>();
  // Keep track of all violations regardless of policies for diagnostic purpose.
  private LinkedHashSet<String> violationMessages = new LinkedHashSet<>();

  @Inject
  public SandboxEnforcer(
      PackageDataManager packageDataManager,
      ComponentAccessChecker componentAccessChecker,
      SafePhenotypeFlag sandboxEnforcementPolicyFlag,
      DebugPreferences debugPreferences,
      BaseLoggingContext baseLoggingContext) {
    this.packageDataManager = packageDataManager;
    this.componentAccessChecker = componentAccessChecker;
    this.sandboxEnforcementPolicyFlag = sandboxEnforcementPolicyFlag;
    this.debugPreferences = debugPreferences;
    this.baseLoggingContext = baseLoggingContext;
  }

  /**
   * Only the exact lowercase string "warn" turns enforcement off; every other value, null
   * included, enforces.
   */
  private static boolean shouldEnforceSandboxPolicy(String policy) {
    return !"warn".equals(policy);
  }

  /**
   * Prints nothing, not even the header, when no message has been recorded; messages appear once
   * each, in the order first recorded.
   */
  public void dump(PrintWriter printWriter) {
    if (!violationMessages.isEmpty()) {
      printWriter.println("Sandbox violationMessages:");
      for (String violation : violationMessages) {
        printWriter.printf(" [Sandbox Violation] %s\n", violation);
      }
    }
  }

  /**
   * All doesXAllowInstantAppClient methods follow one pattern: a failed check always records a
   * message, but they return false only when enforcing, so in warn mode an inaccessible component
   * still gets true. This overload puts only the package name in the message.
   */
  public boolean doesActivityAllowInstantAppClient(ActivityInfo activityInfo) {
    if (!componentAccessChecker.isActivityInfoAccessible(activityInfo)) {
      violationMessages.add(
          String.format(
              "The activity %s is not accessible to instant app.", activityInfo.packageName));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  public boolean doesActivityAllowInstantAppClient(ComponentName componentName) {
    if (!componentAccessChecker.isActivityAccessible(componentName)) {
      violationMessages.add(
          String.format(
              "The activity with ComponentName %s is not accessible to instant app.",
              componentName.toString()));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  public boolean doesServiceAllowInstantAppClient(ComponentName componentName) {
    if (!componentAccessChecker.isServiceAccessible(componentName)) {
      violationMessages.add(
          String.format(
              "The service with ComponentName with package %s is not accessible to instant app.",
              componentName.toString()));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  public boolean doesPackageAllowInstantAppClient(String packageName) {
    if (!componentAccessChecker.isPackageAccessible(packageName)) {
      violationMessages.add(
          String.format("Package %s is not accessible to instant app.", packageName));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  /**
   * A null whitelist from the checker means the provider is closed to instant apps; unlike
   * getContentProviderWhitelist, this check logs no event.
   */
  public boolean doesProviderAllowInstantAppClient(String authority) {
    if (componentAccessChecker.getContentProviderWhitelist(authority) == null) {
      violationMessages.add(
          String.format(
              "The content provider %s is not accessible to instant app.",
              authority));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The decision comes from isActivityIntentAccessible; this method adds the message and applies
   * the warn/deny choice.
   */
  public boolean doesActivityAllowInstantAppClient(Intent intent, PackageInfo callingPackageInfo) {
    if (!isActivityIntentAccessible(intent, callingPackageInfo)) {
      violationMessages.add(
          String.format("The activity with intent %s is not accessible to instant app.", intent.toString()));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The checks run from most specific to most general: explicit component, named package, known
   * action, then resolution through the package manager. The first rule that decides returns.
   */
  private boolean isActivityIntentAccessible(Intent intent, PackageInfo callingPackageInfo) {
    ComponentAccessChecker checker = this.componentAccessChecker;
    if (intent.getComponent() != null) {
      // An explicit global search intent passes only when it targets the search manager's own
      // global search activity; the generic activity check is skipped.
      if ("android.search.action.GLOBAL_SEARCH".equals(intent.getAction())) {
        return intent.getComponent().equals(checker.searchManager.getGlobalSearchActivity());
      }
      // The system account chooser activity is always allowed when named explicitly.
      if (intent.getComponent()
          .equals(new ComponentName("android", "android.accounts.ChooseTypeAndAccountActivity"))) {
        return true;
      }
      return checker.isActivityAccessible(intent.getComponent());
    }
    // A package that is fully accessible admits any intent aimed at it, with no further checks.
    if (intent.getPackage() != null && checker.isPackageFullyAccessible(intent.getPackage())) {
      return true;
    }
    String action = intent.getAction();
    // Only implicit intents with an action and no package consult the action table. A chooser,
    // which on Huawei devices also includes the vendor hwCHOOSER action, is judged by the action
    // of the intent it wraps. A chooser with no wrapped intent skips the table and falls through
    // to resolution.
    if (action != null && intent.getPackage() == null) {
      boolean isChooser =
          "android.intent.action.CHOOSER".equals(action)
              || ("HUAWEI".equals(Build.MANUFACTURER)
                  && "android.intent.action.hwCHOOSER".equals(action));
      if (!isChooser || intent.hasExtra("android.intent.extra.INTENT")) {
        if (isChooser) {
          // A chooser is judged by the intent it wraps.
          action = ((Intent) intent.getParcelableExtra("android.intent.extra.INTENT")).getAction();
        }
        // A null entry means the action is not listed. An empty string allows it outright.
        // Otherwise the caller must both request the permission in its manifest and have
        // checkPermissionForPackage return 0 for it.
        String permission = (String) ComponentAccessChecker.actionPermissions.get(action);
        if (permission != null
            && ("".equals(permission)
                || (callingPackageInfo.requestedPermissions != null
                    && Arrays.asList(callingPackageInfo.requestedPermissions).contains(permission)
                    && checker.permissionChecker.checkPermissionForPackage(callingPackageInfo, permission)
                        == 0))) {
          return true;
        }
      }
    }
    // When no rule above decided, the package manager picks the activity the intent would start;
    // with no match the intent is refused.
    ResolveInfo resolveInfo = checker.packageManager.resolveActivity(intent, 128);
    ActivityInfo activityInfo = resolveInfo == null ? null : resolveInfo.activityInfo;
    if (activityInfo == null) {
      return false;
    }
    // An activity in the caller's own package is always allowed.
    if (callingPackageInfo.packageName.equals(activityInfo.packageName)) {
      return true;
    }
    return checker.isActivityInfoAccessible(activityInfo);
  }

  /**
   * The same warn/deny pattern as the activity checks, with the calling package named in the
   * message.
   */
  public boolean doesServiceAllowInstantAppClient(Intent intent, PackageInfo callingPackageInfo) {
    if (!isServiceIntentAccessible(intent, callingPackageInfo)) {
      violationMessages.add(
          String.format(
              "The service for intent %s is not accessible to instant app %s.",
              intent.toString(), callingPackageInfo.packageName));
      if (shouldEnforceProxyPolicy()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Mirrors the activity logic, but an explicit component is judged only by the per-service check,
   * and there is no action table.
   */
  private boolean isServiceIntentAccessible(Intent intent, PackageInfo callingPackageInfo) {
    ComponentAccessChecker checker = this.componentAccessChecker;
    if (intent.getComponent() != null) {
      return checker.isServiceAccessible(intent.getComponent());
    }
    if (intent.getPackage() != null && checker.isPackageFullyAccessible(intent.getPackage())) {
      return true;
    }
    ResolveInfo resolveInfo = checker.packageManager.resolveService(intent, 128);
    if (resolveInfo == null || resolveInfo.serviceInfo == null) {
      return false;
    }
    // Services in the caller's own package, or in a fully accessible package, pass before any
    // exposure rules.
    if (callingPackageInfo.packageName.equals(resolveInfo.serviceInfo.packageName)
        || checker.isPackageFullyAccessible(resolveInfo.serviceInfo.packageName)) {
      return true;
    }
    // The service must first be exposable at all; only then is its package checked for service
    // access.
    if (!ComponentAccessChecker.canExposeService(resolveInfo.serviceInfo)) {
      return false;
    }
    return checker.isServicePackageAccessible(resolveInfo.serviceInfo.packageName);
  }

  /**
   * Always records the message. In warn mode it returns normally; when enforcing it logs a
   * SecurityInfo and throws. A null action is left out of the proto and appears as "null" in the
   * message.
   */
  public void enforceUnsupportedBroadcastPolicy(String action) {
    String errorMessage = "Broadcast " + action + " not available to instant apps";
    violationMessages.add(errorMessage);
    if (shouldEnforceProxyPolicy()) {
      SecurityException exception = new SecurityException(errorMessage);
      MessageBuilder securityInfoBuilder = WhProto$SecurityInfo.DEFAULT_INSTANCE.createBuilder();
      if (action != null) {
        WhProto$SecurityInfo securityInfo =
            (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
        // Each field write also sets its presence bit in bitField; in this class policy uses 1,
        // methodSignature 2, broadcastAction 4, contentProviderData 8, serviceName 16 and
        // methodInfo 32.
        securityInfo.bitField |= 4;
        securityInfo.broadcastAction = action;
      }
      WhProto$SecurityInfo securityInfo =
          (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      securityInfo.bitField |= 1;
      securityInfo.policy = Policy.UNSUPPORTED_BROADCAST.toString();
      logUnsupportedPolicy((WhProto$SecurityInfo) securityInfoBuilder.build(), exception);
      throw exception;
    }
  }

  /**
   * Unlike the other enforce methods this one never throws the SecurityException it builds. It
   * returns true when enforcing, after logging, and false in warn mode, leaving the caller to
   * refuse the service.
   */
  public boolean enforceUnsupportedService(String serviceAction) {
    String violationMessage = "Service: " + serviceAction + " is not supported.";
    violationMessages.add(violationMessage);
    if (shouldEnforceProxyPolicy()) {
      SecurityException exception = new SecurityException(violationMessage);
      MessageBuilder securityInfoBuilder = WhProto$SecurityInfo.DEFAULT_INSTANCE.createBuilder();
      WhProto$SecurityInfo securityInfo =
          (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      // When enforcing, a null action raises NullPointerException here, before anything is logged;
      // in warn mode the message simply reads "null".
      if (serviceAction == null) throw null;
      securityInfo.bitField |= 16;
      securityInfo.serviceName = serviceAction;
      securityInfo = (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      securityInfo.bitField |= 1;
      securityInfo.policy = Policy.UNSUPPORTED_SERVICE.toString();
      logUnsupportedPolicy((WhProto$SecurityInfo) securityInfoBuilder.build(), exception);
      return true;
    }
    return false;
  }

  /**
   * Builds the signature and an argument summary, even in warn mode, and hands them to
   * enforceUnsupportedPolicy, which throws when enforcing. The warning is logged only when
   * enforcing.
   */
  public void enforceUnsupportedMethodPolicy(Method method, Object... args) {
    if (!shouldEnforceProxyPolicy()) {
      Arrays.toString(args);
    } else {
      logger.warn("Unsupported method %s called", method);
    }
    String methodSignature = getMethodSignature(method);
    WhProto$MethodInfo methodInfo = getMethodInfo(method, args);
    enforceUnsupportedPolicy(
        "Method " + methodSignature + " not available to instant apps",
        methodSignature,
        Policy.UNSUPPORTED_METHOD,
        methodInfo);
  }

  /**
   * The message names the method through methodName, while the logged signature comes from the
   * Method object; the MethodInfo is left empty.
   */
  public void enforceUnsupportedParametersPolicy(String methodName, Method method) {
    WhProto$MethodInfo methodInfo = WhProto$MethodInfo.DEFAULT_INSTANCE;
    String methodSignature = getMethodSignature(method);
    enforceUnsupportedPolicy(
        methodName + " has unsupported parameter types",
        methodSignature,
        Policy.UNSUPPORTED_PARAMETERS,
        methodInfo);
  }

  /**
   * Throws no matter what the policy or debug switch says. The collection is wrapped as a single
   * element, so the joined text is the collection's own toString; for a list of A and B this gives
   * "[A, B]".
   */
  public void enforceAnyPermission(String operation, Collection permissions) {
    String permissionList = TextUtils.join(",", Arrays.asList(new Collection[] {permissions}));
    String violationMessage =
        operation + " requires one of these permissions: " + permissionList;
    violationMessages.add(violationMessage);
    throw new SecurityException(violationMessage);
  }

  /**
   * Like enforceAnyPermission, this always throws, whatever the policy.
   */
  public void enforcePermission(String operation, String permission) {
    String violationMessage = operation + " requires permission " + permission;
    violationMessages.add(violationMessage);
    throw new SecurityException(violationMessage);
  }

  /**
   * Shared tail for method-level policies. The message is recorded before the policy check, so
   * dump also shows violations that warn mode let through. A null signature or MethodInfo raises
   * NullPointerException before logging.
   */
  private void enforceUnsupportedPolicy(
      String violationMessage, String offendingMethod, Policy policy, WhProto$MethodInfo methodInfo) {
    violationMessages.add(violationMessage);
    if (shouldEnforceProxyPolicy()) {
      SecurityException exception = new SecurityException(violationMessage);
      MessageBuilder securityInfoBuilder = WhProto$SecurityInfo.DEFAULT_INSTANCE.createBuilder();
      WhProto$SecurityInfo securityInfo =
          (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      if (offendingMethod == null) throw null;
      securityInfo.bitField |= 2;
      securityInfo.methodSignature = offendingMethod;
      String policyName = policy.toString();
      securityInfo = (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      securityInfo.bitField |= 1;
      securityInfo.policy = policyName;
      if (methodInfo == null) throw null;
      securityInfo.methodInfo = methodInfo;
      securityInfo.bitField |= 32;
      logUnsupportedPolicy((WhProto$SecurityInfo) securityInfoBuilder.build(), exception);
      throw exception;
    }
  }

  /**
   * Type 1 is the throwing variant.
   */
  public void enforceUnsupportedContentProviderData(String instantAppExportedUris) {
    enforceUnsupportedContentProviderData(instantAppExportedUris, 1);
  }

  /**
   * In warn mode only the message is kept. When enforcing, type 1 logs an unsupported-policy event
   * and throws. Type 2 logs an ignored-policy event, does not throw and does not add to
   * violations. Any other type records the message only.
   */
  public void enforceUnsupportedContentProviderData(
      String instantAppExportedUris, int enforcementType) {
    String violationMessage =
        "ContentProvider request not available to instant apps: " + instantAppExportedUris;
    violationMessages.add(violationMessage);
    if (!shouldEnforceProxyPolicy()) {
      return;
    }
    if (enforcementType == 1) {
      SecurityException exception = new SecurityException(violationMessage);
      MessageBuilder securityInfoBuilder = WhProto$SecurityInfo.DEFAULT_INSTANCE.createBuilder();
      WhProto$SecurityInfo securityInfo =
          (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      if (instantAppExportedUris == null) throw null;
      securityInfo.bitField |= 8;
      securityInfo.contentProviderData = instantAppExportedUris;
      securityInfo = (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      securityInfo.bitField |= 1;
      securityInfo.policy = Policy.UNSUPPORTED_CONTENT_PROVIDER.toString();
      logUnsupportedPolicy((WhProto$SecurityInfo) securityInfoBuilder.build(), exception);
      throw exception;
    } else if (enforcementType == 2) {
      MessageBuilder securityInfoBuilder = WhProto$SecurityInfo.DEFAULT_INSTANCE.createBuilder();
      WhProto$SecurityInfo securityInfo =
          (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      if (instantAppExportedUris == null) throw null;
      securityInfo.bitField |= 8;
      securityInfo.contentProviderData = instantAppExportedUris;
      securityInfo = (WhProto$SecurityInfo) mutableInstance(securityInfoBuilder);
      securityInfo.bitField |= 1;
      securityInfo.policy = Policy.UNSUPPORTED_CONTENT_PROVIDER.toString();
      logIgnoredPolicy((WhProto$SecurityInfo) securityInfoBuilder.build());
    }
  }

  /**
   * Describes a call without its raw values. For example, if UID 10057 belongs to package com.x, a
   * call foo(String, int) made with ("com.x", 10057) is summarised as the return type plus the
   * arguments [PACKAGE_NAME, UID].
   */
  private WhProto$MethodInfo getMethodInfo(Method method, Object... args) {
    int callerUid = Binder.getCallingUid();
    PackageInfoWrapper packageInfoWrapper = packageDataManager.getPackageInfoForUid(callerUid);
    // The package name is null when the UID has no known package, so no argument is labelled
    // PACKAGE_NAME.
    String packageName = packageInfoWrapper == null ? null : packageInfoWrapper.getPackageInfo().packageName;
    WhProto$MethodInfo.Builder methodInfoBuilder = WhProto$MethodInfo.DEFAULT_INSTANCE.createBuilder();
    String returnType = method.getReturnType().toString();
    WhProto$MethodInfo methodInfo = (WhProto$MethodInfo) mutableInstance(methodInfoBuilder);
    methodInfo.bitField |= 1;
    methodInfo.returnType = returnType;
    Class<?>[] paramTypes = method.getParameterTypes();
    // The loop runs over the declared parameter count and indexes args by the same position.
    for (int i = 0; i < paramTypes.length; ++i) {
      // Null is tested first so equals is never called on a null argument.
      if (args[i] == null) {
        methodInfoBuilder.addArgument(METHOD_ARGUMENT_NOT_TRANSFORMABLE);
      } else if (args[i].equals(packageName)) {
        methodInfoBuilder.addArgument(METHOD_ARGUMENT_PACKAGE_NAME);
      } else if (args[i].equals(callerUid)) {
        methodInfoBuilder.addArgument(METHOD_ARGUMENT_UID);
      } else {
        methodInfoBuilder.addArgument(METHOD_ARGUMENT_NOT_TRANSFORMABLE);
      }
    }
    return (WhProto$MethodInfo) methodInfoBuilder.build();
  }

  /**
   * Builds a signature such as "com.a:foo:7" for package com.a, method foo and code 7, or
   * "com.a:7" when proxyMethod is null. The message then reads "Method com.a:foo:7 (transaction 7)
   * not available to instant apps".
   */
  public void enforceUnsupportedTransactionPolicy(
      ServiceProxyConfig config, ProxyMethod proxyMethod, int transactionCode) {
    String target = config.packageName + ":";
    if (proxyMethod != null) {
      target += proxyMethod.name + ":";
    }
    String methodSignature = target + transactionCode;
    enforceUnsupportedPolicy(
        "Method "
            + methodSignature
            + " (transaction "
            + transactionCode
            + ") not available to instant apps",
        methodSignature,
        Policy.UNSUPPORTED_METHOD,
        WhProto$MethodInfo.DEFAULT_INSTANCE);
  }

  /**
   * Get the whitelist for a content provider.
   *
   * If the ContentProvider is not accessible to instant apps and the sandbox enforcement policy
   * is not enforced, the enforcer returns a default ContentProviderWhitelist; if the policy is
   * enforced, it returns null.
   *
   * @param authority The authority for the content provider.
   * @return the ContentProviderWhitelist for the given authority.
   */
  public ContentProviderWhitelist getContentProviderWhitelist(String authority) {
    ContentProviderWhitelist whitelist = componentAccessChecker.getContentProviderWhitelist(authority);
    if (whitelist == null) {
      violationMessages.add(
          "Content provider " + authority + " is not accessible to instant app.");
      // That call reads the policy again. When enforcement is still off, it returns right after
      // adding its own message, so two messages are kept and no event is logged.
      if (!shouldEnforceProxyPolicy()) {
        // Record the unsupported access before returning the default whitelist.
        enforceUnsupportedContentProviderData(authority);
        return new ContentProviderWhitelist() {
          @Override
          public int getCallEnforcement(String appPackage, String callingPackage,
              Bundle extras, PackageInfo packageInfo) {
            return 0;
          }

          @Override
          public int getQueryEnforcement(Uri data) {
            return 0;
          }

          @Override
          public boolean isProviderInstantAppAware() {
            return false;
          }
        };
      }
    }
    // When enforcing, a missing whitelist is returned as null.
    return whitelist;
  }

  /**
   * Format is declaring class, ".", name, parameter types, "->", return type; String.length()
   * gives "class java.lang.String.length[]->int". The builder capacity counts the 3 separator
   * characters.
   */
  private static String getMethodSignature(Method method) {
    String value = String.valueOf(method.getDeclaringClass());
    String value2 = method.getName();
    String value3 = Arrays.toString(method.getParameterTypes());
    return new StringBuilder(value.length() + 3 + value2.length() + value3.length()
        + String.valueOf(method.getReturnType()).length())
        .append(value)
        .append(".")
        .append(value2)
        .append(value3)
        .append("->")
        .append(method.getReturnType())
        .toString();
  }

  /**
   * Only this path fills violations, so getViolations lists enforced violations alone. The
   * exception is not yet thrown when its CrashInfo is built from it.
   */
  private void logUnsupportedPolicy(WhProto$SecurityInfo securityInfo, SecurityException exception) {
    violations.add(securityInfo);
    LoggingContext loggingContext =
        packageDataManager.getAppLoggingContext(Binder.getCallingUid());
    if (loggingContext == null) {
      logger.warn("Application logging context not found, using baseLoggingContext instead.");
      loggingContext = baseLoggingContext;
    }
    WhProto$EventMetadata unsupportedPolicyEvent = buildSecurityInfoEvent(securityInfo);
    // This local shadows the static logger only from here on; the warning above still uses the
    // static field.
    LogEventBuilder logger = LogEvent.builderFor(1320);
    logger.eventMetadata = unsupportedPolicyEvent;
    logger.crashInfo = new ApplicationErrorReport.CrashInfo(exception);
    loggingContext.logEvent(logger.build());
  }

  /**
   * Logs under a different event code, with no crash info, and does not add to violations.
   */
  private void logIgnoredPolicy(WhProto$SecurityInfo securityInfo) {
    LoggingContext loggingContext =
        packageDataManager.getAppLoggingContext(Binder.getCallingUid());
    if (loggingContext == null) {
      logger.warn("Application logging context not found, using baseLoggingContext instead.");
      loggingContext = baseLoggingContext;
    }
    WhProto$EventMetadata unsupportedPolicyEvent = buildSecurityInfoEvent(securityInfo);
    LogEventBuilder logger = LogEvent.builderFor(1325);
    logger.eventMetadata = unsupportedPolicyEvent;
    loggingContext.logEvent(logger.build());
  }

  /**
   * Wraps the SecurityInfo in event metadata and sets presence bit 128 for that field.
   */
  private WhProto$EventMetadata buildSecurityInfoEvent(WhProto$SecurityInfo securityInfo) {
    MessageBuilder eventMetadataBuilder =
        WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
    WhProto$EventMetadata eventMetadata =
        (WhProto$EventMetadata) mutableInstance(eventMetadataBuilder);
    eventMetadata.securityInfo = securityInfo;
    eventMetadata.bitField |= 128;
    return (WhProto$EventMetadata) eventMetadataBuilder.build();
  }

  /** Returns the message held by the builder, copying it first if it was already built. */
  private static Object mutableInstance(MessageBuilder builder) {
    // The isBuilt flag is cleared once copyOnWrite has run, so later writes reuse this instance
    // until the next build.
    if (builder.isBuilt) {
      builder.copyOnWrite();
      builder.isBuilt = false;
    }
    return builder.instance;
  }

  private boolean shouldEnforceProxyPolicy() {
    // The debug switch is checked first, so when it is on the flag is never read.
    if (debugPreferences.isEnforcementDisabled()) {
      // The debug preferences can turn enforcement off.
      return false;
    }
    String policyName = (String) sandboxEnforcementPolicyFlag.get();
    // Unknown values fall back to deny with a warning; "WARN" in upper case, for example, fails
    // the exact match and ends up enforcing.
    if (!"warn".equals(policyName) && !"deny".equals(policyName)) {
      logger.warn("Sandbox enforcement policy must be either WARN or DENY.");
      policyName = "deny";
    }
    return shouldEnforceSandboxPolicy(policyName);
  }

  /**
   * Returns the ImmutableSet of the logged sandbox violations.
   */
  public ImmutableSet<WhProto$SecurityInfo> getViolations() {
    // A snapshot taken at call time that keeps insertion order; violations logged later do not
    // show up in it.
    Object[] objArr = violations.toArray();
    return (ImmutableSet) ImmutableSet.copyOf(objArr);
  }

}
