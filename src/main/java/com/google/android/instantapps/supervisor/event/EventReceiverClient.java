/*
 * Wraps an IEventReceiver so callers pass only an event type, or a type plus a Throwable. Each
 * call stamps the wall-clock time at the moment of the call and fills the remaining metadata
 * slots.
 */
package com.google.android.instantapps.supervisor.event;

import unnamed.ParcelableCrashInfo;

/**
 * The isolated process's side of the supervisor's IEventReceiver: events are stamped with the
 * current time, and exceptions travel as crash info.
 */
public class EventReceiverClient {
  private final IEventReceiver eventReceiver;

  public EventReceiverClient(IEventReceiver eventReceiver) {
    this.eventReceiver = eventReceiver;
  }

  public void logEvent(int eventType) {
    // Both metadata slots are null for a plain event.
    eventReceiver.logEventWithMetadata(eventType, System.currentTimeMillis(), null, null);
  }

  public void logException(int eventType, Throwable throwable) {
    // The throwable is wrapped in ParcelableCrashInfo so it can cross the binder; the last slot
    // stays null.
    eventReceiver.logEventWithMetadata(
        eventType, System.currentTimeMillis(), new ParcelableCrashInfo(throwable), null);
  }
}
