package com.google.android.instantapps.common.logging.odyssey;

import unnamed.ResultCallback;

/**
 * Extends LoggingContext with access to a parent context and a root context.
 */
public interface BaseLoggingContext extends LoggingContext {
    BaseLoggingContext getParent();

    BaseLoggingContext getRoot();

    /** Writes out the events logged so far, then runs the callback (if any). */
    void flush(Runnable callback);

    /** As flush; the callback gets the result code of the flush (0 when done) or its failure. */
    void flushLogs(ResultCallback callback);
}
