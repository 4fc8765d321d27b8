/*
 * A closable activity record that exposes raw lists of services and activities plus finishing,
 * visible and resumed flags.
 */
package com.google.android.instantapps.supervisor.process.common;

import java.util.List;

import unnamed.ClosableResource;

public interface ActivityRecord extends ClosableResource {
    List getServices();
    List getActivities();
    boolean isFinishing();
    boolean isVisible();
    boolean isResumed();
}
