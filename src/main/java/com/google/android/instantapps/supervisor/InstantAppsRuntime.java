/*
 * Declares an empty final class that has no fields or methods.
 */
package com.google.android.instantapps.supervisor;

public final class InstantAppsRuntime {}
