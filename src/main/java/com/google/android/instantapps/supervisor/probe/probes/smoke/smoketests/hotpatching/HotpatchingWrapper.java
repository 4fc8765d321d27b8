/*
 * Declares a native patch method that takes a trace id string and an int and returns a String
 * array; construction forwards the LibraryLoader to NativeLibraryInitializer.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke.smoketests.hotpatching;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import unnamed.NativeLibraryInitializer;

public final class HotpatchingWrapper extends NativeLibraryInitializer {
    public HotpatchingWrapper(LibraryLoader loader) {
        super(loader);
    }

    public native String[] nativePatch(String traceId, int value);
}
