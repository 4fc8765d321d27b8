package com.google.android.instantapps.supervisor;

import android.app.Application;

/**
 * Adds no behaviour to Application. It only gives a distinct class name.
 */
public final class SupervisorApplication extends Application {}
