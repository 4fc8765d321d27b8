/*
 * Binder interface for sending typed events, with optional crash info and metadata, and
 * resource-load events.
 */
package com.google.android.instantapps.supervisor.event;

import android.os.IInterface;

import unnamed.ParcelableCrashInfo;
import unnamed.ResourceKey;

public interface IEventReceiver extends IInterface {

    void logEventWithMetadata(int eventType, long eventTimeMs, ParcelableCrashInfo crashInfo,
            String eventMetadata);

    void logEvent(long timestamp, ResourceKey resourceKey);
}
