/*
 * Declares a native method that takes a symbol name and returns a String array; the constructor
 * only forwards the LibraryLoader to NativeLibraryInitializer.
 */
package com.google.android.instantapps.supervisor.probe.probes.smoke;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import unnamed.NativeLibraryInitializer;

public class DynamicLinkerCheckWrapper extends NativeLibraryInitializer {
    public DynamicLinkerCheckWrapper(LibraryLoader loader) {
        super(loader);
    }

    public native String[] nativeCheckDynamicLinker(String symbolToCheck);
}
