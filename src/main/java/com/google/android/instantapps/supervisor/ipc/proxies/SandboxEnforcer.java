/*
 * Handles sandbox violations reported by the proxies, either denying them or only warning. The
 * policy entry points ask shouldEnforceProxyPolicy, which reads a system property through getprop.
 * When enforcing, they record a security event with logUnsupportedPolicy and then throw
 * SecurityException; otherwise showWarning posts a notification through the calling app's process
 * record. Both paths identify the app by Binder.getCallingUid, so they must run on the binder
 * thread serving the app's call. The two permission methods throw without checking the policy.
 */
package com.google.android.instantapps.supervisor.ipc.proxies;

import android.app.ApplicationErrorReport;
import android.app.Notification;
import android.content.Context;
import android.os.Binder;
import android.support.v4.app.NotificationCompat$BigTextStyle;
import android.support.v7.app.NotificationCompat$Builder;
import android.text.TextUtils;

import com.google.android.gms.internal.zzzw;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.ProcessRecord;
import com.google.android.instantapps.supervisor.ProcessRecordManager;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.wh.proto.nano.WhProto$SecurityInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;

import unnamed.HygieneEvent;
import unnamed.PolicyDefaults;
import unnamed.NotificationPoster;
import unnamed.SecurityEventData;
import javax.inject.Inject;

public class SandboxEnforcer {
    public static final Logger logger = new Logger("SandboxEnforcer");
    public final Context context;
    public final PackageDataManager packageDataManager;
    public final ProcessRecordManager processRecordManager;

    @Inject
    public SandboxEnforcer(Context context, ProcessRecordManager processRecordManager, PackageDataManager packageDataManager) {
        this.context = context;
        this.processRecordManager = processRecordManager;
        this.packageDataManager = packageDataManager;
    }

    public void enforceUnsupportedMethodPolicy(Method method, Object... args) {
        if (!shouldEnforceProxyPolicy()) {
            // The arguments are formatted but not logged.
            Object[] logArgs = {method, Arrays.toString(args)};
        } else {
            logger.warn("Unsupported method %s called", method);
        }
        // Class.toString adds a kind prefix, so a method getFoo declared on interface a.IBar
        // yields "interface a.IBar.getFoo". This string becomes the security event's method field
        // in deny mode and the notification tag in warn mode.
        String fullMethodName = method.getDeclaringClass() + "." + method.getName();
        enforceUnsupportedPolicy("Method " + fullMethodName + " not available to instant apps", fullMethodName, SandboxEnforcer$Policy.UNSUPPORTED_METHOD);
    }

    public void enforceUnsupportedParametersPolicy(String methodName) {
        enforceUnsupportedPolicy(methodName + " has unsupported parameter types", methodName, SandboxEnforcer$Policy.UNSUPPORTED_PARAMETERS);
    }

    /**
     * Keeps its own copy of the deny path because the action goes into the event's broadcast field
     * rather than its method field. In warn mode the action is the notification tag.
     */
    public void enforceUnsupportedBroadcastPolicy(String action) {
        if (shouldEnforceProxyPolicy()) {
            SecurityException securityException = new SecurityException("Broadcast " + action + " not available to instant apps");
            WhProto$SecurityInfo securityInfo = new WhProto$SecurityInfo();
            securityInfo.broadcast = action;
            securityInfo.policy = SandboxEnforcer$Policy.UNSUPPORTED_BROADCAST.toString();
            // The event is logged before the throw, so it is recorded even though the exception
            // then reaches the caller.
            logUnsupportedPolicy(securityInfo, securityException);
            throw securityException;
        }
        showWarning(SandboxEnforcer$Policy.UNSUPPORTED_BROADCAST, action);
    }

    /**
     * Throws every time, because deciding that the permission is missing is the caller's job.
     * Message "Reading X" with permission "P" gives "Reading X requires permission P".
     */
    public void enforcePermission(String message, String permission) {
        throw new SecurityException(message + " requires permission " + permission);
    }

    public void enforceAnyPermission(String message, Collection permissions) {
        throw new SecurityException(message + " requires one of these permissions: " + zzzw.a(Arrays.asList(permissions).iterator(), ","));
    }

    /**
     * Overload that uses a sampling factor of 1, the only value that lets deny mode throw.
     */
    void enforceUnsupportedContentProviderData(String name) {
        enforceUnsupportedContentProviderData(name, 1);
    }

    /**
     * Warn mode shows a notification whatever the factor. Deny mode logs and throws only for a
     * factor of exactly 1; any other factor, such as 10, returns without logging, throwing or
     * warning.
     */
    void enforceUnsupportedContentProviderData(String name, int samplingFactor) {
        if (!shouldEnforceProxyPolicy()) {
            showWarning(SandboxEnforcer$Policy.UNSUPPORTED_CONTENT_PROVIDER, name);
        } else if (samplingFactor == 1) {
            String str = "ContentProvider request not available to instant apps: ";
            String valueOf = String.valueOf(name);
            SecurityException securityException = new SecurityException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
            WhProto$SecurityInfo securityInfo = new WhProto$SecurityInfo();
            securityInfo.contentProviderData = name;
            securityInfo.policy = SandboxEnforcer$Policy.UNSUPPORTED_CONTENT_PROVIDER.toString();
            logUnsupportedPolicy(securityInfo, securityException);
            throw securityException;
        }
    }

