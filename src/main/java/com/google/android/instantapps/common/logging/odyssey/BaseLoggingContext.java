package com.google.android.instantapps.common.logging.odyssey;

/**
 * Extends LoggingContext with access to a parent context and a root context.
 */
public interface BaseLoggingContext extends LoggingContext {
    BaseLoggingContext getParent();

    BaseLoggingContext getRoot();
}
