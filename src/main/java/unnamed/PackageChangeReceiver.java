/*
 * Handles package broadcasts for one package. It migrates or clears the per-package entries kept
 * in shared preferences, logs a package-added event when a usage count exists, and updates the
 * supervisor's process record for that package. Dependencies are pulled from the supervisor
 * component on the first broadcast rather than injected. For an added package with a process
 * record, work goes to the executor as a PackageRefreshTask or a PackageRemovalTask, which read
 * this receiver's fields when they run.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;
import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;
import com.google.android.instantapps.supervisor.cleanup.AppRemover;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.wh.proto.WhProto$EventMetadata;

import java.util.concurrent.ExecutorService;

public final class PackageChangeReceiver extends BroadcastReceiver {
    /**
     * Per-instance flag that makes the field setup in onReceive happen once.
     */
    private boolean initialized;
    @Inject
    AppRemover appRemover;
    @Inject
    BaseLoggingContext baseLoggingContext;
    /**
     * Replaced by a fresh child of baseLoggingContext on every broadcast, and read by the queued
     * tasks when they run.
     */
    public LoggingContext eventLogger;
    @Inject
    ExecutorService executor;
    @Inject
    SharedPreferences callerPrefs;
    @Inject
    ProcessRecordManagerImpl processRecordManager;
    @Inject
    VisitedAppsStore prefsHolder;
    @Inject
    SharedPreferences usagePrefs;
    @Inject
    StorageTransferWorker usageTracker;

    @Override
    public final void onReceive(Context context, Intent intent) {

        // The @Inject fields are filled here by hand from the component on this instance's first
        // broadcast, and later broadcasts reuse them.
        if (!this.initialized) {
            this.initialized = true;
            ActivityInjector2.initialize(context);
            AppComponent supervisorComponent = (AppComponent) SupervisorComponentHolder.getComponent(context);
            this.appRemover = (AppRemover) supervisorComponent.appRemoverProvider.get();
            this.processRecordManager = (ProcessRecordManagerImpl) supervisorComponent.processRecordManagerProvider.get();
            this.baseLoggingContext = supervisorComponent.baseLoggingContext();
            this.usageTracker = new StorageTransferWorker(ContextProvider.provide(supervisorComponent.contextModule),
                    (SafePhenotypeFlag) supervisorComponent.phenotypeFlagProvider.get(),
                    (PackageDataManager) supervisorComponent.packageDataManagerProvider.get(),
                    (InstantAppsClient) supervisorComponent.instantAppsClientProvider.get());
            this.executor = (ExecutorService) supervisorComponent.executorProvider.get();
            this.usagePrefs = (SharedPreferences) supervisorComponent.usagePrefsProvider.get();
            this.callerPrefs = (SharedPreferences) supervisorComponent.callerPrefsProvider.get();
            this.prefsHolder = (VisitedAppsStore) supervisorComponent.visitedAppsStoreProvider.get();
        }
        // Each broadcast gets its own child logging context, set to stage 3104.
        this.eventLogger = this.baseLoggingContext.child();
        this.eventLogger.setStage(3104);
        // For a package URI such as package:com.example this yields com.example, which keys every
        // lookup below; a broadcast without data throws NullPointerException.
        String encodedSchemeSpecificPart = intent.getData().getEncodedSchemeSpecificPart();
        ProcessRecord2 processRecord = this.processRecordManager.getRecordByName(encodedSchemeSpecificPart);
        // Any action other than PACKAGE_ADDED is handled as a non-add.
        boolean isAdded = intent.getAction().equals("android.intent.action.PACKAGE_ADDED");
        // -1 marks an absent entry; for com.example the key read is LAST-USAGE#com.example.
        long lastUsage = this.prefsHolder.prefs.getLong(String.valueOf(encodedSchemeSpecificPart).length() != 0 ? "LAST-USAGE#".concat(String.valueOf(encodedSchemeSpecificPart)) : new String("LAST-USAGE#"), -1);
        // With a recorded usage time, the value moves to INSTALLED-LAST-USAGE#<pkg>, and the bare
        // and LAST-USAGE# keys are then dropped in a second apply().
        if (lastUsage != -1) {
            SharedPreferences.Editor editor = this.prefsHolder.prefs.edit();
            String installedKey = String.valueOf(encodedSchemeSpecificPart);
            editor.putLong(installedKey.length() != 0 ? "INSTALLED-LAST-USAGE#".concat(installedKey) : new String("INSTALLED-LAST-USAGE#"), lastUsage).apply();
            SharedPreferences.Editor remover = this.prefsHolder.prefs.edit().remove(encodedSchemeSpecificPart);
            String usageKey = String.valueOf(encodedSchemeSpecificPart);
            remover.remove(usageKey.length() != 0 ? "LAST-USAGE#".concat(usageKey) : new String("LAST-USAGE#")).apply();
        } else {
            // Without a usage time, this runs for adds and non-adds alike and removes in one
            // apply() the bare name plus its LAST-USAGE#, INSTALLED-LAST-USAGE#, CALLING-PACKAGE#,
            // REFERRER-PACKAGE# and REFERRER-URL# keys.
            SharedPreferences.Editor remover = this.prefsHolder.prefs.edit().remove(encodedSchemeSpecificPart);
            String usageKey = String.valueOf(encodedSchemeSpecificPart);
            SharedPreferences.Editor editor = remover.remove(usageKey.length() != 0 ? "LAST-USAGE#".concat(usageKey) : new String("LAST-USAGE#"));
            String installedKey = String.valueOf(encodedSchemeSpecificPart);
            editor = editor.remove(installedKey.length() != 0 ? "INSTALLED-LAST-USAGE#".concat(installedKey) : new String("INSTALLED-LAST-USAGE#"));
            String callingKey = String.valueOf(encodedSchemeSpecificPart);
            editor = editor.remove(callingKey.length() != 0 ? "CALLING-PACKAGE#".concat(callingKey) : new String("CALLING-PACKAGE#"));
            String referrerPackageKey = String.valueOf(encodedSchemeSpecificPart);
            editor = editor.remove(referrerPackageKey.length() != 0 ? "REFERRER-PACKAGE#".concat(referrerPackageKey) : new String("REFERRER-PACKAGE#"));
            String referrerUrlKey = String.valueOf(encodedSchemeSpecificPart);
            editor.remove(referrerUrlKey.length() != 0 ? "REFERRER-URL#".concat(referrerUrlKey) : new String("REFERRER-URL#")).apply();
        }

        // The event is logged only for an added package that has an entry in usagePrefs; the label
        // lets a bad stored count leave the block early.
        boolean hasUsage = this.usagePrefs.contains(encodedSchemeSpecificPart);
        logPackageAdded:
        if (hasUsage && isAdded) {
            MessageBuilder builder = EventRecord.DEFAULT_INSTANCE.createBuilder();
            // If the builder was already built, its instance is copied first so the write goes to
            // a fresh copy; the same guard comes before each write below.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventRecord eventRecord = (EventRecord) builder.instance;
            // Throws NullPointerException for a null package name before it is stored.
            encodedSchemeSpecificPart.getClass();
            // Each field write also sets its presence bit in setFields: 8 for packageName, 16 for
            // usageCount and 1 for caller.
            eventRecord.setFields |= 8;
            eventRecord.packageName = encodedSchemeSpecificPart;
            try {
                // getInt throws ClassCastException when the stored value is not an int, and the
                // catch then leaves the block with nothing logged.
                int count = this.usagePrefs.getInt(encodedSchemeSpecificPart, 0);
                if (builder.isBuilt) {
                    builder.copyOnWrite();
                    builder.isBuilt = false;
                }
                EventRecord eventRecord2 = (EventRecord) builder.instance;
                eventRecord2.setFields |= 16;
                eventRecord2.usageCount = count;
            } catch (ClassCastException e) {
                // The stored count is not an int; nothing is logged.
                break logPackageAdded;
            }
            // An unknown caller is recorded as the empty string.
            String caller = this.callerPrefs.getString(encodedSchemeSpecificPart, "");
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            EventRecord eventRecord3 = (EventRecord) builder.instance;
            caller.getClass();
            eventRecord3.setFields |= 1;
            eventRecord3.caller = caller;
            MessageBuilder metadataBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
            // Read from the <pkg>-last-seen key, for example com.example-last-seen, with 0 when
            // absent.
            long lastSeen = this.usagePrefs.getLong(String.valueOf(encodedSchemeSpecificPart).concat("-last-seen"), 0);
            if (metadataBuilder.isBuilt) {
                metadataBuilder.copyOnWrite();
                metadataBuilder.isBuilt = false;
            }
            WhProto$EventMetadata eventMetadata = (WhProto$EventMetadata) metadataBuilder.instance;
            eventMetadata.setFields |= 16;
            eventMetadata.lastSeen = lastSeen;
            WhProto$EventMetadata builtMetadata = (WhProto$EventMetadata) metadataBuilder.build();
            // Event 1103 carries only the metadata; the EventRecord is attached to eventLogger
            // separately just below.
            LogEventBuilder logEventBuilder = LogEvent.newBuilder(1103);
            logEventBuilder.eventMetadata = builtMetadata;
            LogEvent logEvent = logEventBuilder.build();
            this.eventLogger.setEventRecord((EventRecord) builder.build());
            this.eventLogger.setLoggingListener(logEvent);
        }
        // Without a process record, no process state changes.
        if (processRecord != null) {
            if (isAdded) {
                processRecord.markPersistent();
                ActivityRecordImpl activityRecord = processRecord.getTopActivity();
                // A finishing top activity only triggers a storage transfer, while otherwise the
                // app is also removed after the transfer. Both run on the executor, and the method
                // returns either way.
                if (activityRecord != null && activityRecord.isFinishingFlag) {
                    this.executor.execute(new PackageRefreshTask(this, encodedSchemeSpecificPart));
                    return;
                } else {
                    this.executor.execute(new PackageRemovalTask(this, encodedSchemeSpecificPart));
                    return;
                }
            }
            // For any non-add action, the record loses its persistent mark.
            processRecord.clearPersistent();
        }
    }
}
