package com.google.android.instantapps.common.logging.odyssey;

import android.os.Bundle;

import com.google.android.wh.proto.nano.WhProto;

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

    /** Dimensions (nano) that the events of this context carry in addition to its event record. */
    void setWhDimension(WhProto.WhDimension whDimension);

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

    /**
     * An event built as the named LogEvent of this package: logged as the session's event of the
     * same type, time, crash, flush and redirect. Its metadata and task results are nano messages,
     * for which the session's (lite) event has no slot, so they are not carried.
     */
    default void logEvent(com.google.android.instantapps.common.logging.odyssey.LogEvent event) {
        setLoggingListener(new LogEvent(event.eventType, event.eventTimeMs, null, event.crashInfo,
                null, null, event.doFlush, event.flushRunnable, event.redirected, 0));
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
