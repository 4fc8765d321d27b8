/*
 * Exposes a native routine that applies a binary patch using file descriptors; the base class
 * takes the library loader.
 */
package com.google.android.instantapps.supervisor.dna.bsdiff;

import com.google.android.instantapps.supervisor.syscall.LibraryLoader;

import unnamed.Inject;
import unnamed.NativeLibraryInitializer;

public final class NativeBsDiffApplier extends NativeLibraryInitializer {

    @Inject
    public NativeBsDiffApplier(LibraryLoader libraryLoader) {
        super(libraryLoader);
    }

    public native int applyPatchNative(int oldDataFd, int patchFd, int newDataFd);
}
