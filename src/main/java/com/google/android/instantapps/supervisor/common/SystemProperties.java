/*
 * Reads the debug.instantapps.collect_usage system property, treating an unset property as false.
 */
package com.google.android.instantapps.supervisor.common;

import unnamed.Inject;

public class SystemProperties {
    @Inject
    public SystemProperties() {
    }

    public static final boolean isUsageCollectionEnabled() {
        return android.os.SystemProperties.getBoolean("debug.instantapps.collect_usage", false);
    }
}
