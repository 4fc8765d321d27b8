/*
 * Responds to ANR events on instant app processes by killing the process, logging the event, or
 * scheduling work. Both killInstantApp and logAnrEvent first look the process up in
 * ProcessRecordManager; when it is absent, killInstantApp does nothing and logAnrEvent only logs a
 * warning. logAnrEvent wraps the process name and cause in event metadata through
 * createEventMetadata, then hands the built event to the app's logging context. The constructor
 * starts a dedicated handler thread, which this class never stops, and
 * postDelayedOnAnrHandlerThread queues work onto it.
 */
package com.google.android.instantapps.supervisor.ipc.proxies.anr;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.supervisor.common.AppTitleAndIcon;
import com.google.android.instantapps.supervisor.crash.InstantAppConnectionListener;
import com.google.android.instantapps.supervisor.pm.PackageDataManager;
import com.google.android.instantapps.supervisor.process.common.ProcessRecord;
import com.google.android.instantapps.supervisor.process.common.ProcessRecordManager;
import com.google.android.wh.proto.WhProto$EventMetadata;

import unnamed.ConfigEntry;
import unnamed.EventTypeConverter;
import unnamed.Inject;
import unnamed.LogEvent;
import unnamed.LogEventBuilder;
import unnamed.MessageBuilder;

public class AnrHandlerUtils {
    private static final String TAG = "AnrHandlerUtils";
    private static final Logger logger = new Logger(TAG);
    private final InstantAppConnectionListener instantAppConnectionListener;
    private final Handler onAnrHandlerThreadHandler;
    private final PackageDataManager packageDataManager;
    private final ProcessRecordManager processRecordManager;

    /**
     * Metadata holds one config entry with the given key and value. Both must be non-null,
     * or getClass() throws.
     */
    private static WhProto$EventMetadata createEventMetadata(String key, String value) {
        MessageBuilder entryBuilder = ConfigEntry.DEFAULT_INSTANCE.createBuilder();
        // The field writes below go straight to instance, so a builder already marked built is
        // copied first and its flag cleared.
        if (entryBuilder.isBuilt) {
            entryBuilder.copyOnWrite();
            entryBuilder.isBuilt = false;
        }
        ConfigEntry entry = (ConfigEntry) entryBuilder.instance;
        key.getClass();
        // Each field write is paired with its own bit in bitField0: 1 for the key, 2 for the
        // value, and 0x10000 further down for the config entry.
        entry.bitField0 |= 1;
        entry.configKey = key;
        value.getClass();
        entry.bitField0 |= 2;
        entry.configValue = value;
        ConfigEntry configEntry = (ConfigEntry) entryBuilder.build();
        MessageBuilder metadataBuilder = WhProto$EventMetadata.EXTENDABLE_MESSAGE.createBuilder();
        if (metadataBuilder.isBuilt) {
            metadataBuilder.copyOnWrite();
            metadataBuilder.isBuilt = false;
        }
        WhProto$EventMetadata metadata = (WhProto$EventMetadata) metadataBuilder.instance;
        configEntry.getClass();
        metadata.configEntry = configEntry;
        metadata.bitField0 |= 0x10000;
        return (WhProto$EventMetadata) metadataBuilder.build();
    }

    public void killInstantApp(int uid) {
        // The uid is looked up through getRecordByPid; a missing record means nothing is killed or
        // reported.
        ProcessRecord procRecord = this.processRecordManager.getRecordByPid(uid);
        if (procRecord != null) {
            String packageName = procRecord.getProcessName();
            AppTitleAndIcon appTitleAndIcon = this.packageDataManager.getAppTitleAndIcon(packageName);
            // A null AppTitleAndIcon throws NullPointerException here, before the process is
            // closed.
            appTitleAndIcon.getClass();
            logger.info("Supervisor kills %s due to an ANR event.", packageName);
            // The record is closed before reportAppInfo, which then receives the record's snapshot
            // along with the uid.
            procRecord.close();
            this.instantAppConnectionListener.reportAppInfo(procRecord.getSnapshot(), appTitleAndIcon, uid, false, true);
        }
    }

    public void logAnrEvent(int type, int pid, String eventCause) {
        ProcessRecord procRecord = this.processRecordManager.getRecordByPid(pid);
        LoggingContext loggingContext = this.packageDataManager.getAppLoggingContext(pid);
        // Both lookups must succeed, since the record supplies the process name used as the
        // metadata key and the context receives the event.
        if (procRecord == null || loggingContext == null) {
            logger.warning("Unable to log ANR event: eventType=%s, uid=%d, eventCause=%s", Integer.valueOf(type), Integer.valueOf(pid), eventCause);
            return;
        }
        WhProto$EventMetadata metadata = createEventMetadata(procRecord.getProcessName(), eventCause);
        // The int type is turned into an event type by number. For example, an event in process P
        // with cause C yields metadata whose key is P and whose value is C.
        LogEventBuilder eventBuilder = LogEvent.builderFor(EventTypeConverter.forNumber(type));
        eventBuilder.eventMetadata = metadata;
        loggingContext.setLoggingListener(eventBuilder.build());
    }

    public void postDelayedOnAnrHandlerThread(Runnable runnable, long delay) {
        this.onAnrHandlerThreadHandler.postDelayed(runnable, delay);
    }

    @Inject
    public AnrHandlerUtils(ProcessRecordManager processRecordManager, PackageDataManager packageDataManager, InstantAppConnectionListener instantAppConnectionListener) {
        this.processRecordManager = processRecordManager;
        this.packageDataManager = packageDataManager;
        this.instantAppConnectionListener = instantAppConnectionListener;
        // The thread must be started before getLooper, which returns null for a thread that is not
        // running; runnables posted later all run in order on this one thread.
        HandlerThread handlerThread = new HandlerThread(TAG, 1);
        handlerThread.start();
        this.onAnrHandlerThreadHandler = new Handler(handlerThread.getLooper());
    }
}
