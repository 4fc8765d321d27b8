/*
 * An empty interface that declares no methods.
 */
package com.google.android.instantapps.supervisor.debug;

public interface DebugFileDescriptorSetter {
}
