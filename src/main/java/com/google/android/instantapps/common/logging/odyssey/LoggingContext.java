package com.google.android.instantapps.common.logging.odyssey;

import android.os.Bundle;

import unnamed.LogEvent;
import unnamed.EventRecord;

/**
 * child and withBundle both return a LoggingContext, so the returned context can be used in a
 * chain of calls.
 */
public interface LoggingContext {
    LoggingContext withBundle(Bundle bundle);

    LoggingContext child();

    EventRecord getEventRecord();

    String getName();

    void runOnLog(Runnable runnable);

    void setLoggingListener(LogEvent event);

    void setEventRecord(EventRecord eventRecord);

    void putExtras(Bundle bundle);

    void setStage(int stage);

    void setFlag(int flag);

    /** Callers log an event of the given type under these names as well. */
    default void logEvent(int eventType) {
        setFlag(eventType);
    }

    default void logStep(int eventType) {
        setFlag(eventType);
    }

    default void l(int eventType) {
        setFlag(eventType);
    }

    default void logEventCode(int eventType) {
        setFlag(eventType);
    }

    /** Callers log a built event under these names as well. */
    default void logEvent(LogEvent event) {
        setLoggingListener(event);
    }

    default void log(LogEvent event) {
        setLoggingListener(event);
    }

    default void h(LogEvent event) {
        setLoggingListener(event);
    }

    default void startStage(int stage) {
        setStage(stage);
    }

    default void setEventMetadata(EventRecord eventRecord) {
        setEventRecord(eventRecord);
    }

    /** The session's id, which a launch passes on as its token. */
    default String getLogId() {
        return getName();
    }

    default LoggingContext fork() {
        return child();
    }

    default LoggingContext d() {
        return child();
    }

    /** Writes the context into a bundle that withBundle reads back. */
    default void writeTo(Bundle bundle) {
        putExtras(bundle);
    }
}