    /**
     * Shared deny-or-warn path for methods and parameters. The name goes into the event's method
     * field and the policy's enum name (for example UNSUPPORTED_METHOD) into its policy field; in
     * warn mode the name becomes the notification tag.
     */
    private void enforceUnsupportedPolicy(String message, String applicationId, SandboxEnforcer$Policy policy) {
        if (shouldEnforceProxyPolicy()) {
            SecurityException securityException = new SecurityException(message);
            WhProto$SecurityInfo securityInfo = new WhProto$SecurityInfo();
            securityInfo.method = applicationId;
            securityInfo.policy = policy.toString();
            logUnsupportedPolicy(securityInfo, securityException);
            throw securityException;
        }
        showWarning(policy, applicationId);
    }

    /**
     * Runs getprop on every call, so nothing is cached and a changed property applies to the next
     * check. Only "deny" and "warn" are taken from the property; any other value falls back to
     * PolicyDefaults. Example: "warn" gives false, "deny" gives true, and "off" becomes the
     * default, which enforces unless it is "warn".
     */
    public static boolean shouldEnforceProxyPolicy() {
        String str = "sandbox_policy";
        String valueOf = String.valueOf("instantapps.");
        String valueOf2 = String.valueOf(str);
        String sandboxPolicyValue = getProperty(valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf), (String) PolicyDefaults.defaultPolicy.getValue());
        switch (sandboxPolicyValue) {
            case "deny":
            case "warn":
                break;
            default:
                sandboxPolicyValue = (String) PolicyDefaults.defaultPolicy.getValue();
                break;
        }
        return shouldEnforceSandboxPolicy(sandboxPolicyValue);
    }

    private static boolean shouldEnforceSandboxPolicy(String sandboxPolicyValue) {
        return !"warn".equals(sandboxPolicyValue);
    }

    /**
     * The calling uid must have a process record, because its package name and poster are used
     * without a null check. The name is both the format argument of the text and the notification
     * tag, so a repeat warning for the same name replaces the earlier one under the poster's
     * notification id.
     */
    private void showWarning(SandboxEnforcer$Policy sandboxEnforcerPolicy, String applicationId) {
        ProcessRecord processRecord = this.processRecordManager.getRecordByUid(Binder.getCallingUid());
        AppTitleAndIcon appTitleAndIcon = this.packageDataManager.getAppTitleAndIcon(processRecord.packageName);
        String text = this.context.getString(sandboxEnforcerPolicy.contentTextResource, applicationId);
        Notification notification = new NotificationCompat$Builder(this.context).setContentTitle(this.context.getString(sandboxEnforcerPolicy.contentTitleResource)).setContentText(text).setStyle(new NotificationCompat$BigTextStyle().bigText(text)).setLargeIcon(appTitleAndIcon.icon).setSmallIcon(2130837641).build();
        NotificationPoster notificationPoster = processRecord.notificationPoster;
        // A closed poster drops the notification, but the text is still logged.
        if (notificationPoster.closed) {
            NotificationPoster.LOGGER.warn("Ignoring notification after close");
        } else {
            notificationPoster.postedTags.put(applicationId, null);
            notificationPoster.notificationManager.notify(applicationId, notificationPoster.notificationId, notification);
        }
        logger.info(text);
    }

    // Runs getprop and returns the first non-empty output line, or the default value.
    private static String getProperty(String property, String defaultValue) {
        BufferedReader bufferedReader = null;
        try {
            String valueOf = String.valueOf("getprop ");
            String valueOf2 = String.valueOf(property);
            Process start = Runtime.getRuntime().exec(valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf));
            bufferedReader = new BufferedReader(new InputStreamReader(start.getInputStream()));
            String valueOf3;
            do {
                valueOf3 = bufferedReader.readLine();
                if (valueOf3 == null) {
                    return defaultValue;
                }
            } while (TextUtils.isEmpty(valueOf3));
            return valueOf3;
        } catch (IOException e) {
            // If getprop cannot be started or its output cannot be read, the default is returned,
            // just as when no non-empty line appears.
            logger.warn(e, "Failed to getprop %s", property);
            return defaultValue;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Records a hygiene event for the calling app carrying the security info and a crash report
     * built from the exception, stack trace included. Without a logging context for the calling
     * uid, only a local warning is logged, and the caller still throws afterwards.
     */
    private void logUnsupportedPolicy(WhProto$SecurityInfo securityInfo, SecurityException securityException) {
        LoggingContext applicationLoggingContext = this.packageDataManager.getAppLoggingContext(Binder.getCallingUid());
        if (applicationLoggingContext != null) {
            SecurityEventData securityEventData = new SecurityEventData();
            securityEventData.securityInfo = securityInfo;
            HygieneEvent hygieneEvent = new HygieneEvent(1319);
            hygieneEvent.crashInfo = new ApplicationErrorReport.CrashInfo(securityException);
            hygieneEvent.details = securityEventData;
            applicationLoggingContext.log(hygieneEvent.build());
            return;
        }
        logger.warn("Application logging context not found.");
    }
}
