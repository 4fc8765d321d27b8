package com.google.android.instantapps.supervisor.common;

import android.content.ComponentName;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/**
 * Allows detection of transparent activities based on {@link ComponentName}
 */
public interface TransparentActivityChecker {
    /**
     * @return true if the activity is transparent, false otherwise.
     */
    public boolean isTransparent(int callingUid, ComponentName component);

    /**
     * @return the {@link LoggingContext} for an app, given its caller uid.
     */
    public LoggingContext getAppLoggingContext(int callingUid);
}
