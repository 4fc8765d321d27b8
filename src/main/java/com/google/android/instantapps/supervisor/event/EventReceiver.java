/*
 * Receives event logging calls over Binder from instant-app processes and routes them to a per-uid
 * LoggingContext. Resource-load events go straight to a ResourceLoadLogger. Typed events are
 * converted by EventTypeConverter, then built into a LogEvent with optional crash info and a
 * metadata message. The result goes to the LoggingContext stored in contextsByUid under the
 * caller's uid, and events for a uid with no stored context are only written to the local log.
 */
package com.google.android.instantapps.supervisor.event;

import android.os.Binder;
import android.util.SparseArray;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.wh.proto.WhProto$EventMetadata;

import unnamed.EventReceiverStub;
import unnamed.EventTypeConverter;
import unnamed.Inject;
import unnamed.LogEvent;
import unnamed.LogEventBuilder;
import unnamed.MessageBuilder;
import unnamed.ParcelableCrashInfo;
import unnamed.ResourceKey;
import unnamed.ResourceLoadLogger;

public class EventReceiver extends EventReceiverStub {

    private static final Logger LOGGER = new Logger(EventReceiver.class.getSimpleName());

    private final ResourceLoadLogger eventDelegate;

    /**
     * Maps a uid to its LoggingContext. This class only reads it, so an entry must be added
     * elsewhere before events from that uid are delivered.
     */
    public final SparseArray contextsByUid = new SparseArray();

    @Inject
    public EventReceiver(ResourceLoadLogger eventDelegate) {
        this.eventDelegate = eventDelegate;
    }

    private final void sendEvent(int eventType, long eventTimeMs, int callingUid,
            ParcelableCrashInfo crashInfo, String eventMetadata) {
        LogEventBuilder builder;
        // A converted type of 0 is dropped without building anything.
        if (eventType == 0) {
            return;
        }
        builder = LogEvent.builderFor(eventType);
        builder.setEventTimeMs(eventTimeMs);
        if (crashInfo != null) {
            builder.crashInfo = crashInfo;
        }
        if (eventMetadata != null) {
            MessageBuilder localBuilder = WhProto$EventMetadata.DEFAULT_INSTANCE.createBuilder();
            // Copies the instance before editing when the builder is marked built, then clears the
            // flag.
            if (localBuilder.isBuilt) {
                localBuilder.copyOnWrite();
                localBuilder.isBuilt = false;
            }
            WhProto$EventMetadata metadataMessage = (WhProto$EventMetadata) localBuilder.instance;
            metadataMessage.bitField0 |= 0x800000;
            metadataMessage.eventDetails = eventMetadata;
            builder.eventMetadata = (WhProto$EventMetadata) localBuilder.build();
        }
        LogEvent logEvent = builder.build();
        LoggingContext loggingContext = (LoggingContext) contextsByUid.get(callingUid);
        if (loggingContext == null) {
            LOGGER.log("Uid %d is not associated with any instant apps.", Integer.valueOf(callingUid));
        } else {
            loggingContext.setLoggingListener(logEvent);
        }
    }

    @Override
    public final void logEvent(long timestamp, ResourceKey key) {
        // The uid comes from the Binder call, so it identifies the calling process rather than
        // anything the caller passes.
        int callingUid = Binder.getCallingUid();
        eventDelegate.logResourceLoad(callingUid, timestamp, key);
    }

    @Override
    public final void logEventWithMetadata(int eventType, long eventTimeMs,
            ParcelableCrashInfo crashInfo, String eventMetadata) {
        int eventTypeConverted = EventTypeConverter.convert(eventType);
        sendEvent(eventTypeConverted, eventTimeMs, Binder.getCallingUid(), crashInfo, eventMetadata);
    }

    public void sendLogEvent(int eventType, int callingUid) {
        // The current wall-clock time becomes the event time, and no crash info or metadata is
        // attached.
        sendEvent(EventTypeConverter.convert(eventType), System.currentTimeMillis(),
                callingUid, null, null);
    }
}
