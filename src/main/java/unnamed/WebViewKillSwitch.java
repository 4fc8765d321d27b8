/*
 * Deferred task that decides whether the UrlHandler component should be enabled. isReady returns
 * true, meaning killed, except on pre-M builds where the debug property ignores the kill, or where
 * the WebView version is negative or at least the flag value and the supervisor's flag is set. A
 * WebView version that is too old is also logged as event 1339 with that version. createRunnable
 * compares the outcome with the component's current state and returns a ComponentEnabler only when
 * they differ.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemProperties;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.supervisor.UrlHandler;
import com.google.android.wh.proto.WhProto$EventMetadata;

/**
 * Deferred task to control whether the supervisor is enabled based on evaluating the webviewVersion provided by the
 * flag supervisor and the webviewVersionSupplier returning the installed Webview version.
 */
final class WebViewKillSwitch implements DeferredTask {

    private static final Logger LOGGER = new Logger("KillSwitch");
    public final Context context;
    private final BaseLoggingContext loggingContext;
    public final PackageManager packageManager;
    private final PreOEnableAiaChecker supervisor;

    @Inject
    public WebViewKillSwitch(
            Context context,
            BaseLoggingContext loggingContext,
            PackageManager packageManager,
            PreOEnableAiaChecker supervisor) {
        this.context = context;
        this.loggingContext = loggingContext;
        this.packageManager = packageManager;
        this.supervisor = supervisor;
    }

    @Override
    public boolean isReady() {
        PreOEnableAiaChecker supervisor = this.supervisor;
        // killed starts true, so M and later builds, and pre-M builds that pass the version check
        // while supervisor.flag is false, all return true.
        boolean killed = true;
        if (BuildVersions.isMOrLater()) {
            PreOEnableAiaChecker.logger.info("LMP Supervisor running on M+ builds");
        } else if (Boolean.parseBoolean(SystemProperties.get("debug.instantapps.ignore_kill", "false"))) {
            PreOEnableAiaChecker.logger.info("Ignoring Kill Switch");
            killed = false;
        } else {
            WebviewCriteria checker = supervisor.criteria;
            int webviewVersion = (Integer) checker.webviewVersionSupplier.get();
            // A negative version passes like a sufficient one; only a non-negative version below
            // the flag value reaches the else branch. Example: with flag 300, version 250 is
            // reported and killed, while version 300 or -1 then depends on supervisor.flag.
            if (webviewVersion < 0 || ((Integer) checker.flag.get()).intValue() <= webviewVersion) {
                // This is the only path through the version check that returns false.
                if ((Boolean) supervisor.flag.get()) {
                    return false;
                }
            } else {
                // Report the installed WebView version that is too old to run instant apps.
                ProtoBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
                ProtoBuilder versionBuilder = PackageVersion.DEFAULT_INSTANCE.createBuilder();
                // A builder that was already built is copied on write and marked unbuilt before
                // its instance is changed.
                if (versionBuilder.isBuilt) {
                    versionBuilder.copyOnWrite();
                    versionBuilder.isBuilt = false;
                }
                PackageVersion version = (PackageVersion) versionBuilder.instance;
                // Bit 1 is set along with the package name and bit 2 along with the version code.
                int bits = version.bitField |= 1;
                version.packageName = "com.google.android.webview";
                version.bitField = bits | 2;
                version.versionCode = webviewVersion;
                PackageVersion packageVersion = (PackageVersion) versionBuilder.build();
                if (metadataBuilder.isBuilt) {
                    metadataBuilder.copyOnWrite();
                    metadataBuilder.isBuilt = false;
                }
                WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
                ProtoList versions = metadata.packageVersions;
                // The list is replaced by a mutable copy first if it cannot be modified, so the
                // add below does not fail.
                if (!versions.isModifiable()) {
                    metadata.packageVersions = ProtoMessage.mutableCopy(versions);
                }
                metadata.packageVersions.add(packageVersion);
                BaseLoggingContext checkerContext = checker.loggingContext;
                LogEventBuilder eventBuilder = LogEvent.builderFor(1339);
                eventBuilder.eventMetadata = (WhProto$EventMetadata) metadataBuilder.build();
                checkerContext.logEvent(eventBuilder.build());
                PreOEnableAiaChecker.logger.info("AIA disabled on webview version.");
            }
        }
        return killed;
    }

    @Override
    public Runnable createRunnable() {
        ComponentName component = new ComponentName(context, UrlHandler.class);
        // A default state counts as enabled; otherwise only COMPONENT_ENABLED_STATE_ENABLED counts
        // as enabled.
        int setting = packageManager.getComponentEnabledSetting(component);
        boolean isEnabled = true;
        if (setting != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            isEnabled = setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        }
        // isReady runs again here, so each call with a too-old WebView logs event 1339 again.
        final boolean killed = isReady();
        final boolean enable = !killed;
        // No runnable is returned when the component already matches the wanted state, for example
        // when it is enabled and not killed.
        if (isEnabled == enable) {
            return null;
        }
        loggingContext.setFlag(enable ? 616 : 617);
        // Killed gives states 2 and 1, and not killed gives 0 and 2; both are passed to
        // ComponentEnabler along with this task.
        final int appState = killed ? 2 : 0;
        final int urlHandlerState = killed ? 1 : 2;
        return new ComponentEnabler(this, appState, urlHandlerState);
    }
}
