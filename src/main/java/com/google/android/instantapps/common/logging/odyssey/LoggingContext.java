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
}
