/*
 * Names the three broadcast decision codes 0, 1 and 2 used by BroadcastWhitelist. SOURCE retention
 * means the annotation is dropped at compile time.
 */
package com.google.android.instantapps.supervisor.ipc.whitelists;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface BroadcastWhitelist$Enforcement
{
    public static final int ALLOWED = 0;
    public static final int DENIED = 1;
    public static final int IGNORED = 2;
}
