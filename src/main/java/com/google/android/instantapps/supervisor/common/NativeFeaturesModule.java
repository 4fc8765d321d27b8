/*
 * Declares an empty class that holds no fields and no methods.
 */
package com.google.android.instantapps.supervisor.common;

public class NativeFeaturesModule {
}
