/*
 * Log event sink that turns a launch outcome into a LAUNCH_RESULT broadcast addressed to the
 * calling package. logEventWithBuilder broadcasts at once for the launch it is given. flush only
 * stores a launch, which logThrowable later reports with event 2506. A broadcast is sent only when
 * both package names are non-empty and the caller passes the AllowedPackages check.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.instantapps.common.Logger;

public final class LaunchResultBroadcaster implements LogEventSink {
    private final Context context;
    private final Logger logger = new Logger("LaunchResultBroadcaster");
    /**
     * Written by flush() and read by logThrowable() to know which launch failed; nothing here
     * clears it.
     */
    private LaunchData2 pendingLaunchData;

    private final void broadcastResult(LaunchData2 launchData, LogEvent logEvent) {
        String instantAppPackage = launchData.instantAppPackageName;
        if (instantAppPackage == null || instantAppPackage.length() == 0) {
            this.logger.a("Cannot broadcast launch result as instant app package is null or empty.");
            return;
        }
        String callingPackage = launchData.callingPackageName;
        if (callingPackage == null || callingPackage.length() == 0) {
            this.logger.a("Cannot broadcast launch result as calling package is null or empty.");
            return;
        }
        if (!AllowedPackages.isAllowedPackage(launchData.callingPackageName)) {
            this.logger.a("Not broadcasting launch result as caller is not 1P.");
            return;
        }
        // The result code is 0 only for event type 2504 and -100 for any other, such as the 2506
        // built in logThrowable. setPackage limits delivery to the calling package.
        Intent intent = new Intent("com.google.android.instantapps.intent.action.LAUNCH_RESULT").setPackage(launchData.callingPackageName).putExtra("com.android.vending.instantapps.extra.PACKAGE_NAME", launchData.instantAppPackageName).putExtra("com.android.vending.instantapps.extra.RESULT_CODE", ((logEvent.eventType != 2504) ? -100 : 0)).putExtra("com.android.vending.instantapps.extra.INTEGRATOR_LAUNCH_TOKEN", launchData.integratorLaunchToken).putExtra("com.android.vending.instantapps.extra.INTEGRATOR_LAUNCH_STATE", launchData.integratorLaunchState);
        intent.getClass();
        this.context.sendBroadcast(intent);
        // This flag is set only after a broadcast is actually sent; each early return above leaves
        // it unset.
        launchData.loggingContext.setFlag(671);
    }

    @Override
    public final void logThrowable(Throwable error) {
        error.getClass();
        LaunchData2 launchData = this.pendingLaunchData;
        // Throws NullPointerException when logThrowable runs before any flush(), since there is no
        // launch to report.
        if (launchData == null) {
            throw null;
        }
        broadcastResult(launchData, LogEvent.builderFor(2506).build());
    }

    public LaunchResultBroadcaster(Context context) {
        context.getClass();
        this.context = context;
    }

    @Override
    public final void logEventWithBuilder(LaunchData2 launchData, LogEvent logEvent) {
        launchData.getClass();
        logEvent.getClass();
        broadcastResult(launchData, logEvent);
    }

    @Override
    public final void flush(LaunchData2 launchData) {
        this.pendingLaunchData = launchData;
    }

    @Override
    public final void logEventWithType(LaunchData2 launchData, int eventType) {
        LogEventHelper.logEvent(this, launchData, eventType);
    }
}
